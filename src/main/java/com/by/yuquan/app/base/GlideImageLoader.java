/*
 * Hands banner image loading to Glide, which takes the path object as given; Glide.with(context)
 * ties each request to that context.
 */
package com.by.yuquan.app.base;

import android.content.Context;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.base.banner.loader.ImageLoader;

/**
 * 商品详情轮播图：用 Glide 加载每一页的图片（网址或本地路径）
 */
public class GlideImageLoader extends ImageLoader {

    @Override
    public void displayImage(Context context, Object path, ImageView imageView) {
        Glide.with(context).load(path).into(imageView);
    }
}
