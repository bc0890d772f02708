package com.sdk.app.share;

import android.content.Context;
import android.content.Intent;
import android.content.pm.ActivityInfo;
import android.net.Uri;

import com.c.app.ActivityFilter;
import com.c.app.ActivityResolver;

import java.io.File;

public class LineShare {
    private static Intent createViewIntent(Context context, Uri uri) {
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        intent.setData(uri);
        return intent;
    }

    public static Intent createImageIntent(Context context, File mediaFile) {
        return createViewIntent(context, imageUri(mediaFile));
    }

    public static Intent createTextIntent(Context context, String text) {
        return createViewIntent(context, textUri(text));
    }

    public static Uri imageUri(File mediaFile) {
        // The absolute path is escaped except for its slashes, which stay as path separators, so
        // characters such as %, # and ? in a file name do not change the path the URI gives back.
        return buildUri("image", Uri.encode(mediaFile.getAbsolutePath(), "/"), true);
    }

    public static Uri textUri(String text) {
        return buildUri("text", text);
    }

    private static Uri messageBaseUri = Uri.parse("line://msg");

    public static Uri buildUri(String type, String value) {
        return buildUri(type, value, false);
    }

    /**
     * With encoded false, appendPath escapes the value into a single segment: the text hi there
     * gives the segments text and hi%20there. With encoded true, the path is appended as given, so
     * each slash starts a new segment.
     */
    public static Uri buildUri(String type, String path, boolean encoded) {
        Uri.Builder builder = messageBaseUri.buildUpon();
        builder.appendPath(type);
        if (encoded) {
            builder.appendEncodedPath(path);
        } else {
            builder.appendPath(path);
        }
        return builder.build();
    }

    /**
     * The filter accepts every candidate, so the result is true whenever the resolver returns
     * anything for a sample text intent.
     */
    public static boolean isLineInstalled(Context context) {
        ActivityFilter filter = new ActivityFilter() {
            @Override
            public boolean accept(ActivityInfo info) {
                return true;
            }
        };
        ActivityResolver resolver = new ActivityResolver(context, createTextIntent(context, "dummy"), filter);
        return resolver.resolve() != null;
    }
}
