/*
 * Robolectric test of PageRecyclerViewAdapter in a horizontal RecyclerView linked to a
 * SmartTabLayoutRecyclerView. After an explicit measure and layout of a 1080 by 1620 root, the
 * first page's fragment is expected to be added, the third not, each page to be list wide and the
 * tabs to carry the given titles. Scrolling to the last position and laying out again then adds
 * the third fragment.
 */
package com.by.yuquan.app.adapter;

import android.support.v4.app.FragmentActivity;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.HorizontalScrollView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.base.BaseFragment;
import com.bycc.smarttablayput.SmartTabLayoutRecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * The home channel strip's pages: each channel fragment shows in its page of the horizontal list, and the
 * strip's tabs carry the channel titles.
 */
@RunWith(RobolectricTestRunner.class)
public class PageRecyclerViewAdapterTest {

    @Test
    public void channelPagesHoldTheirFragmentsAndNameTheTabs() {
        FragmentActivity activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        SmartTabLayoutRecyclerView tabs = new SmartTabLayoutRecyclerView(activity);
        RecyclerView pages = new RecyclerView(activity);
        // Tabs 120 px high and pages 1500 px high together fill the 1620 px root measured below.
        root.addView(tabs, new LinearLayout.LayoutParams(1080, 120));
        root.addView(pages, new LinearLayout.LayoutParams(1080, 1500));
        activity.setContentView(root);
        ArrayList<BaseFragment> fragments = new ArrayList<>(Arrays.asList(new BaseFragment(), new BaseFragment(), new BaseFragment()));
        PageRecyclerViewAdapter adapter = new PageRecyclerViewAdapter(activity.getSupportFragmentManager(), activity,
                fragments, new ArrayList<>(Arrays.asList("精选", "女装", "美食")));
        pages.setLayoutManager(new LinearLayoutManager(activity, LinearLayoutManager.HORIZONTAL, false));
        pages.setAdapter(adapter);
        tabs.attachToRecyclerView(pages);
        // Registered directly so the tab strip hears of adapter changes.
        adapter.registerAdapterDataObserver(tabs.getAdapterDataObserver());
        // Measured and laid out explicitly so the RecyclerView creates its page views before the
        // checks.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1620, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1620);
        // Runs work posted to the main thread during layout before fragment state is checked.
        shadowOf(activity.getMainLooper()).idle();

        assertTrue("first page", fragments.get(0).isAdded());
        // With each page as wide as the list, the third page is off screen after the first layout,
        // so its fragment is not expected to be added yet.
        assertFalse("third page", fragments.get(2).isAdded());
        assertEquals(1080, pages.getChildAt(0).getWidth());
        ViewGroup strip = (ViewGroup) ((HorizontalScrollView) tabs).getChildAt(0);
        // Child 1 of the strip's first child is the second tab, expected to carry the second
        // title.
        assertEquals("女装", ((TextView) strip.getChildAt(1)).getText().toString());

        pages.scrollToPosition(2);
        // scrollToPosition only asks for a new layout, so measure, layout and idle are repeated
        // before the check.
        root.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1620, View.MeasureSpec.EXACTLY));
        root.layout(0, 0, 1080, 1620);
        shadowOf(activity.getMainLooper()).idle();
        assertTrue("third page shown", fragments.get(2).isAdded());
    }
}
