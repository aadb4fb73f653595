/*
 * Setters only store values, and start() applies them. It builds one dot per image, installs a
 * fresh adapter and shows the indicator for page 0, then restarts the timer. turnTask is posted on
 * a main-looper handler and posts itself again after each turn. stopAutoPlay, touches, attach and
 * detach add or remove that one task. Page changes from swipes or the timer come back through the
 * page-change listener to showIndicator, which recolours the dots and rewrites the number and
 * title.
 */
package com.by.yuquan.app.base.banner;

import android.content.Context;
import android.graphics.Color;
import android.os.Handler;
import android.os.Looper;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.base.banner.listener.OnBannerListener;
import com.by.yuquan.app.base.banner.loader.ImageLoader;

import java.util.ArrayList;
import java.util.List;

/**
 * Image carousel: pages its images, turns them by itself every delay (back to the first after the last,
 * paused while a finger is down), shows an indicator and reports taps on a page.
 * Styles: 0 no indicator, 1 dots, 2 "n/total", 3 "n/total" with the page's title. Indicator gravity:
 * 5 left, 6 centre, 7 right. Without a fixed height it is two fifths as high as it is wide.
 */
public class Banner extends FrameLayout {
    public static final int NOT_INDICATOR = 0;
    public static final int CIRCLE_INDICATOR = 1;
    public static final int NUM_INDICATOR = 2;
    public static final int NUM_INDICATOR_TITLE = 3;

    private final ViewPager viewPager;
    private final LinearLayout indicatorLayout;
    private final TextView numIndicator;
    private final TextView titleView;
    /**
     * Main looper, so turnTask runs on the UI thread, where the pager may be changed.
     */
    private final Handler handler = new Handler(Looper.getMainLooper());
    /**
     * Object entries because only the ImageLoader knows how to read them; the adapter reads this
     * list live for its count and each position.
     */
    private final List<Object> images = new ArrayList<>();
    private List<String> titles = new ArrayList<>();
    private ImageLoader imageLoader;
    private OnBannerListener listener;
    private int bannerStyle = CIRCLE_INDICATOR;
    /**
     * Only the horizontal part; start() ORs it with BOTTOM.
     */
    private int indicatorGravity = Gravity.CENTER;
    private boolean isAutoPlay = true;
    /**
     * Milliseconds, as postDelayed takes them.
     */
    private int delayTime = 2000;

    /**
     * Wraps by modulo: with 3 images, page 2 goes to (2 + 1) % 3 = 0. It stops posting itself once
     * autoplay is off or fewer than two images remain.
     */
    private final Runnable turnTask = new Runnable() {
        @Override
        public void run() {
            int count = images.size();
            if (count > 1 && isAutoPlay) {
                viewPager.setCurrentItem((viewPager.getCurrentItem() + 1) % count, true);
                handler.postDelayed(this, delayTime);
            }
        }
    };

    public Banner(Context context) {
        this(context, null);
    }

