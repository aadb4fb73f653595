/* Stand-in for the ad SDK's copy of Glide's Headers (com.melnonex.sdk.model): hands on to Glide 4.9.0's Headers (served). */
package com.melnonex.sdk.model;

import java.util.Map;

public class Headers {

    public static final Headers DEFAULT_HEADERS = new Headers(com.bumptech.glide.load.model.Headers.DEFAULT);

    private final com.bumptech.glide.load.model.Headers headers;

    private Headers(com.bumptech.glide.load.model.Headers headers) {
        this.headers = headers;
    }

    public Map<String, String> getHeaders() {
        return headers.getHeaders();
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof Headers && headers.equals(((Headers) o).headers);
    }

    @Override
    public int hashCode() {
        return headers.hashCode();
    }
}
