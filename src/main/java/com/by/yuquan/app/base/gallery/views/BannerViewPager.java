package com.by.yuquan.app.base.gallery.views;

import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;

import java.util.ArrayList;
import java.util.List;

/**
 * A gallery of images configured in a chain: initBanner(...).addPageMargin(...)...finishConfig(). Pages
 * may loop (then one copy of the last image stands before the first and one of the first after the last,
 * so page p of the inner pager is image p - 1), neighbours may show at the sides (gallery, scaled down),
 * a line indicator marks the image shown and build() turns the pages every so many seconds.
 * Listeners hear the image index.
 */
public class BannerViewPager extends FrameLayout {
    private final ViewPager mViewPager;
    /** The indicator bars; owners may hide them. */
    public LinearLayout mLineIndicator;
    protected final List<String> urls = new ArrayList<>();
    private boolean isGallery;
    private boolean isLoop;
    private float pageScale = 1f;
    private int pointSize = 3;
    private int timerSeconds;
    protected int roundCorners;
    private final List<OnPageChangeLiser> pageChangeLisers = new ArrayList<>();
    private OnClickBannerListener clickListener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            if (mViewPager.getAdapter() != null && mViewPager.getAdapter().getCount() > 1) {
                mViewPager.setCurrentItem((mViewPager.getCurrentItem() + 1) % mViewPager.getAdapter().getCount(), true);
                handler.postDelayed(this, timerSeconds * 1000L);
            }
        }
    };

    public BannerViewPager(Context context) {
        this(context, null);
    }

    public BannerViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        mViewPager = new ViewPager(context);
        mViewPager.setClipToPadding(false);
        addView(mViewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        mLineIndicator = new LinearLayout(context);
        addView(mLineIndicator, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL));
        mViewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                BannerViewPager.this.onPageSelected(realPosition(position));
            }

            @Override
            public void onPageScrollStateChanged(int state) {
                // Off a copy at either end, the pager moves to the real page without animation.
                if (state == ViewPager.SCROLL_STATE_IDLE && isLooping()) {
                    int current = mViewPager.getCurrentItem();
                    if (current == 0) {
                        mViewPager.setCurrentItem(urls.size(), false);
                    } else if (current == urls.size() + 1) {
                        mViewPager.setCurrentItem(1, false);
                    }
                }
            }
        });
    }

    public BannerViewPager initBanner(List<String> urls, boolean isGallery) {
        return initBanner(urls, isGallery, 1, 0.85f, true);
    }

    /**
     * @param showType kept for the callers' configuration; images always show as pages
     * @param pageScale the size of the side pages in a gallery, against the page shown
     */
    public BannerViewPager initBanner(List<String> urls, boolean isGallery, int showType, float pageScale, boolean isLoop) {
        this.urls.clear();
        this.urls.addAll(urls);
        this.isGallery = isGallery;
        this.pageScale = pageScale;
        this.isLoop = isLoop;
        return this;
    }

    /**
     * @param pageMargin dp between pages
     * @param sideMargin dp on each side, where a gallery shows its neighbours
     */
    public BannerViewPager addPageMargin(int pageMargin, int sideMargin) {
        mViewPager.setPageMargin(dp(pageMargin));
        mViewPager.setPadding(dp(sideMargin), 0, dp(sideMargin), 0);
        return this;
    }

    /** Height in dp of the indicator bars (twice as wide). */
    public BannerViewPager addPoint(int pointSize) {
        this.pointSize = pointSize;
        return this;
    }

    /** dp between the indicator and the bottom edge. */
    public BannerViewPager addPointBottom(int bottom) {
        ((LayoutParams) mLineIndicator.getLayoutParams()).bottomMargin = dp(bottom);
        return this;
    }

    /** Seconds between turns once built. */
    public BannerViewPager addStartTimer(int seconds) {
        this.timerSeconds = seconds;
        return this;
    }

    /** Corner radius of the images in px. */
    public BannerViewPager addRoundCorners(int radius) {
        this.roundCorners = radius;
        return this;
    }

    /**
     * Shows the configured images from the first one.
     */
    public BannerViewPager finishConfig() {
        if (isGallery) {
            mViewPager.setPageTransformer(false, new ViewPager.PageTransformer() {
                @Override
                public void transformPage(View page, float position) {
                    int clientWidth = mViewPager.getWidth() - mViewPager.getPaddingLeft() - mViewPager.getPaddingRight();
                    float offset = clientWidth > 0 ? position - (float) mViewPager.getPaddingLeft() / clientWidth : position;
                    float scale = pageScale + (1 - pageScale) * (1 - Math.min(1f, Math.abs(offset)));
                    page.setScaleY(scale);
                }
            });
        }
        mViewPager.setAdapter(new GalleryAdapter());
        mLineIndicator.removeAllViews();
        for (int i = 0; i < urls.size(); i++) {
            View bar = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(pointSize * 2), dp(pointSize));
            params.setMargins(dp(2), 0, dp(2), 0);
            mLineIndicator.addView(bar, params);
        }
        mViewPager.setCurrentItem(isLooping() ? 1 : 0, false);
        showIndicator(0);
        return this;
    }

    /**
     * Starts turning the pages.
     */
    public void build() {
        handler.removeCallbacks(turnTask);
        if (timerSeconds > 0) {
            handler.postDelayed(turnTask, timerSeconds * 1000L);
        }
    }

    public BannerViewPager addOnPageChangeLiser(OnPageChangeLiser liser) {
        pageChangeLisers.add(liser);
        return this;
    }

    public BannerViewPager addBannerListener(OnClickBannerListener listener) {
        this.clickListener = listener;
        return this;
    }

    public ViewPager getmViewPager() {
        return mViewPager;
    }

    /**
     * Tells the listeners that image position is shown.
     */
    public void onPageSelected(int position) {
        showIndicator(position);
        for (OnPageChangeLiser liser : pageChangeLisers) {
            liser.onChanged(position);
        }
    }

    /** A tap on image position. */
    protected void onPageClick(int position, View view) {
        if (clickListener != null) {
            clickListener.onBannerClick(position, view);
        }
    }

    private boolean isLooping() {
        return isLoop && urls.size() > 1;
    }

    private int realPosition(int pagerPosition) {
        if (!isLooping()) {
            return pagerPosition;
        }
        return (pagerPosition - 1 + urls.size()) % urls.size();
    }

    private void showIndicator(int position) {
        for (int i = 0; i < mLineIndicator.getChildCount(); i++) {
            mLineIndicator.getChildAt(i).setBackgroundColor(i == position ? 0xFFFFFFFF : 0x88FFFFFF);
        }
    }

    /**
     * One page: the image, cropped to the page unless a subclass sizes pages otherwise.
     */
    protected ImageView createPage(String url) {
        ImageView image = new ImageView(getContext());
        image.setScaleType(ImageView.ScaleType.CENTER_CROP);
        if (roundCorners > 0) {
            Glide.with(getContext()).load(url).transform(new CenterCrop(), new RoundedCorners(roundCorners)).into(image);
        } else {
            Glide.with(getContext()).load(url).into(image);
        }
        return image;
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        build();
    }

    @Override
    protected void onDetachedFromWindow() {
        handler.removeCallbacks(turnTask);
        super.onDetachedFromWindow();
    }

    protected int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class GalleryAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return isLooping() ? urls.size() + 2 : urls.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, int position) {
            final int real = realPosition(position);
            ImageView page = createPage(urls.get(real));
            page.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onPageClick(real, v);
                }
            });
            container.addView(page);
            return page;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            container.removeView((View) object);
        }
    }

    public interface OnPageChangeLiser {
        void onChanged(int position);
    }

    public interface OnClickBannerListener {
        void onBannerClick(int position, View view);
    }
}
