/*
 * Robolectric test of the goods-list adapters. AdapterUtils.getGoodListAdapter is expected to pick
 * the adapter class from AppApplication.USER_CONFIG, a caller-supplied callback fills the header
 * view holder, and setGride notifies registered observers once. USER_CONFIG is static, so tearDown
 * resets it after the test.
 */
package com.by.yuquan.app.adapter;

import android.app.Activity;
import android.support.v7.widget.RecyclerView;
import android.widget.TextView;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.adapter.base.AdapterUtils;
import com.by.yuquan.app.adapter.base.BaseGoodListAdapter;
import com.by.yuquan.app.adapter.base.TopViewHolder;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.HashMap;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

/**
 * The goods lists of the search pages: the list style the app config picks, the header the page fills
 * itself, and the switch to the grid.
 */
@RunWith(RobolectricTestRunner.class)
public class GoodListAdapterTest {

    @After
    public void tearDown() {
        // Without this reset the list style set in the test would carry over into later tests in
        // the same process.
        AppApplication.USER_CONFIG = null;
    }

    @Test
    public void configPicksTheListStyleAndThePageFillsTheHeader() {
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        ArrayList list = new ArrayList();
        list.add("");
        // With USER_CONFIG still null, the first list style is expected.
        assertTrue(AdapterUtils.getGoodListAdapter(activity, list) instanceof SearchRsultListAdapter1);
        HashMap<String, String> config = new HashMap<>();
        config.put("GOODS_LIST_STYLE", "2");
        AppApplication.USER_CONFIG = config;
        assertTrue(AdapterUtils.getGoodListAdapter(activity, list) instanceof SearchRsultListAdapter2);

        BaseGoodListAdapter adapter = new SearchRsultListAdapter1(activity, list);
        adapter.setBindTopViewInterface(holder -> {
            TextView banner = new TextView(activity);
            banner.setText("活动头图");
            holder.list_top_base_view.addView(banner);
        });
        RecyclerView parent = new RecyclerView(activity);
        // View type 0 is expected to give the header holder, and creating it runs the callback set
        // just above.
        TopViewHolder header = (TopViewHolder) adapter.onCreateViewHolder(parent, 0);
        assertEquals("活动头图", ((TextView) header.list_top_base_view.getChildAt(0)).getText().toString());

        // A one-element array lets the anonymous observer change the count.
        int[] changes = {0};
        adapter.registerAdapterDataObserver(new RecyclerView.AdapterDataObserver() {
            @Override
            public void onChanged() {
                changes[0]++;
            }
        });
        // Switching to the grid should report exactly one full data change.
        adapter.setGride(true);
        assertEquals("the rows are laid out again in grid form", 1, changes[0]);
    }
}
