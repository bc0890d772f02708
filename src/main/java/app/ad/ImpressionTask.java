/*
 * Sends an impression beacon for one impression ID to the ad server as an HTTP request.
 * doInBackground passes the first parameter through sendImpression to postImpression.
 * postImpression skips the request entirely while the parent session's state is Cancelling. The
 * response body is read only to be logged, and the connection is disconnected in every case.
 */
package app.ad;

import android.net.Uri;
import android.os.AsyncTask;
import android.os.Build;
import android.os.StrictMode;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.MalformedURLException;
import java.net.URL;
import java.util.Scanner;

/**
 * インプレッション関連
 * IMPIDをサーバーに送信するリクエスト
 */
class ImpressionTask extends AsyncTask {

    final AdSession parent;

    /**
     * 初期化
     * @param parent 親Session
     */
    ImpressionTask(AdSession parent) {
        this.parent = parent;
    }

    /**
     * 文字列変換
     * @param inputStream 入力Stream
     * @return String型返却
     */
    private String readStream(InputStream inputStream) {
        // The \A delimiter matches only at the start of input, so next() returns the whole stream
        // as one token.
        return new Scanner(inputStream).useDelimiter("\\A").next();
    }

    /**
     * 処理本体
     */
    protected String sendImpression(String... params) {
        // Only the first parameter is used, and the task result is always null.
        postImpression(params[0]);
        return null;
    }

    /**
     * 実際の送信へと回すアクション
     * @param impid インプレッションID
     */
    public void postImpression(String impid) {
        HttpURLConnection urlConnection = null;

        Uri.Builder uriBuilder = new Uri.Builder();
        uriBuilder.scheme("http");
        uriBuilder.authority("d.banner-host.example");
        uriBuilder.path("/imp/beacon.gif");

        // CANCEL している際は送信しない
        if (parent.adState.getState() != RequestState.Cancelling) {
            // Above API level 9 the thread policy is relaxed to permit everything, so StrictMode
            // does not reject the network call on this thread.
            if (Build.VERSION.SDK_INT > Build.VERSION_CODES.GINGERBREAD) {
                StrictMode.ThreadPolicy policy = new StrictMode.ThreadPolicy.Builder().permitAll().build();
                StrictMode.setThreadPolicy(policy);
            }

            // A null ID sends the beacon with no impid query parameter.
            if (impid != null) {
                uriBuilder.appendQueryParameter("impid", impid);
            }

            String urlString = uriBuilder.build().toString();

            try {
                URL url = new URL(urlString);
                // Getting the input stream is what sends the request; connection or HTTP failures
                // surface as IOException and are only logged.
                urlConnection = (HttpURLConnection) url.openConnection();

                InputStream in;
                in = new BufferedInputStream(urlConnection.getInputStream());

                Log.i(this.parent.logTag, "postWithIMPIDString : POST URL =" + urlString);

                String response = readStream(in);
                Log.i(this.parent.logTag, "postWithIMPIDString : POST RESPONSE =" + response);

            } catch (MalformedURLException e) {
                Log.e(this.parent.logTag, "postWithIMPIDString : MalformedURLException");
                e.printStackTrace();
            } catch (IOException e) {
                Log.e(this.parent.logTag, "postWithIMPIDString : IOException");
                e.printStackTrace();
            } finally {
                Log.d(this.parent.logTag, "postWithIMPIDString : urlConnection disconnect");
                // urlConnection is still null if the URL or openConnection failed, hence the
                // check.
                if (urlConnection != null) urlConnection.disconnect();
            }
        }
    }

    @Override
    protected Object doInBackground(Object[] params) {
        return sendImpression((String) params[0]);
    }
}
