/*
 * A Glide transformation that center-crops a bitmap to the requested size and then rounds its
 * corners. The drawing is handed to RoundedCornersTransformation.roundCorners with no margin.
 * Subclasses pick the rounded corners by overriding radii. equals, hashCode and the disk cache key
 * all include the runtime class and the radius, so subclasses with the same radius stay distinct
 * in Glide's caches.
 */
package com.by.yuquan.app.base;

import android.graphics.Bitmap;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;
import com.bumptech.glide.load.resource.bitmap.TransformationUtils;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 变换：先居中裁剪到目标尺寸，再把四个角切成 radius 的圆角。
 */
public class CenterCropRoundCornerTransform extends BitmapTransformation {

    protected final int radius;

    public CenterCropRoundCornerTransform(int radius) {
        this.radius = radius;
    }

    /**
     * 各角的圆角半径（左上、右上、右下、左下各两个值）
     */
    protected float[] radii() {
        float r = radius;
        return new float[]{r, r, r, r, r, r, r, r};
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        // Cropping first means the corners are cut on the final-size bitmap, so radius is measured
        // in output pixels.
        Bitmap cropped = TransformationUtils.centerCrop(pool, toTransform, outWidth, outHeight);
        return RoundedCornersTransformation.roundCorners(pool, cropped, radii(), 0);
    }

    @Override
    public boolean equals(Object o) {
        // Comparing getClass instead of using instanceof keeps the _top subclass unequal to this
        // class at the same radius.
        return o != null && o.getClass() == getClass() && ((CenterCropRoundCornerTransform) o).radius == radius;
    }

    @Override
    public int hashCode() {
        return getClass().getName().hashCode() + radius;
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        messageDigest.update((getClass().getName() + radius).getBytes(Charset.forName("UTF-8")));
    }
}
