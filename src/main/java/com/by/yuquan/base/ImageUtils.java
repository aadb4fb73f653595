/*
 * Loads the app's shared images. Four getters each resolve a drawable by resource id through
 * ContextCompat, and they differ only in the use the caller puts them to. The large background
 * goes through Glide into the given ImageView.
 */
package com.by.yuquan.base;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.support.v4.content.ContextCompat;
import android.widget.ImageView;

import com.bumptech.glide.Glide;

/**
 * 公用图片：默认图、加载失败图、无数据图、无券背景，以及大背景图（按控件尺寸解码，免得整张原图占内存）。
 */
public class ImageUtils {

    public static Drawable getDefault_img(Context context, int resId) {
        // ContextCompat gives the same lookup on every API level, including the current theme's
        // variant.
        return ContextCompat.getDrawable(context, resId);
    }

    public static Drawable getFailure_img(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static Drawable getNodata_img(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    public static Drawable getGoodNoquanBg(Context context, int resId) {
        return ContextCompat.getDrawable(context, resId);
    }

    /**
     * 自定义的加载动画（gif 数据）。应用没有配置自定义动画，返回 null，调用方使用自带的 loading_dialog。
     */
    public static byte[] getLoading_img(Context context) {
        return null;
    }

    public static void setBigImgBackground(Context context, ImageView imageView, int resId) {
        // A null context or view does nothing, so the method can be called after the screen is
        // gone.
        if (context == null || imageView == null) {
            return;
        }
        // Glide.with(context) ties the load to that context's lifecycle.
        Glide.with(context).load(resId).into(imageView);
    }
}
