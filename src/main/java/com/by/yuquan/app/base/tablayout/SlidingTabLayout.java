/*
 * Keeps a row of TextView tabs in step with a ViewPager. setViewPager hooks a page listener and an
 * adapter observer, and builds the tabs through notifyDataSetChanged. selectTab is the one place
 * that sets currentTab, the colours and the scroll position. It also invalidates, so that
 * dispatchDraw paints the indicator under currentTab. A tap runs this path: tap, pager
 * setCurrentItem, onPageSelected, selectTab.
 */
package com.by.yuquan.app.base.tablayout;

import android.content.Context;
import android.database.DataSetObserver;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

/**
 * A scrolling strip of tabs that follows a ViewPager: one tab per page, titled by the adapter's page
 * titles. Tapping a tab turns to its page; turning the page selects its tab, colours it and moves the
 * indicator under it. When the adapter's data changes the tabs are built again.
 */
public class SlidingTabLayout extends HorizontalScrollView {
    private ViewPager viewPager;
    private PagerAdapter adapter;
    protected final LinearLayout tabsContainer;
    /**
     * The index dispatchDraw uses to place the indicator; notifyDataSetChanged clamps it to the
     * tab count.
     */
    private int currentTab;
    private final Paint indicatorPaint = new Paint();
    private int textSelectColor = 0xFFFF5847;
    private int textUnselectColor = 0xFF666666;

    /**
     * Runs when the adapter calls its notifyDataSetChanged, so the tabs are built again from the
     * new pages.
     */
    private final DataSetObserver dataSetObserver = new DataSetObserver() {
        @Override
        public void onChanged() {
            notifyDataSetChanged();
        }
    };

    public SlidingTabLayout(Context context) {
        this(context, null);
    }

    public SlidingTabLayout(Context context, AttributeSet attrs) {
        super(context, attrs);
        // With fillViewport, the container stretches to the strip's width when the tabs are
        // narrower, and the tabs' weight 1 shares out the extra width. Wider tab sets scroll.
        setFillViewport(true);
        setHorizontalScrollBarEnabled(false);
        setWillNotDraw(false);
        indicatorPaint.setColor(0xFFFF5847);
        tabsContainer = new LinearLayout(context);
        addView(tabsContainer, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
    }

    private final ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.SimpleOnPageChangeListener() {
        @Override
        public void onPageSelected(int position) {
            selectTab(position);
        }
    };

    /**
     * Callers set the pager again after each new adapter; the tabs then follow the new adapter.
     */
    public void setViewPager(ViewPager viewPager) {
        this.viewPager = viewPager;
        // Removing before adding keeps a repeat call with the same pager from registering the
        // listener twice.
        viewPager.removeOnPageChangeListener(pageChangeListener);
        viewPager.addOnPageChangeListener(pageChangeListener);
        setAdapter(viewPager.getAdapter(), viewPager.getCurrentItem());
    }

    protected void setAdapter(PagerAdapter adapter, int currentItem) {
        // Otherwise the old adapter's changes would still rebuild these tabs.
        if (this.adapter != null) {
            this.adapter.unregisterDataSetObserver(dataSetObserver);
        }
        this.adapter = adapter;
        // Set before the tabs are built, so the rebuild selects the pager's current page.
        this.currentTab = currentItem;
        if (adapter != null) {
            adapter.registerDataSetObserver(dataSetObserver);
        }
        notifyDataSetChanged();
    }

    /**
     * Builds the tabs again from the adapter.
     */
    public void notifyDataSetChanged() {
        tabsContainer.removeAllViews();
        // A null adapter gives no tabs.
        int count = adapter == null ? 0 : adapter.getCount();
        int padding = dp(12);
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            CharSequence title = adapter.getPageTitle(i);
            // A page without a title gets an empty tab.
            tab.setText(title == null ? "" : title);
            tab.setGravity(Gravity.CENTER);
            tab.setTextSize(TypedValue.COMPLEX_UNIT_SP, 15);
            tab.setPadding(padding, 0, padding, 0);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    onTabClick(position);
                }
            });
            tabsContainer.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT, 1));
        }
        // Clamps to the new count: currentTab 5 with 3 pages selects 2. With no pages it selects
        // 0, which has no tab, so there is no scroll and no indicator.
        selectTab(Math.min(currentTab, Math.max(0, count - 1)));
    }

    /**
     * A tab tap turns the pager to that page; the page change then selects the tab.
     */
    protected void onTabClick(int position) {
        viewPager.setCurrentItem(position);
    }

    protected void selectTab(int position) {
        currentTab = position;
        for (int i = 0; i < tabsContainer.getChildCount(); i++) {
            TextView tab = (TextView) tabsContainer.getChildAt(i);
            tab.setSelected(i == position);
            tab.setTextColor(i == position ? textSelectColor : textUnselectColor);
        }
        View tab = tabsContainer.getChildAt(position);
        if (tab != null) {
            // Centres the tab in the strip: a strip 400 wide and a tab 100 wide at left 500 scroll
            // to 350. Math.max keeps the first tabs from needing a negative scroll.
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
        // Redraws so the indicator moves to the new tab.
        invalidate();
    }

    public void setIndicatorColor(int color) {
        indicatorPaint.setColor(color);
        invalidate();
    }

    public void setTextSelectColor(int color) {
        textSelectColor = color;
        // Selecting the current tab again recolours the existing tabs with the new colour.
        selectTab(currentTab);
    }

    public void setTextUnselectColor(int color) {
        textUnselectColor = color;
        selectTab(currentTab);
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = tabsContainer.getChildAt(currentTab);
        if (tab != null) {
            // The indicator is at most 20 dp wide, centred under the tab and 3 dp high at the
            // bottom. It is drawn after the tabs, in scrolled content coordinates, so it moves
            // with them.
            int width = Math.min(tab.getWidth(), dp(20));
            int left = tab.getLeft() + (tab.getWidth() - width) / 2;
            canvas.drawRect(left, getHeight() - dp(3), left + width, getHeight(), indicatorPaint);
        }
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }
}
