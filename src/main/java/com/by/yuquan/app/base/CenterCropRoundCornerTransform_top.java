/*
 * Center-crop transform that rounds only the two top corners.
 */
package com.by.yuquan.app.base;

/**
 * Glide 变换：先居中裁剪到目标尺寸，再只把上面两个角切成 radius 的圆角（用于卡片顶部的图片）。
 */
public class CenterCropRoundCornerTransform_top extends CenterCropRoundCornerTransform {

    public CenterCropRoundCornerTransform_top(int radius) {
        super(radius);
    }

    @Override
    protected float[] radii() {
        float r = radius;
        // Pairs run top-left, top-right, bottom-right, bottom-left, so the four zeros keep the
        // bottom corners square.
        return new float[]{r, r, r, r, 0, 0, 0, 0};
    }
}
