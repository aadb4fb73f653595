package com.by.yuquan.app.base.banner.loader;

import android.content.Context;
import android.widget.ImageView;

/**
 * Puts one banner image (a URL or any path the loader knows) into the page's ImageView.
 */
public abstract class ImageLoader {

    public abstract void displayImage(Context context, Object path, ImageView imageView);

    public ImageView createImageView(Context context) {
        ImageView imageView = new ImageView(context);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        return imageView;
    }
}
