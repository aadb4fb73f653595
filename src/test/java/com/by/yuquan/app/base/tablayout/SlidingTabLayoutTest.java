/*
 * Robolectric tests of a SlidingTabLayout kept in step with a ViewPager of BaseFragment pages.
 * setUp starts a FragmentActivity and sets as its content a vertical LinearLayout holding the tab
 * strip (120 px high) over the pager (800 px). Each test gives the pager its adapter before
 * calling setViewPager, so the strip can read the pages and titles from that adapter. Tabs are
 * read as TextView children of tabsContainer, in page order.
 */
package com.by.yuquan.app.base.tablayout;

import android.support.v4.app.FragmentActivity;
import android.support.v4.view.ViewPager;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.by.yuquan.app.adapter.ViewPagerAdapter;
import com.by.yuquan.app.adapter.ViewPagerStateAdapter;
import com.by.yuquan.app.base.BaseFragment;

import org.junit.Before;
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
 * The tab strip over a pager of fragment pages, as the equity centre, the channel tabs and the team orders
 * use it: tabs follow the pages, and a refilled page list replaces pages and tabs.
 */
@RunWith(RobolectricTestRunner.class)
public class SlidingTabLayoutTest {
    private FragmentActivity activity;
    private ViewPager pager;
    private SlidingTabLayout tabs;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(FragmentActivity.class).setup().get();
        LinearLayout root = new LinearLayout(activity);
        root.setOrientation(LinearLayout.VERTICAL);
        tabs = new SlidingTabLayout(activity);
        pager = new ViewPager(activity);
        // Fragment pager adapters add their pages to the container by its view id, so the pager
        // needs a real generated id rather than NO_ID.
        pager.setId(View.generateViewId());
        // A width of -1 is MATCH_PARENT, so both views span the root's width.
        root.addView(tabs, new LinearLayout.LayoutParams(-1, 120));
        root.addView(pager, new LinearLayout.LayoutParams(-1, 800));
        activity.setContentView(root);
    }

    /**
     * Builds n fresh, unattached fragments; for n = 0 the list is empty.
     */
    private static ArrayList<BaseFragment> pages(int n) {
        ArrayList<BaseFragment> list = new ArrayList<>();
        for (int i = 0; i < n; i++) {
            list.add(new BaseFragment());
        }
        return list;
    }

    private TextView tab(int i) {
        return (TextView) tabs.tabsContainer.getChildAt(i);
    }

    /**
     * Runs the main looper's pending tasks, so fragment commits and posted tab refreshes happen
     * before the next assertion.
     */
    private void idle() {
        shadowOf(activity.getMainLooper()).idle();
    }

    @Test
    public void tabsFollowThePagerAndARefilledListReplacesPagesAndTabs() {
        ArrayList<BaseFragment> fragments = pages(3);
        ArrayList<String> titles = new ArrayList<>(Arrays.asList("女装", "美食", "数码"));
        ViewPagerAdapter adapter = new ViewPagerAdapter(activity.getSupportFragmentManager(), activity, fragments, titles);
        pager.setAdapter(adapter);
        tabs.setViewPager(pager);
        idle();
        assertEquals(3, tabs.tabsContainer.getChildCount());
        assertEquals("美食", tab(1).getText().toString());
        assertTrue(tab(0).isSelected());

        // A tap on tab 2 moves the pager to page 2, and the pager then attaches fragment 2.
        tab(2).performClick();
        idle();
        assertEquals(2, pager.getCurrentItem());
        assertTrue(tab(2).isSelected());
        assertFalse(tab(0).isSelected());
        assertTrue(fragments.get(2).isAdded());

        // Passing false switches the page without scrolling, and the strip follows pager changes
        // as well as taps.
        pager.setCurrentItem(0, false);
        idle();
        assertTrue(tab(0).isSelected());

        // The equity centre clears and refills the same lists, then notifies.
        BaseFragment old = fragments.get(0);
        // The adapter reads these same list objects, so clearing and refilling them and then
        // notifying changes its count from 3 to 2 and rebuilds the tabs.
        fragments.clear();
        titles.clear();
        fragments.addAll(pages(2));
        titles.addAll(Arrays.asList("全部", "热销"));
        adapter.notifyDataSetChanged();
        idle();
        assertEquals(2, tabs.tabsContainer.getChildCount());
        assertEquals("热销", tab(1).getText().toString());
        assertTrue(fragments.get(0).isAdded());
        // The first page from before the refill must no longer be resumed.
        assertFalse(old.isResumed());
    }

    @Test
    public void statePagerPagesAreReachedFromTheirTabs() {
        ArrayList<BaseFragment> fragments = pages(4);
        ArrayList<String> titles = new ArrayList<>(Arrays.asList("全部", "已结算", "已付款", "已失效"));
        pager.setAdapter(new ViewPagerStateAdapter(activity.getSupportFragmentManager(), activity, fragments, titles));
        tabs.setViewPager(pager);
        // No idle runs between setViewPager and the tap, so the tabs must already exist once
        // setViewPager returns.
        tab(3).performClick();
        idle();
        assertEquals(3, pager.getCurrentItem());
        assertTrue(fragments.get(3).isAdded());
        assertEquals("已失效", tab(3).getText().toString());
    }
}
