/*
 * Handles ad loading for one sid. fetchAds starts an AdRequestTask when the StateHolder allows a
 * new request, fetchResponse downloads, parses and validates the ad JSON, and stored data lives in
 * files named from the sid. The error code and content type are shared state that AdManager reads
 * after each step. end marks the state Ended, resets the content type and deletes the stored
 * files.
 */
package app.ad;

import android.content.Context;
import android.content.res.Configuration;
import android.graphics.Bitmap;
import android.net.Uri;
import android.os.StrictMode;
import android.util.Log;

import java.io.BufferedInputStream;
import java.io.File;
import java.io.FileInputStream;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStream;
import java.io.OutputStream;
import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.RejectedExecutionException;

import ad.net.CookieSync;
import ad.net.HttpFetcher;

public class AdSession {
	private static String lastResponse = null;
	static boolean awaitingFirstAd = true;

	private AdRequestTask fetchTask;
	
	int showCount = 0;
	
	/**
	 * Integers joined with "|" into each fetch request; addAdId adds a value only once.
	 */
	private List<Integer> adIdList =  new ArrayList<Integer>();
	
	private OrientationMode orientationMode = OrientationMode.Auto;
	
	Context context = null;
	String sid = "";

    HttpFetcher fetcher = new HttpFetcher();

	final String logTag = AdSession.class.getSimpleName();
	
	AdInfo adData = null;

	/**
	 * Gates fetchAds so that a new request starts only when the holder allows it.
	 */
	protected final StateHolder adState = new StateHolder(this);
	
	/**
	 * Zero means no error; the fetch, validation and image steps overwrite it.
	 */
	private int errorCode = 0;
	
	ContentType contentType = ContentType.None;

	public AdSession(final Context context, final String sid, OrientationMode orientationMode) {
		this.context = context;
		this.sid = sid;
		this.orientationMode  = orientationMode;
	}

	/**
	 * Auto resolves against the current configuration, and anything other than landscape is
	 * reported as portrait.
	 */
	public String getOrientationName(final Context context) {
		OrientationMode curOrientationMode = this.orientationMode;
		if (OrientationMode.Auto == curOrientationMode) {
			if (Configuration.ORIENTATION_LANDSCAPE == context.getResources().getConfiguration().orientation) {
				curOrientationMode = OrientationMode.Landscape;
			} else {
				curOrientationMode = OrientationMode.Portrait;
			}
		}

		return (OrientationMode.Landscape == curOrientationMode) ? "landscape" : "portrait";
	}

	/**
	 * Returns "" for an empty sid. Example: sid "s", orientation "portrait", count 2 and adIds ""
	 * give the query sid=s&version=2.7&orientation=portrait&app=1&count=2&mimp=1, with aid added
	 * only for non-empty adIds.
	 */
	public String buildUrl(final String sid, final String orientationName, int showCount, String adIds)  {
		String ret = "";
		if (sid == null || "".equals(sid)) {
			Log.e(logTag, "SID= NULL");
			return ret;
		}

		Uri.Builder configBuilder = new Uri.Builder();
		configBuilder.scheme("https");
		configBuilder.authority("api.example");
		configBuilder.path("/ad/json/");

		configBuilder.appendQueryParameter("sid", sid);
		configBuilder.appendQueryParameter("version", "2.7");
		if (orientationName != null && !"".equals(orientationName)) {
			configBuilder.appendQueryParameter("orientation", orientationName);
		}
		configBuilder.appendQueryParameter("app", Integer.toString(1));
		configBuilder.appendQueryParameter("count", Integer.toString(showCount));
		
		if(!"".equals(adIds)){
			configBuilder.appendQueryParameter("aid", adIds);
		}
		
		configBuilder.appendQueryParameter("mimp", "1");
		ret = configBuilder.build().toString();

		return ret;
	}

	/**
	 * Clears adData first. An empty or null response records the fetcher's error code and returns
	 * null, an invalid ad returns null, and a runtime failure sets code 7 and returns null.
	 */
	String fetchResponse(Context context, String url) {
		adData = null;

		// permitAll lifts StrictMode checks for this whole thread, not just for this request.
		StrictMode.setThreadPolicy(new StrictMode.ThreadPolicy.Builder()
				.permitAll().build());

		String responseString = "";
		try {
            CookieSync sync = new CookieSync();

			responseString = fetcher.fetchContent(context, url, sync);

			Log.d(logTag, "Response responseString: " + responseString);
			
			if (responseString != null && !responseString.equals("")) {
				// A "{}" body records the fetcher's error code and then downloads the same URL
				// again as plain text before parsing.
				if ("{}".equals(responseString)) {
					this.setErrorCode(fetcher.getErrorCode());
					responseString = fetcher.downloadText(url);
					Log.d(logTag, "Response readJSON: " + responseString);
				}

                Log.d(logTag, "Response JSON: " + responseString);
                adData = AdParser.parseAdJson(responseString);

                if (!this.validateAdData(adData)) {
                    responseString = null;
                }
                return responseString;
            }
            this.setErrorCode(fetcher.getErrorCode());
            responseString = null;
		} catch (RuntimeException e3) {
			e3.printStackTrace();
			this.setErrorCode(7);
			responseString = null;
		}
		return responseString;
	}
	
	protected int getErrorCode(){
		return this.errorCode;
	}
	
