/* Stand-in for the ad SDK's copy of Glide's RequestManager (com.melnonex.sdk.image): hands each load on to Glide 4.9.0 (served). */
package com.melnonex.sdk.image;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.melnonex.sdk.request.RequestOptions2;

public class RequestManager {

    /** One image load, as Glide's RequestBuilder. */
    public static class Request {
        private final RequestBuilder<Drawable> builder;

        Request(RequestBuilder<Drawable> builder) {
            this.builder = builder;
        }

        public Request apply(RequestOptions2 options) {
            return new Request(builder.apply(options.toGlide()));
        }

        public void into(ImageView view) {
            builder.into(view);
        }
    }

    private final com.bumptech.glide.RequestManager glide;

    private RequestManager(com.bumptech.glide.RequestManager glide) {
        this.glide = glide;
    }

    public static RequestManager with(Context context) {
        return new RequestManager(Glide.with(context));
    }

    public Request load(String url) {
        return new Request(glide.load(url));
    }
}
