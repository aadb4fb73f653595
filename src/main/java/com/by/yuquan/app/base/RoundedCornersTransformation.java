/*
 * A Glide transformation that rounds either the top-right or the bottom-right corner. It also
 * holds roundCorners, the drawing routine that CenterCropRoundCornerTransform calls. roundCorners
 * paints the source through a bitmap shader into a rounded-rect path on a pooled ARGB_8888 bitmap
 * of the same size, so pixels outside the path stay transparent. equals, hashCode and the disk
 * cache key combine radius, margin and corner type.
 */
package com.by.yuquan.app.base;

import android.graphics.Bitmap;
import android.graphics.BitmapShader;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.Shader;
import android.support.annotation.NonNull;

import com.bumptech.glide.load.engine.bitmap_recycle.BitmapPool;
import com.bumptech.glide.load.resource.bitmap.BitmapTransformation;

import java.nio.charset.Charset;
import java.security.MessageDigest;

/**
 * Glide 变换：只把指定的一个角切成圆角（其余角保持原样，已透明的部分仍透明），margin 为四周留白。
 */
public class RoundedCornersTransformation extends BitmapTransformation {

    public enum CornerType {
        TOP_RIGHT, BOTTOM_RIGHT
    }

    private static final String ID = "com.by.yuquan.app.base.RoundedCornersTransformation";

    private final int radius;
    private final int margin;
    private final CornerType cornerType;

    public RoundedCornersTransformation(int radius, int margin, CornerType cornerType) {
        this.radius = radius;
        this.margin = margin;
        this.cornerType = cornerType;
    }

    @Override
    protected Bitmap transform(@NonNull BitmapPool pool, @NonNull Bitmap toTransform, int outWidth, int outHeight) {
        float r = radius;
        // Any type other than TOP_RIGHT gets the bottom-right radii. Pairs run top-left,
        // top-right, bottom-right, bottom-left.
        float[] radii = cornerType == CornerType.TOP_RIGHT
                ? new float[]{0, 0, r, r, 0, 0, 0, 0}
                : new float[]{0, 0, 0, 0, r, r, 0, 0};
        return roundCorners(pool, toTransform, radii, margin);
    }

    /**
     * 按 radii（左上、右上、右下、左下各两个值，同 Path.addRoundRect）切出圆角
     */
    static Bitmap roundCorners(BitmapPool pool, Bitmap source, float[] radii, int margin) {
        // The output keeps the source size; outWidth and outHeight are not used on this path, so
        // nothing is scaled.
        int width = source.getWidth();
        int height = source.getHeight();
        // pool.get returns a bitmap cleared to transparent, so the area outside the rounded path
        // stays see-through.
        Bitmap result = pool.get(width, height, Bitmap.Config.ARGB_8888);
        result.setHasAlpha(true);
        Canvas canvas = new Canvas(result);
        Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        // The shader maps the source one to one; CLAMP would only repeat edge pixels beyond the
        // source, and the path stays inside it.
        paint.setShader(new BitmapShader(source, Shader.TileMode.CLAMP, Shader.TileMode.CLAMP));
        Path path = new Path();
        // The margin insets all four sides. For example, a 200x100 bitmap with margin 10 is drawn
        // only inside (10,10) to (190,90).
        path.addRoundRect(new RectF(margin, margin, width - margin, height - margin), radii, Path.Direction.CW);
        canvas.drawPath(path, paint);
        // Detaching the canvas drops its reference to the result before the result is returned.
        canvas.setBitmap(null);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof RoundedCornersTransformation)) {
            return false;
        }
        RoundedCornersTransformation other = (RoundedCornersTransformation) o;
        return other.radius == radius && other.margin == margin && other.cornerType == cornerType;
    }

    @Override
    public int hashCode() {
        // Example: radius 8, margin 0 and BOTTOM_RIGHT add 8000 + 0 + 1 to the hash of ID.
        return ID.hashCode() + radius * 1000 + margin * 10 + cornerType.ordinal();
    }

    @Override
    public void updateDiskCacheKey(@NonNull MessageDigest messageDigest) {
        // Margin and corner type are part of the key, so different roundings of the same image get
        // separate disk-cache entries.
        messageDigest.update((ID + radius + margin + cornerType).getBytes(Charset.forName("UTF-8")));
    }
}
