/* Stand-in for the ad SDK's copy of Glide's RequestOptions (com.melnonex.sdk.request): wraps Glide 4.9.0's RequestOptions (served). */
package com.melnonex.sdk.request;

import com.bumptech.glide.request.RequestOptions;
import com.melnonex.sdk.transform.RoundedCorners2;

/**
 * Wraps one Glide RequestOptions; bitmapTransform and placeholder wrap what Glide returns, and
 * toGlide hands it on to RequestManager.
 */
public class RequestOptions2 {

    private final RequestOptions options;

    public RequestOptions2() {
        this(new RequestOptions());
    }

    private RequestOptions2(RequestOptions options) {
        this.options = options;
    }

    public static RequestOptions2 bitmapTransform(RoundedCorners2 transformation) {
        return new RequestOptions2(RequestOptions.bitmapTransform(transformation));
    }

    public RequestOptions2 placeholder(int resourceId) {
        return new RequestOptions2(options.placeholder(resourceId));
    }

    public RequestOptions toGlide() {
        return options;
    }
}
