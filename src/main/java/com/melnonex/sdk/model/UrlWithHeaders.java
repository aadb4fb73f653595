/*
 * Identifies a resource by a URL, given either as a URL object or as a string, together with its
 * request headers, and serves as a cache key. The percent-encoded form and the parsed URL are
 * built on first request and then kept. Equality, hashing and the disk key all work from the
 * unencoded string.
 */
package com.melnonex.sdk.model;

import android.net.Uri;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;

import com.melnonex.sdk.load.Key;
import com.zennerix.sdk.ad.third.glide.util.Preconditions;

import java.net.MalformedURLException;
import java.net.URL;
import java.security.MessageDigest;
import java.util.Map;

/**
 * 带请求头的地址，可作为缓存键
 */
public class UrlWithHeaders implements Key {
    private final Headers headers;
    /**
     * Exactly one of url and stringUrl is set; each constructor leaves the other null.
     */
    @Nullable
    private final URL url;
    @Nullable
    private final String stringUrl;
    @Nullable
    private String encodedUrl;
    @Nullable
    private URL parsedUrl;
    /**
     * Written without a lock, so two threads may each build it, but both produce the same bytes.
     */
    @Nullable
    private volatile byte[] cacheKeyBytes;
    /**
     * Zero means not yet computed, so a hash that really is zero is recomputed on every call.
     */
    private int cachedHash;

    public UrlWithHeaders(URL url) {
        this(url, Headers.DEFAULT_HEADERS);
    }

    public UrlWithHeaders(String url) {
        this(url, Headers.DEFAULT_HEADERS);
    }

    public UrlWithHeaders(URL url, Headers headers) {
        this.url = Preconditions.checkNotNull(url);
        this.stringUrl = null;
        this.headers = Preconditions.checkNotNull(headers);
    }

    public UrlWithHeaders(String url, Headers headers) {
        this.url = null;
        this.stringUrl = Preconditions.a(url);
        this.headers = Preconditions.checkNotNull(headers);
    }

    public URL getUrl() throws MalformedURLException {
        return getParsedUrl();
    }

    /**
     * Throws MalformedURLException when the encoded string is not a valid URL; nothing is cached
     * then, so the next call tries again.
     */
    private URL getParsedUrl() throws MalformedURLException {
        if (parsedUrl == null) {
            parsedUrl = new URL(encodeUrl());
        }
        return parsedUrl;
    }

    public String getEncodedUrl() {
        return encodeUrl();
    }

    private final static String SAFE_CHARACTERS = "@#&=*+-_.,:!?()/~'%;$";

    /**
     * Characters outside SAFE_CHARACTERS are escaped, so a space becomes %20. Because % itself is
     * kept, an existing escape such as %2F is not encoded a second time. A non-empty stringUrl is
     * used in preference to url.
     */
    private String encodeUrl() {
        if (TextUtils.isEmpty(encodedUrl)) {
            String unencodedUrl = TextUtils.isEmpty(stringUrl) ? Preconditions.checkNotNull(url).toString() : stringUrl;
            encodedUrl = Uri.encode(unencodedUrl, SAFE_CHARACTERS);
        }
        return encodedUrl;
    }

    public Map<String, String> getHeaders() {
        return headers.getHeaders();
    }

    public String getUrlString() {
        return stringUrl != null ? stringUrl : Preconditions.checkNotNull(url).toString();
    }

    @Override
    public String toString() {
        return getUrlString();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(getCacheKeyBytes());
    }

    /**
     * Only the URL string feeds the disk key; the headers never enter it, though equals compares
     * them.
     */
    private byte[] getCacheKeyBytes() {
        if (cacheKeyBytes == null) {
            cacheKeyBytes = getUrlString().getBytes(CHARSET);
        }
        return cacheKeyBytes;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof UrlWithHeaders)) {
            return false;
        } else {
            UrlWithHeaders other = (UrlWithHeaders)o;
            return getUrlString().equals(other.getUrlString()) && this.headers.equals(other.headers);
        }
    }

    @Override
    public int hashCode() {
        if (cachedHash == 0) {
            cachedHash = getUrlString().hashCode();
            cachedHash = 31 * cachedHash + this.headers.hashCode();
        }
        return cachedHash;
    }
}
