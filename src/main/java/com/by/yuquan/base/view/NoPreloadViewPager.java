/*
 * A ViewPager whose two constructors both set the offscreen page limit to one, so pages beyond the
 * neighbours of the current page are not kept; a later setOffscreenPageLimit call replaces this
 * value.
 */
package com.by.yuquan.base.view;

import android.content.Context;
import android.support.v4.view.ViewPager;
import android.util.AttributeSet;

/**
 * 拓客圈分类页的 ViewPager：页面只保留当前页两侧各一页（ViewPager 的最小值），
 * 其余页离开时即销毁，不会一次加载全部分类。翻页监听沿用 ViewPager 的 OnPageChangeListener。
 */
public class NoPreloadViewPager extends ViewPager {

    public NoPreloadViewPager(Context context) {
        super(context);
        setOffscreenPageLimit(1);
    }

    public NoPreloadViewPager(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOffscreenPageLimit(1);
    }
}
