/*
 * Lets the banner take its height from its images. When the parent leaves the height open,
 * onMeasure measures every page the inner pager holds at the pager's content width and uses the
 * tallest, which works because createPage builds pages with adjusted bounds and wrap-content
 * height. updateBanner and setFullScreen both go through BannerViewPager.finishConfig, which
 * builds the adapter and pages again. A tap reaches the base click listener first, then the
 * position-only listener set here.
 */
package com.by.yuquan.app.base.gallery.views;

import android.content.Context;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;

/**
 * A BannerViewPager whose height follows its images: without a fixed height it is as high as the tallest
 * image shown at the page width (square until the images arrive). In full screen the images show whole,
 * without round corners.
 */
public class AutoHeightBannerViewPager extends BannerViewPager {
    /**
     * Read only by createPage, so a change shows only on pages built after finishConfig.
     */
    private boolean fullScreen;
    private OnClickBannerListener clickListener;

    public AutoHeightBannerViewPager(Context context) {
        super(context);
    }

    public AutoHeightBannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /**
     * An overload, not an override: the base addBannerListener takes a different interface, so
     * both listeners can be set and both hear a tap.
     */
    public void addBannerListener(OnClickBannerListener listener) {
        this.clickListener = listener;
    }

    @Override
    protected void onPageClick(int position, View view) {
        super.onPageClick(position, view);
        if (clickListener != null) {
            clickListener.onBannerClick(position);
        }
    }

    /**
     * Shows other images, keeping the configuration.
     */
    public void updateBanner(ArrayList<String> images) {
        // finishConfig builds the indicator again for the new count and starts from the first
        // image.
        urls.clear();
        urls.addAll(images);
        finishConfig();
    }

    public void setFullScreen(boolean fullScreen) {
        this.fullScreen = fullScreen;
        // finishConfig jumps to the first image, so the pager position (loop copies included) is
        // saved and restored without animation.
        int current = getmViewPager().getCurrentItem();
        finishConfig();
        getmViewPager().setCurrentItem(current, false);
    }

    @Override
    protected ImageView createPage(String url) {
        ImageView image = new ImageView(getContext());
        // With adjusted bounds the page's height follows the image's aspect ratio; before the
        // image arrives it measures 0.
        image.setAdjustViewBounds(true);
        image.setScaleType(ImageView.ScaleType.FIT_CENTER);
        image.setLayoutParams(new ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        if (roundCorners > 0 && !fullScreen) {
            Glide.with(getContext()).load(url).transform(new RoundedCorners(roundCorners)).into(image);
        } else {
            Glide.with(getContext()).load(url).into(image);
        }
        return image;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY) {
            View pager = getmViewPager();
            // For example, a width of 360 px with 20 px of pager padding on each side gives 320,
            // so a 640 by 480 image measures 240 high.
            int pageWidth = MeasureSpec.getSize(widthMeasureSpec) - pager.getPaddingLeft() - pager.getPaddingRight();
            int height = 0;
            for (int i = 0; i < ((ViewGroup) pager).getChildCount(); i++) {
                View page = ((ViewGroup) pager).getChildAt(i);
                page.measure(MeasureSpec.makeMeasureSpec(pageWidth, MeasureSpec.EXACTLY), MeasureSpec.makeMeasureSpec(0, MeasureSpec.UNSPECIFIED));
                height = Math.max(height, page.getMeasuredHeight());
            }
            // A height of 0 means no pages or no images yet, and the banner is then square at the
            // page width.
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height > 0 ? height : pageWidth, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    public interface OnClickBannerListener {
        void onBannerClick(int position);
    }
}
