/*
 * Pull-to-refresh that leaves mostly horizontal gestures to its children: when horizontal travel
 * exceeds vertical travel no pull starts, so a sideways swipe still reaches a pager or horizontal
 * list inside.
 */
package com.by.yuquan.base.view;

import android.content.Context;
import android.util.AttributeSet;

/**
 * 可放在横向滑动内容（ViewPager、横向列表）外的下拉刷新：横向为主的手势留给内部视图。
 */
public class SwipeRefreshLayoutHorizontal extends SuperSwipeRefreshLayout {

    public SwipeRefreshLayoutHorizontal(Context context) {
        super(context);
    }

    public SwipeRefreshLayoutHorizontal(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    @Override
    protected boolean shouldLeaveToChild(float dx, float dy) {
        return Math.abs(dx) > Math.abs(dy);
    }
}