	protected void setErrorCode(int code){
		this.errorCode = code;
	}
	
	/**
	 * Copies the file into the app's files directory as dataKey plus "_TEMP", the name buildDialog
	 * reads for Temp content types; an IO failure is only logged.
	 */
	final void copyTempFile(Context context,File file,String dataKey) {
		
		File fileDir = context.getFilesDir();
		
		try {
			
	        InputStream input = new BufferedInputStream(new FileInputStream(file));
	        File outFile = new File(fileDir, dataKey+"_TEMP");
	        OutputStream output = new FileOutputStream(outFile);
			copyStream(input, output);
	        input.close();
	        output.flush();
	        output.close();
		}catch (IOException e) {
	        Log.e(logTag, "copyTempFile : Failed to copy asset file: " + dataKey, e);
	    }
	}
	
	private void copyStream(InputStream input, OutputStream output) throws IOException{
	    // Copies in 10000-byte chunks until read returns -1.
	    byte[] buffer = new byte[10000];
	    int read;
	    while((read = input.read(buffer)) != -1){
	        output.write(buffer, 0, read);
	    }
	}

	/**
	 * When a common field fails, type stays "" and no case matches, so the result is false with
	 * code 10. Example: an "img" ad with an empty src gives 14; an unknown type returns false
	 * without changing the code.
	 */
	private boolean validateAdData(final AdInfo info) {
		boolean result = false;
		String type = "";
		
		if (info == null) {
			this.setErrorCode(9);
			return result;
		}
		
		if(info.getType() == null || info.getType().equals("")) {
			this.setErrorCode(10);
		} else if (info.getImpid() == null || info.getImpid().equals("")) {
			this.setErrorCode(10);
		} else if (info.getAid() == 0) {
			this.setErrorCode(10);
		} else {
			type = info.getType(); 
		}
		
		switch (type) {
		case "img":
			if(info.getHref() == null || info.getHref().equals("")) {
				this.setErrorCode(12);
			} else if(info.getSrc() == null || info.getSrc().equals("")) {
				this.setErrorCode(14);
			} else if(info.getActionType() == null) {
				this.setErrorCode(10);
			} else {
				result = true;
			}
			break;
		case "html":
			if(info.getActionType() == null) {
				this.setErrorCode(10);
			} else if (info.getIframeLocation() == null || info.getIframeLocation().equals("")) {
				this.setErrorCode(11);
			} else {
				result = true;
			}
			break;
		}
		return result;
	}
	
	/**
	 * A null bitmap copies the fetcher's error code into this session.
	 */
	Bitmap loadImage(final String url) {
		Bitmap bitmap = fetcher.downloadBitmap(url);
		if(bitmap == null){
			this.setErrorCode(fetcher.getErrorCode());
		}
		return bitmap;
	}
	
	void addAdId(final int adId) {
		if (!adIdList.contains(adId)) {
			adIdList.add(adId);
		} 
	}
	
	final void incrementShowCount() {
		this.showCount++;
		Log.d(this.logTag, "adShow Count = " + this.showCount);
	}
	
	/**
	 * Example: a list of 3 and 7 gives "3|7"; an empty list gives "".
	 */
	private String joinAdIds(){
		StringBuilder adIds = new StringBuilder();
		boolean is_first_loop = true;
		for (Integer i : adIdList) {
			if(!is_first_loop){
				adIds.append("|");
			}else {
				is_first_loop = false;
			}
			adIds.append(i);
        }
		return adIds.toString();
	}

	/**
	 * Starts an ImpressionTask for the impid; AdManager calls this after it builds a dialog that has
	 * data.
	 */
	public void sendImpression(String impid){
		ImpressionTask task = new ImpressionTask(this);
		task.execute(impid);
	}

	public void setContentType(final ContentType type) {
		this.contentType = type;
	}

	public ContentType getContentType() {
		return contentType;
	}


	/**
	 * Returns without starting a task when the state holder refuses or there is no context; a
	 * rejected execution marks the state Failed.
	 */
	public void fetchAds(){
		if (!this.adState.tryStartRequest()) {
			return;
		}
		
		if(this.context == null) {
			return;
		}
		
		try{
			String adIds = joinAdIds();
			Log.d(this.logTag,"adIdList : "+adIds);
			fetchTask = new AdRequestTask(this, adIds);
			fetchTask.execute();
		}catch (RejectedExecutionException e) {
			Log.i(this.logTag, "request failed");
			this.adState.setState(RequestState.Failed);
		}
	}
	
	/**
	 * Base file name for the sid's ad data; the "_TEMP" suffix names the copied variant.
	 */
	public String getOptDataKey(){

        return "__bead_opt_data__" + this.sid;
	}
	
	protected String getOptImageKey(){
		return "__bead_opt_image__" + this.sid;
	}
	
	/**
	 * Deletes both data files and both image files; does nothing without a context.
	 */
	public void clearStoredData(){
		if(this.context != null){
			this.context.deleteFile(this.getOptDataKey());
			this.context.deleteFile(this.getOptDataKey()+"_TEMP");
			this.context.deleteFile(this.getOptImageKey());
			this.context.deleteFile(this.getOptImageKey()+"_TEMP");
		}
	}

	protected void end(){
		this.adState.setState(RequestState.Ended);
		this.setContentType(ContentType.None);
		this.clearStoredData();
	}

}
