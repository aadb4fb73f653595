/*
 * Stand-in for SmartTabLayoutRecyclerView (com.bycc.smarttablayput, not served): a scrolling
 * strip of tabs, one per page of the RecyclerView it is attached to, titled by the pages'
 * adapter (TitleProvider). A tap turns to that page; when the pages settle on another page its
 * tab is selected, shown in the selected text colour and underlined in the indicator colour.
 */
package com.bycc.smarttablayput;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

public class SmartTabLayoutRecyclerView extends HorizontalScrollView {

    /** Implemented by the pages' adapter to give each tab its title. */
    public interface TitleProvider {
        CharSequence getPageTitle(int position);
    }

    private final LinearLayout tabStrip;
    private final Paint indicatorPaint = new Paint();
    private final int indicatorHeight;
    private final int tabPadding;
    private ColorStateList tabTextColor;
    private RecyclerView pages;
    private int currentItem;

    private final RecyclerView.AdapterDataObserver dataObserver = new RecyclerView.AdapterDataObserver() {
        @Override
        public void onChanged() {
            populateTabs();
        }

        @Override
        public void onItemRangeInserted(int positionStart, int itemCount) {
            populateTabs();
        }

        @Override
        public void onItemRangeRemoved(int positionStart, int itemCount) {
            populateTabs();
        }
    };

    public SmartTabLayoutRecyclerView(Context context) {
        this(context, null);
    }

    public SmartTabLayoutRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setHorizontalScrollBarEnabled(false);
        setFillViewport(true);
        tabStrip = new LinearLayout(context);
        addView(tabStrip, new LayoutParams(LayoutParams.WRAP_CONTENT, LayoutParams.MATCH_PARENT));
        indicatorHeight = dp(2);
        tabPadding = dp(12);
        indicatorPaint.setColor(0);
    }

    private int dp(int value) {
        return (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, value, getResources().getDisplayMetrics());
    }

    public void setDefaultTabTextColor(ColorStateList colors) {
        tabTextColor = colors;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            ((TextView) tabStrip.getChildAt(i)).setTextColor(colors);
        }
    }

    public void setSelectedIndicatorColors(int... colors) {
        indicatorPaint.setColor(colors.length > 0 ? colors[0] : 0);
        invalidate();
    }

    public void attachToRecyclerView(RecyclerView recyclerView) {
        pages = recyclerView;
        recyclerView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrollStateChanged(RecyclerView recyclerView, int newState) {
                if (newState == RecyclerView.SCROLL_STATE_IDLE
                        && recyclerView.getLayoutManager() instanceof LinearLayoutManager) {
                    int page = ((LinearLayoutManager) recyclerView.getLayoutManager()).findFirstCompletelyVisibleItemPosition();
                    if (page != RecyclerView.NO_POSITION) {
                        selectTab(page);
                    }
                }
            }
        });
        populateTabs();
    }

    public RecyclerView.AdapterDataObserver getAdapterDataObserver() {
        return dataObserver;
    }

    public int getCurrentItem() {
        return currentItem;
    }

    public void setCurrentItem(int position) {
        if (pages == null || pages.getAdapter() == null || position < 0 || position >= pages.getAdapter().getItemCount()) {
            return;
        }
        pages.scrollToPosition(position);
        selectTab(position);
    }

    private void populateTabs() {
        tabStrip.removeAllViews();
        RecyclerView.Adapter adapter = pages == null ? null : pages.getAdapter();
        int count = adapter == null ? 0 : adapter.getItemCount();
        for (int i = 0; i < count; i++) {
            TextView tab = new TextView(getContext());
            tab.setText(adapter instanceof TitleProvider ? ((TitleProvider) adapter).getPageTitle(i) : String.valueOf(i + 1));
            tab.setGravity(Gravity.CENTER);
            tab.setPadding(tabPadding, 0, tabPadding, 0);
            if (tabTextColor != null) {
                tab.setTextColor(tabTextColor);
            }
            final int position = i;
            tab.setOnClickListener(v -> setCurrentItem(position));
            tabStrip.addView(tab, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.MATCH_PARENT));
        }
        selectTab(Math.min(currentItem, Math.max(0, count - 1)));
    }

    private void selectTab(int position) {
        currentItem = position;
        for (int i = 0; i < tabStrip.getChildCount(); i++) {
            tabStrip.getChildAt(i).setSelected(i == position);
        }
        View tab = tabStrip.getChildAt(position);
        if (tab != null) {
            smoothScrollTo(Math.max(0, tab.getLeft() - (getWidth() - tab.getWidth()) / 2), 0);
        }
        invalidate();
    }

    @Override
    protected void dispatchDraw(Canvas canvas) {
        super.dispatchDraw(canvas);
        View tab = tabStrip.getChildAt(currentItem);
        if (tab != null) {
            canvas.drawRect(tab.getLeft(), getHeight() - indicatorHeight, tab.getRight(), getHeight(), indicatorPaint);
        }
    }
}
