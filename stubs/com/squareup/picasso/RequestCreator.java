// Stand-in for Picasso's RequestCreator: one URL waiting for its ImageView.
package com.squareup.picasso;

import android.widget.ImageView;

public class RequestCreator {
    private final Picasso picasso;
    private final String url;

    RequestCreator(Picasso picasso, String url) {
        this.picasso = picasso;
        this.url = url;
    }

    public void into(ImageView target, Callback callback) {
        picasso.fetch(url, target);
    }
}
