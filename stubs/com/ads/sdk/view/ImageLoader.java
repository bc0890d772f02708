// Stand-in for part of the embedded video-ad SDK: its image cache/loader; fetches the image and sets it on the view.
package com.ads.sdk.view;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Bundle;
import android.util.Log;
import android.widget.ImageView;

import java.io.InputStream;
import java.net.URL;

public final class ImageLoader {

    private static final ImageLoader INSTANCE = new ImageLoader();

    public static ImageLoader getInstance() {
        return INSTANCE;
    }

    public void load(final String url, String checksum, Object listener, final ImageView imageView, Bundle extras) {
        new Thread(new Runnable() {
            @Override
            public void run() {
                try {
                    InputStream in = new URL(url).openStream();
                    final Bitmap bitmap = BitmapFactory.decodeStream(in);
                    in.close();
                    imageView.post(new Runnable() {
                        @Override
                        public void run() {
                            imageView.setImageBitmap(bitmap);
                        }
                    });
                }
                catch ( Exception e ) {
                    Log.w("ImageLoader", "cannot load " + url, e);
                }
            }
        }).start();
    }
}
