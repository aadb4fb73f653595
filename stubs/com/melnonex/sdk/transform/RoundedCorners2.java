/* Stand-in for the ad SDK's copy of Glide's RoundedCorners (com.melnonex.sdk.transform): rounds the corners with Glide 4.9.0's TransformationUtils (served). */
package com.melnonex.sdk.transform;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.ByteBuffer;
import java.security.MessageDigest;

/**
 * Rounds a bitmap's corners by the given radius through Glide; equality, hash and disk cache key
 * all turn on radius alone, so different radii are cached apart.
 */
public class RoundedCorners2 extends BitmapTransformation {

    private static final byte[] ID_BYTES = "com.melnonex.sdk.transform.RoundedCorners2".getBytes(CHARSET);
    private final int radius;

    public RoundedCorners2(int radius) {
        this.radius = radius;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        return TransformationUtils.roundedCorners(pool, toTransform, radius);
    }

    @Override
    public boolean equals(Object o) {
        return o instanceof RoundedCorners2 && ((RoundedCorners2) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return ID_BYTES.length * 31 + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update(ID_BYTES);
        messageDigest.update(ByteBuffer.allocate(4).putInt(radius).array());
    }
}
