/*
 * Opens HomeTabLayoutSearchActivity three ways: for a platform, for a channel list whose type
 * comes as a String, and for TKQ. It checks the pager tabs and the goods of the shown page against
 * the test backend. tabs waits for the pager's adapter and reads its titles. shownList then takes
 * the current page's view and waits for its list, so tests call it after tabs. Each test sets the
 * activity field before either helper reads it. The TKQ tests find the sort bar by walking up from
 * the list, then tap its tabs and its filter popup.
 */
package com.by.yuquan.app.search;

import android.content.Intent;
import android.support.v4.view.PagerAdapter;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.GridView;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.by.yuquan.app.R;
import com.by.yuquan.app.home.search.HomeMainSearchActivity;
import com.by.yuquan.app.home.search.HomeSearchActivity;
import com.by.yuquan.app.home.search.HomeTabLayoutSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A platform's channel tabs, and the TKQ goods (HomeTabLayoutSearchFragment in HomeTabLayoutSearchActivity). */
@RunWith(RobolectricTestRunner.class)
public class HomeTabLayoutSearchFragmentTest extends SearchTestBase {

    private HomeTabLayoutSearchActivity activity;

    /**
     * Returns the page titles once an adapter is set; String.valueOf turns a null title into
     * "null".
     */
    private List<String> tabs(int pagerId) {
        ViewPager pager = activity.findViewById(pagerId);
        waitUntil("tabs", () -> pager.getAdapter() != null);
        List<String> tabs = new ArrayList<>();
        PagerAdapter adapter = pager.getAdapter();
        for (int i = 0; i < adapter.getCount(); i++) {
            tabs.add(String.valueOf(adapter.getPageTitle(i)));
        }
        return tabs;
    }

    /** The shown page's goods list. */
    private RecyclerView shownList(int pagerId) {
        ViewPager pager = activity.findViewById(pagerId);
        // Casts the adapter to FragmentPagerAdapter and takes the view of the fragment that
        // getItem returns for the current index.
        View page = ((android.support.v4.app.FragmentPagerAdapter) pager.getAdapter()).getItem(pager.getCurrentItem()).getView();
        RecyclerView list = page.findViewById(R.id.search_result_listview);
        waitUntil("goods", () -> !titles(list).isEmpty());
        return list;
    }

    @Test
    public void platformChannels() {
        // Here the type comes as an int.
        activity = open(HomeTabLayoutSearchActivity.class, new Intent().putExtra("type", 2).putExtra("name", "京东"));
        assertEquals(Arrays.asList("全部", "数码", "家居", "美妆"), tabs(R.id.viewPager));
        // The group layout has at least one child once the channels have loaded.
        assertTrue(((LinearLayout) activity.findViewById(R.id.group)).getChildCount() > 0);
        assertEquals(Arrays.asList("京东自营 快充充电宝20000毫安", "四件套全棉床单被套", "头戴式蓝牙耳机"),
                titles(shownList(R.id.viewPager)).subList(0, 3));

        // The search button starts HomeMainSearchActivity with type 1 as an int extra.
        click(activity.findViewById(android.R.id.content), R.id.search_quxiao_btn);
        Intent search = nextStarted(activity);
        assertEquals(HomeMainSearchActivity.class.getName(), search.getComponent().getClassName());
        assertEquals(1, search.getIntExtra("type", -1));
    }

    /** Suning comes with type "61" as a String: its channels have no 全部 tab, and each shows its categories. */
    @Test
    public void channelCategories() {
        activity = open(HomeTabLayoutSearchActivity.class, new Intent().putExtra("type", "61").putExtra("cid", "61").putExtra("name", "苏宁"));
        // These channels have no 全部 tab, only the two channels.
        assertEquals(Arrays.asList("数码", "家居"), tabs(R.id.viewPager));
        RecyclerView list = shownList(R.id.viewPager);
        assertEquals(Arrays.asList("苏宁 电动牙刷声波"), titles(list));
        // Row 0 of the shown list holds the category grid and the banner, above the goods.
        GridView categories = list.getChildAt(0).findViewById(R.id.search_gridview);
        assertEquals(2, categories.getAdapter().getCount());
        assertEquals(View.VISIBLE, list.getChildAt(0).findViewById(R.id.bannerview).getVisibility());
        // Clicking the second category starts HomeSearchActivity with the same extras that
        // categoryKeywordGoods in HomeSearchFragmentTest opens with.
        categories.performItemClick(categories.getChildAt(1), 1, 1);
        Intent next = nextStarted(activity);
        assertEquals(HomeSearchActivity.class.getName(), next.getComponent().getClassName());
        assertEquals("充电", next.getStringExtra("keyword"));
        assertEquals("302", next.getStringExtra("second_cid"));
        assertTrue(next.getBooleanExtra("CenterTitle", false));
    }

    /** TKQ: one tab a category in key order; the first loads at once, sorts by c/t/p/v, filters by "high,low" ranges. */
    @Test
    public void tkqGoods() {
        activity = open(HomeTabLayoutSearchActivity.class, new Intent().putExtra("type", 5).putExtra("name", "拓客圈"));
        // One tab per category, in the categories' key order.
        assertEquals(Arrays.asList("今日爆款", "吃货必备", "数码潮品"), tabs(R.id.tkq_viewpager));
        RecyclerView list = shownList(R.id.tkq_viewpager);
        assertEquals(Arrays.asList("碎花雪纺连衣裙夏季新款", "纯棉宽松短袖T恤女"), titles(list));
        // Walks up from the list until a parent contains the TKQ sort bar, so the tap reaches the
        // bar of the shown page.
        View page = (View) list.getParent();
        while (page.findViewById(R.id.search_result_yjbl_layout2) == null) {
            page = (View) page.getParent();
        }
        click(page, R.id.search_result_yjbl_layout2);
        // The wait is on the count only; the new order is asserted after it.
        waitUntil("sorted", () -> titles(list).size() == 2);
        assertEquals(Arrays.asList("纯棉宽松短袖T恤女", "碎花雪纺连衣裙夏季新款"), titles(list));

        // The filter popup takes a low and a high price, and the range 30 to 100 leaves one goods.
        click(page, R.id.search_result_shaixuan_layout2);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ((EditText) popup.getContentView().findViewById(R.id.tkq_price_low_edit)).setText("30");
        ((EditText) popup.getContentView().findViewById(R.id.tkq_price_high_edit)).setText("100");
        popup.getContentView().findViewById(R.id.tkq_ok_btn).performClick();
        waitUntil("filtered", () -> titles(list).size() == 1);
        assertEquals(Arrays.asList("碎花雪纺连衣裙夏季新款"), titles(list));
    }

    /** A sort whose first page fails keeps the goods already shown. */
    @Test
    public void tkqFailedSortKeepsTheGoods() {
        activity = open(HomeTabLayoutSearchActivity.class, new Intent().putExtra("type", 5).putExtra("name", "拓客圈"));
        tabs(R.id.tkq_viewpager);
        RecyclerView list = shownList(R.id.tkq_viewpager);
        View page = (View) list.getParent();
        while (page.findViewById(R.id.search_result_yjbl_layout2) == null) {
            page = (View) page.getParent();
        }
        // Stopping the backend makes the sort's first page fail.
        backend.stop();
        click(page, R.id.search_result_yjbl_layout2);
        settle();
        // The list stays visible with the two titles it already had.
        assertEquals(View.VISIBLE, list.getVisibility());
        assertEquals(Arrays.asList("碎花雪纺连衣裙夏季新款", "纯棉宽松短袖T恤女"), titles(list));
    }
}
