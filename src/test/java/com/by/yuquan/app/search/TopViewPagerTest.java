/*
 * Fills AppApplication.HOMEN_CHILD_CONTENT with a hand-built config before HomeActivity is built.
 * It then checks the channel strip's tabs and lead-page goods, the menu grid that jumps to a tab,
 * the bus message that returns to the first tab, and the strip's EventBus registration across the
 * page's life. The global is static and each test assigns its own before opening the page, so no
 * test depends on what an earlier one left behind.
 */
package com.by.yuquan.app.search;

import android.content.Intent;
import android.os.Message;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.GridView;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.PageRecyclerViewAdapter;
import com.by.yuquan.app.component.TopViewPager;
import com.by.yuquan.app.home.HomeActivity;
import com.bycc.smarttablayput.SmartTabLayoutRecyclerView;
import com.google.gson.Gson;

import org.greenrobot.eventbus.EventBus;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

/** The home channel strip (TopViewPager) as the home page builds it from its config. */
@RunWith(RobolectricTestRunner.class)
public class TopViewPagerTest extends SearchTestBase {

    /**
     * Gson's lenient parsing accepts these single quotes and bare names. %s takes the strip type,
     * "1" or "2" below.
     */
    private static final String STRIP = "{name:'edit-top-viewpager',params:{type:'%s',bgColor:'#E82C2A',bgSecondColor:'#FF5847',"
            + "color:'#FFFFFF',activeColor:'#FFEE00'}}";

    @Test
    public void channelStrip() {
        // The second config entry is a goods list linked to category cat_5.
        AppApplication.HOMEN_CHILD_CONTENT = new Gson().fromJson("[" + String.format(STRIP, "1")
                + ",{name:'edit-goods-list',params:{link:{url:'/list?type=cat_5',type:'1'}}}]", ArrayList.class);
        HomeActivity activity = open(HomeActivity.class, new Intent());
        RecyclerView pages = activity.findViewById(R.id.home_viewpager);
        // The adapter is attached once the channels arrive, so it may still be null right after
        // open.
        waitUntil("pages", () -> pages.getAdapter() != null);
        PageRecyclerViewAdapter adapter = (PageRecyclerViewAdapter) pages.getAdapter();
        List<String> tabs = new ArrayList<>();
        for (int i = 0; i < adapter.getItemCount(); i++) {
            tabs.add(adapter.getPageTitle(i).toString());
        }
        // The lead tab 精选 is followed by the five channels from the backend replacement.
        assertEquals(Arrays.asList("精选", "女装", "美食", "数码", "家居", "美妆"), tabs);

        RecyclerView lead = activity.findViewById(R.id.home_index_listview);
        // More goods may load later, so only the first three are compared.
        waitUntil("lead page goods", () -> titles(lead).size() >= 3);
        assertEquals(Arrays.asList("碎花雪纺连衣裙夏季新款", "纯棉宽松短袖T恤女", "每日坚果混合果仁30包"), titles(lead).subList(0, 3));

        click(activity.findViewById(android.R.id.content), R.id.home_menu_layout);
        View menu = activity.findViewById(R.id.menu_grid_layout);
        assertEquals(View.VISIBLE, menu.getVisibility());
        GridView grid = activity.findViewById(R.id.menu_gridview);
        // There are five entries, one per channel, and 精选 is not among them.
        assertEquals(5, grid.getAdapter().getCount());
        // Grid position 2 is the third channel, 数码. Because the strip puts 精选 at index 0, it
        // should become strip item 3.
        grid.performItemClick(grid.getChildAt(2), 2, 2);
        // performItemClick does not go through the click helper, so the screen is settled here.
        settle();
        SmartTabLayoutRecyclerView strip = activity.findViewById(R.id.home_tablayout);
        assertEquals(3, strip.getCurrentItem());
        assertEquals(View.GONE, menu.getVisibility());
        // titles(pages) reads every visible page's list, so this waits until the 数码 page shows its
        // goods.
        waitUntil("数码 goods", () -> titles(pages).contains("无线蓝牙耳机降噪"));

        // The strip is expected to handle a bus Message whose what is 11 by going back to tab 0.
        // settle lets any posted work run before the check.
        Message tabTappedAgain = new Message();
        tabTappedAgain.what = 11;
        EventBus.getDefault().post(tabTappedAgain);
        settle();
        assertEquals(0, strip.getCurrentItem());
    }

    /** A new goods list whose link is a template (link type 12): the template's activity goods lead the strip. */
    @Test
    public void leadPageFromTemplateLink() {
        // A type "2" strip whose goods-list link has type 12 and points at a template URL with its
        // own query.
        AppApplication.HOMEN_CHILD_CONTENT = new Gson().fromJson("[" + String.format(STRIP, "2")
                + ",{name:'edit-new-goods-list',params:{link:{url:'http://h5/goodsListTemplate1.html?platform=tb&type=2&cid=',type:'12'}}}]",
                ArrayList.class);
        HomeActivity activity = open(HomeActivity.class, new Intent());
        // The lead page's list is created only after the strip builds its pages, so it is waited
        // for before lookup.
        waitUntil("lead page", () -> activity.findViewById(R.id.home_index_listview) != null);
        RecyclerView lead = activity.findViewById(R.id.home_index_listview);
        waitUntil("lead page goods", () -> titles(lead).size() == 3);
        assertEquals(Arrays.asList("纯棉宽松短袖T恤女", "每日坚果混合果仁30包", "天猫超市 乌龙茶饮料整箱"), titles(lead));
    }

    /** The strip hears the bus while it is on screen, and lets go of it when the home page closes. */
    @Test
    public void stripLeavesTheBusWithItsPage() {
        AppApplication.HOMEN_CHILD_CONTENT = new Gson().fromJson("[" + String.format(STRIP, "1") + "]", ArrayList.class);
        // The controller is kept so the test can drive pause, stop and destroy itself.
        ActivityController<HomeActivity> page = Robolectric.buildActivity(HomeActivity.class).setup();
        waitUntil("strip", () -> page.get().findViewById(R.id.home_tablayout) != null);
        View strip = page.get().findViewById(R.id.home_tablayout);
        // The view with home_tablayout sits inside the TopViewPager, and it is the TopViewPager
        // that registers on the bus, so the loop climbs to it.
        while (!(strip instanceof TopViewPager)) {
            strip = (View) strip.getParent();
        }
        assertTrue(EventBus.getDefault().isRegistered(strip));
        // Once destroyed, the strip must no longer be registered, so a closed page leaves no
        // subscriber on the shared default bus.
        page.pause().stop().destroy();
        assertFalse(EventBus.getDefault().isRegistered(strip));
    }
}
