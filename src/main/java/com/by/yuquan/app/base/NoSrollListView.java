/*
 * A list that reports its full content height, so an enclosing scroll view does all the scrolling.
 */
package com.by.yuquan.app.base;

import android.content.Context;
import android.util.AttributeSet;
import android.widget.ListView;

/**
 * 放在可滚动容器中的 ListView：不自己滚动，高度展开到显示全部项。
 */
public class NoSrollListView extends ListView {

    public NoSrollListView(Context context) {
        super(context);
    }

    public NoSrollListView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // A huge AT_MOST height makes ListView measure every item. The shift by two keeps the size
        // clear of the MeasureSpec mode bits.
        super.onMeasure(widthMeasureSpec, MeasureSpec.makeMeasureSpec(Integer.MAX_VALUE >> 2, MeasureSpec.AT_MOST));
    }
}
