/*
 * Runs one ad request in the background and records the result in the shared AdSession.
 * doInBackground goes through requestAd to fetchAd, which fetches the ad JSON through the session
 * and saves it. For "img" ads it also saves the image under the session's file keys. onPostExecute
 * passes the Boolean to handleResult. On success that copies the saved files to temporary files,
 * switches to a Temp content type and sets Received; otherwise it sets Failed.
 */
package app.ad;

import android.content.Context;
import android.graphics.Bitmap;
import android.os.AsyncTask;
import android.util.Log;

import ad.net.FileUtil;

import java.io.File;

/**
 * 広告配信に関してのリクエストを処理する
 */
class AdRequestTask extends AsyncTask {
    final AdSession parent;
    /** AD ID リスト */
    private String adIds = "";

    /**
     * 広告リクエスト
     * @param session 親セッション
     * @param adIds アドID
     */
    public AdRequestTask(AdSession session, String adIds) {
        parent = session;

        this.adIds = adIds;
        Log.d(this.parent.logTag, "AdId List: " + this.adIds);
    }

    /**
     * Beadの処理本丸
     * @return 広告を受信できたらtrue
     */
    private boolean fetchAd() {

        Context context = parent.context;

        String adRequestUrl = null;
        String adJson;

        Log.i(parent.logTag, "Connecting Start");
        parent.adState.setState(RequestState.Connecting);

        String orientation = parent.getOrientationName(context);

        // Both the session and its fetcher get error code 1 here; onCancelled later sets the
        // session code to 16, and a success sets the fetcher code to 1 again.
        parent.setErrorCode(1);
        parent.fetcher.setErrorCode(1);
        adRequestUrl = parent.buildUrl(parent.sid, orientation, parent.showCount, adIds);
        // A null or empty response returns false, which handleResult records as Failed.
        adJson = parent.fetchResponse(context, adRequestUrl);
        if (adJson != null && !adJson.equals("")) {
            AdInfo adData = parent.adData;
            // The type is read from parent.adData, not parsed from adJson here; types other than
            // "html" and "img" return false.
            switch (adData.getType()) {
                case "html":
                    parent.adState.setState(RequestState.Saving);
                    FileUtil.saveObject(context, adJson, parent.getOptDataKey());
                    parent.setContentType(ContentType.Html);
                    break;
                case "img":
                    // 広告画像を読み込む
                    Bitmap optImgBitmap;
                    // The image is loaded only to check it; a null bitmap fails the request before
                    // anything is saved.
                    optImgBitmap = parent.loadImage(parent.adData.getSrc());
                    if (optImgBitmap != null) {
                        Log.d(parent.logTag, "ConnectionUtil ERROR CODE : " + parent.fetcher.getErrorCode());
                        // The state is read again after the download because it may have become
                        // Cancelling or Ended meanwhile; both return false without saving
                        // anything.
                        RequestState adState = parent.adState.getState();
                        // キャンセルしたか確認してる
                        if (adState == RequestState.Cancelling) {
                            Log.d(parent.logTag, "Connection Cancelled");
                            return false;
                        }
                        // エンドしたか確認してる
                        else if (adState == RequestState.Ended) {
                            Log.d(parent.logTag, "Bead Request Ended");
                            return false;
                        }

                        // Only the files are kept, and saveImage is given getSrc again rather than
                        // this bitmap, so the bitmap can be released here.
                        optImgBitmap.recycle();

                        parent.adState.setState(RequestState.Saving);

                        // リクエスト時のjsonファイル保存
                        FileUtil.saveObject(context, adJson, parent.getOptDataKey());

                        // リクエスト時の画像ファイル保存
                        FileUtil.saveImage(context, parent.adData.getSrc(), parent.getOptImageKey());

                        parent.setContentType(ContentType.Image);
                        parent.addAdId(parent.adData.getAid());
                        Log.d(parent.logTag, "Received AD");
                    } else {
                        return false;
                    }
                    break;
                default:
                    Log.d(parent.logTag, "adType : " + adData.getType());
                    return false;
            }

            return true;
        } else {
            Log.d(parent.logTag, "adJson = null");
            return false;
        }
    }

    /**
     * リクエスト
     *
     * @param adData 未使用
     * @return bool
     */
    protected Boolean requestAd(String... adData) {
        Boolean result;

        Log.i(parent.logTag, "Request start");
        // With AdSession.awaitingFirstAd set the fetch always runs; otherwise a Cancelling state
        // skips it and returns true, and handleResult, still seeing Cancelling, only logs the
        // skip.
        if (AdSession.awaitingFirstAd) {
            result = fetchAd();
        } else {
            if (parent.adState.getState() == RequestState.Cancelling) {
                Log.e(parent.logTag, "Connection Skipped");
                result = true;
            } else {
                result = fetchAd();
            }
        }

        return result;
    }

    /**
     * 結果を反映
     *
     * @param result bool
     */
    protected void handleResult(Boolean result) {
        super.onPostExecute(result);
        if (result) {
            RequestState adState = parent.adState.getState();
            // A success is dropped if a cancel or end arrived after the fetch, so the state stays
            // Cancelling or Ended.
            if (adState == RequestState.Cancelling) {
                Log.e(parent.logTag, "skipped receive new ad");
            } else if (adState == RequestState.Ended) {
                Log.d(parent.logTag, "Bead Request Ended");
            } else {
                // The JSON, and for image ads the image, are copied to temporary files; Image then
                // becomes ImageTemp and any other content type becomes HtmlTemp.
                parent.adState.setState(RequestState.CopyTemp);
                // 受信完了したらテンポラリファイルを作成する
                File jsonFile = parent.context.getFileStreamPath(parent.getOptDataKey());
                parent.copyTempFile(parent.context, jsonFile, parent.getOptDataKey());
                Log.i("Bead", "Temp Files Created");

                if (parent.contentType == ContentType.Image) {
                    File imgFile = parent.context.getFileStreamPath(parent.getOptImageKey());
                    parent.copyTempFile(parent.context, imgFile, parent.getOptImageKey());
                    Log.i("Bead", "Temp Files Image Created");
                    parent.setContentType(ContentType.ImageTemp);
                } else {
                    parent.setContentType(ContentType.HtmlTemp);
                }

                // フラグ戻す
                AdSession.awaitingFirstAd = false;

                // Received is set last, and StateHolder.tryStartRequest accepts it for the next
                // request.
                parent.adState.setState(RequestState.Received);
                Log.i(parent.logTag, "receive ad");
                // ショーカウントの処理
                parent.incrementShowCount();
                parent.fetcher.setErrorCode(1);
            }


        } else {
            parent.adState.setState(RequestState.Failed);
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return requestAd();
    }

    @Override
    protected void onCancelled() {
        super.onCancelled();
        // AsyncTask calls this instead of onPostExecute once the task is cancelled, so
        // handleResult is skipped; tryStartRequest can still start a new request from Cancelling.
        parent.adState.setState(RequestState.Cancelling);
        parent.setErrorCode(16);
        Log.d(parent.logTag, "cancel request");
    }

    @Override
    protected void onPostExecute(Object result) {
        handleResult((Boolean) result);
    }
}
