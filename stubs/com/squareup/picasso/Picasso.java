// Stand-in for Picasso: loads an image URL off the main thread and sets it on an ImageView.
package com.squareup.picasso;

import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.os.Handler;
import android.os.Looper;
import android.widget.ImageView;

import java.io.IOException;
import java.io.InputStream;
import java.net.HttpURLConnection;
import java.net.URL;

public class Picasso {
    private static Picasso singleton;
    private final Handler mainHandler = new Handler(Looper.getMainLooper());

    public static synchronized Picasso get() {
        if (singleton == null) {
            singleton = new Picasso();
        }
        return singleton;
    }

    public RequestCreator load(String url) {
        return new RequestCreator(this, url);
    }

    // A failed load leaves the view as it was.
    void fetch(String url, ImageView target) {
        Thread loader = new Thread(() -> {
            try {
                HttpURLConnection connection = (HttpURLConnection) new URL(url).openConnection();
                try (InputStream in = connection.getInputStream()) {
                    Bitmap bitmap = BitmapFactory.decodeStream(in);
                    if (bitmap != null) {
                        mainHandler.post(() -> target.setImageBitmap(bitmap));
                    }
                } finally {
                    connection.disconnect();
                }
            } catch (IOException e) {
                // The view keeps what it showed.
            }
        });
        // A load still running must not keep the process alive.
        loader.setDaemon(true);
        loader.start();
    }
}
