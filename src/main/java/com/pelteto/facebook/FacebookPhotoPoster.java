/*
 * Uploads a ShareImage to the Graph API "me/photos" endpoint as a multipart POST carrying the
 * stored access token, the description and the image stream, and reports one ShareResult to the
 * listener. A session that is not authorized is cancelled before any request is built, and a
 * failure while building the parts is reported through fromException. The request runs through
 * HttpDownload, whose completion callback either reports the transport exception or parses the
 * JSON body. In that body, an error with code 190 logs the session out and maps to cancelled,
 * while other errors, non-object bodies and unparsable text map to failure.
 */
package com.pelteto.facebook;

import android.net.Uri;

import com.c.a.http.CompletionListener;
import com.c.a.http.HttpDownload;
import com.c.a.m.auth.core.ResultListener;
import com.c.a.m.auth.core.ShareImage;
import com.c.a.m.auth.core.SimpleResult;
import com.c.a.m.auth.core.Uploader;
import com.app.net.MultipartBuilder;
import com.app.net.UrlEncoder;

import java.io.IOException;
import java.net.URLEncoder;

import org.apache.http.client.methods.HttpPost;
import org.json.JSONException;
import org.json.JSONObject;
import org.json.JSONTokener;

public class FacebookPhotoPoster implements Uploader {

    public static final Uri GRAPH_URL = Uri.parse("https://graph.facebook.com/");
    private FacebookConfig config;

    private FacebookPhotoPoster() {
    }

    public FacebookPhotoPoster(FacebookConfig config) {
        this.config = config;
    }

    private String buildUrl(String endpoint) {
        return GRAPH_URL.buildUpon().appendEncodedPath(endpoint).build().toString();
    }

    final FacebookResult parseResponse(String rawResponse) {
        FacebookResult result = new FacebookResult();
        // Starts as failure so that every path not reaching success or cancelled returns failure,
        // for example a top-level JSON array or an error whose code is 100.
        result.status = SimpleResult.failure();
        try {
            Object obj = new JSONTokener(rawResponse).nextValue();
            if (obj instanceof JSONObject) {
                // The parsed object is kept on the result whenever the top level is a JSON object,
                // whether or not it holds an error.
                result.response = (JSONObject) obj;
                JSONObject err = ((JSONObject) obj).optJSONObject("error");
                if (err == null) {
                    result.status = SimpleResult.success();
                } else {
                    // optInt gives 0 when the code is missing, so such an error stays a failure.
                    int errCode = err.optInt("code");
                    // 190 - invalid access token
                    if (errCode == 190) {
                        config.logout();
                        result.status = SimpleResult.cancelled();
                    }
                }
            }
        } catch (JSONException e) {
            // unable to parse response
        }


        return result;
    }

    @Override
    public void upload(final ShareImage image, final ResultListener listener) {
        if (!config.isAuthorized()) {
            // Nothing is sent in this case, and the listener hears back at once.
            listener.onComplete(SimpleResult.cancelled());
            return;
        }
        final String url = buildUrl("me/photos");
        HttpPost post = new HttpPost(url);
        MultipartBuilder builder = new MultipartBuilder(post, new UrlEncoder() {
            @Override
            public String encode(String value) {
                return URLEncoder.encode(value);
            }
        });
        try {
            builder.addPart("format", "json".getBytes());
            // The access token travels as a form part of the POST.
            builder.addPart("access_token", config.getAccessToken().getBytes());
            builder.addPart("message", image.getDescription().getBytes());
            // The image is added as a stream part with its file name and MIME type.
            builder.addPart("picture", image.getStream(), image.getName(), image.getMimeType());
            builder.finish();
        } catch (IOException ex) {
            listener.onComplete(SimpleResult.fromException(ex));
            // The return matters: without it the listener would be called a second time after the
            // half-built request was sent.
            return;
        }

        HttpDownload download = new HttpDownload(post, new CompletionListener() {
            @Override
            public void onCompletion(HttpDownload src, boolean success) {
                // A transport failure passes the download's own exception through, and the body is
                // not parsed.
                if (!success) {
                    listener.onComplete(SimpleResult.fromException(src.getException()));
                } else {
                    FacebookResult result = parseResponse(new String(src.getBytes()));
                    listener.onComplete(result.status);
                }

            }
        });
        // Nothing is sent until start is called, and the listener is called only from the
        // completion callback above.
        download.start();
    }
}
