package com.by.yuquan.app.base.banner;

import android.support.v4.view.ViewPager;
import android.view.View;

/**
 * The page animations a Banner takes in setBannerAnimation.
 */
public class Transformer {
    /** Pages slide side by side. */
    public static final Class<? extends ViewPager.PageTransformer> Default = DefaultTransformer.class;

    public static class DefaultTransformer implements ViewPager.PageTransformer {
        @Override
        public void transformPage(View page, float position) {
            page.setAlpha(1f);
            page.setTranslationX(0f);
        }
    }
}
