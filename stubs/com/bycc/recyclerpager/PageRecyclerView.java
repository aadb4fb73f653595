/*
 * Stand-in for PageRecyclerView (com.bycc.recyclerpager, not served): the RecyclerView that holds
 * one page per item; the caller gives it a horizontal layout manager and a PagerSnapHelper so
 * that it turns whole pages, and SmartTabLayoutRecyclerView follows it.
 */
package com.bycc.recyclerpager;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.util.AttributeSet;

public class PageRecyclerView extends RecyclerView {

    public PageRecyclerView(Context context) {
        super(context);
    }

    public PageRecyclerView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }
}