    public Banner(Context context, AttributeSet attrs) {
        super(context, attrs);
        viewPager = new ViewPager(context);
        // Added first, so the indicator, number and title views added after it draw on top.
        addView(viewPager, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.MATCH_PARENT));
        indicatorLayout = new LinearLayout(context);
        indicatorLayout.setOrientation(LinearLayout.HORIZONTAL);
        int margin = dp(10);
        LayoutParams indicatorParams = new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM | Gravity.CENTER_HORIZONTAL);
        indicatorParams.setMargins(margin, margin, margin, margin);
        addView(indicatorLayout, indicatorParams);
        numIndicator = new TextView(context);
        numIndicator.setTextColor(Color.WHITE);
        numIndicator.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
        numIndicator.setBackgroundColor(0x66000000);
        numIndicator.setPadding(dp(8), dp(2), dp(8), dp(2));
        // A copy of indicatorParams, so the number's gravity and bottom margin change without
        // moving the dots.
        addView(numIndicator, new LayoutParams(indicatorParams));
        titleView = new TextView(context);
        titleView.setTextColor(Color.WHITE);
        titleView.setBackgroundColor(0x44000000);
        titleView.setPadding(margin, dp(4), margin, dp(4));
        addView(titleView, new LayoutParams(LayoutParams.MATCH_PARENT, LayoutParams.WRAP_CONTENT, Gravity.BOTTOM));
        // One path for swipes and timed turns alike.
        viewPager.addOnPageChangeListener(new ViewPager.SimpleOnPageChangeListener() {
            @Override
            public void onPageSelected(int position) {
                showIndicator(position);
            }
        });
    }

    public void setBannerStyle(int bannerStyle) {
        this.bannerStyle = bannerStyle;
    }

    public void setImageLoader(ImageLoader imageLoader) {
        this.imageLoader = imageLoader;
    }

    public void setImages(List<?> images) {
        this.images.clear();
        if (images != null) {
            this.images.addAll(images);
        }
    }

    public void setBannerTitles(List<String> titles) {
        // Titles pair with images by index; pages past the end of a shorter list show no title.
        this.titles = titles == null ? new ArrayList<String>() : titles;
    }

    public void setBannerAnimation(Class<? extends ViewPager.PageTransformer> transformer) {
        try {
            // newInstance needs a public no-argument constructor; any failure is printed and the
            // pager keeps its current transformer.
            viewPager.setPageTransformer(true, transformer.newInstance());
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * Only stored: a running turnTask ends at its next run when this is false, and true takes
     * effect at the next startAutoPlay.
     */
    public void isAutoPlay(boolean isAutoPlay) {
        this.isAutoPlay = isAutoPlay;
    }

    public void setDelayTime(int delayTime) {
        this.delayTime = delayTime;
    }

    /**
     * Any value but 5 or 7, including 6, centres.
     */
    public void setIndicatorGravity(int type) {
        switch (type) {
            case 5:
                indicatorGravity = Gravity.LEFT;
                break;
            case 7:
                indicatorGravity = Gravity.RIGHT;
                break;
            default:
                indicatorGravity = Gravity.CENTER_HORIZONTAL;
        }
    }

    public void setOnBannerListener(OnBannerListener listener) {
        this.listener = listener;
    }

    /**
     * Shows the images set so far from the first one and starts turning them.
     */
    public void start() {
        ((LayoutParams) indicatorLayout.getLayoutParams()).gravity = Gravity.BOTTOM | indicatorGravity;
        ((LayoutParams) numIndicator.getLayoutParams()).gravity = Gravity.BOTTOM | indicatorGravity;
        // Rebuilt on each start so the dot count matches the current images.
        indicatorLayout.removeAllViews();
        for (int i = 0; i < images.size(); i++) {
            View dot = new View(getContext());
            LinearLayout.LayoutParams params = new LinearLayout.LayoutParams(dp(6), dp(6));
            params.setMargins(dp(3), 0, dp(3), 0);
            indicatorLayout.addView(dot, params);
        }
        // A new adapter each time returns the pager to the first page with the current list.
        viewPager.setAdapter(new BannerAdapter());
        showIndicator(0);
        // Removing before posting keeps at most one turnTask queued, so repeated start() calls
        // don't speed up the turns.
        stopAutoPlay();
        startAutoPlay();
    }

    public void startAutoPlay() {
        // With zero or one image nothing is posted.
        if (isAutoPlay && images.size() > 1) {
            handler.postDelayed(turnTask, delayTime);
        }
    }

    public void stopAutoPlay() {
        handler.removeCallbacks(turnTask);
    }

    private void showIndicator(int position) {
        // A title shows only in style 3 and only when the list has one for this position.
        boolean hasTitle = bannerStyle == NUM_INDICATOR_TITLE && position < titles.size();
        // Dots are hidden for a single image.
        indicatorLayout.setVisibility(bannerStyle == CIRCLE_INDICATOR && images.size() > 1 ? VISIBLE : GONE);
        for (int i = 0; i < indicatorLayout.getChildCount(); i++) {
            indicatorLayout.getChildAt(i).setBackgroundColor(i == position ? Color.WHITE : 0x88FFFFFF);
        }
        // Example: position 0 of 4 images reads "1/4".
        boolean number = (bannerStyle == NUM_INDICATOR || bannerStyle == NUM_INDICATOR_TITLE) && images.size() > 0;
        numIndicator.setVisibility(number ? VISIBLE : GONE);
        numIndicator.setText((position + 1) + "/" + images.size());
        titleView.setVisibility(hasTitle ? VISIBLE : GONE);
        // With a title line the number stands above it.
        ((LayoutParams) numIndicator.getLayoutParams()).bottomMargin = hasTitle ? dp(34) : dp(10);
        if (hasTitle) {
            titleView.setText(titles.get(position));
        }
    }

    @Override
    public boolean dispatchTouchEvent(MotionEvent ev) {
        // A finger down stops the timer so the page does not turn under it; lifting or cancelling
        // waits a full delay again.
        if (isAutoPlay) {
            int action = ev.getAction();
            if (action == MotionEvent.ACTION_DOWN) {
                stopAutoPlay();
            } else if (action == MotionEvent.ACTION_UP || action == MotionEvent.ACTION_CANCEL) {
                startAutoPlay();
            }
        }
        // The event still reaches the pager, so swipes and taps work.
        return super.dispatchTouchEvent(ev);
    }

    @Override
    protected void onAttachedToWindow() {
        super.onAttachedToWindow();
        // Detaching removed the task, so reattaching posts it again.
        stopAutoPlay();
        startAutoPlay();
    }

    @Override
    protected void onDetachedFromWindow() {
        stopAutoPlay();
        super.onDetachedFromWindow();
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Only when the height is not fixed and the width is known; a width of 1000 px gives a
        // height of 400 px.
        if (MeasureSpec.getMode(heightMeasureSpec) != MeasureSpec.EXACTLY && MeasureSpec.getMode(widthMeasureSpec) != MeasureSpec.UNSPECIFIED) {
            int height = MeasureSpec.getSize(widthMeasureSpec) * 2 / 5;
            heightMeasureSpec = MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY);
        }
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    private class BannerAdapter extends PagerAdapter {
        @Override
        public int getCount() {
            return images.size();
        }

        @Override
        public boolean isViewFromObject(View view, Object object) {
            return view == object;
        }

        @Override
        public Object instantiateItem(ViewGroup container, final int position) {
            // Without a loader the page is a blank ImageView.
            ImageView imageView = imageLoader != null ? imageLoader.createImageView(getContext()) : new ImageView(getContext());
            // CENTER_CROP here overrides whatever scale type the loader's view had.
            imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
            if (imageLoader != null) {
                imageLoader.displayImage(getContext(), images.get(position), imageView);
            }
            imageView.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    if (listener != null) {
                        // The position is captured per page and counts from 0.
                        listener.OnBannerClick(position);
                    }
                }
            });
            container.addView(imageView);
            return imageView;
        }

        @Override
        public void destroyItem(ViewGroup container, int position, Object object) {
            // Pages that come back into range are built again by instantiateItem.
            container.removeView((View) object);
        }
    }
}
