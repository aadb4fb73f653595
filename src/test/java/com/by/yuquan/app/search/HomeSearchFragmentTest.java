/*
 * Opens HomeSearchActivity with the intents the app's router builds and checks the goods that
 * HomeSearchFragment lists from the test backend. It covers titles by category, keyword and
 * platform, the order after each sort tab, the grid layout, paging by the footer, the detail
 * screen a row opens, and a list opened from a template link. openList opens the screen and waits
 * until titles show. It sets the activity and list fields that the helpers and every later step
 * read. Sort checks tap a tab inside the activity's content and wait again for titles.
 */
package com.by.yuquan.app.search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.app.home.search.HomeMainSearchActivity;
import com.by.yuquan.app.home.search.HomeSearchActivity;
import com.by.yuquan.app.home.search.HomeSearchFragment;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;

import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** A category's or platform's goods (HomeSearchFragment in HomeSearchActivity), opened with the router's extras. */
@RunWith(RobolectricTestRunner.class)
public class HomeSearchFragmentTest extends SearchTestBase {

    private HomeSearchActivity activity;
    private RecyclerView list;

    /**
     * Sets the shared fields, so each test calls it before sortBy or any assertion on list.
     */
    private void openList(Intent intent) {
        activity = open(HomeSearchActivity.class, intent);
        list = activity.findViewById(R.id.search_result_listview);
        waitUntil("goods", () -> !titles(list).isEmpty());
    }

    /**
     * Taps a sort tab and returns the titles once some show. In sortTabs a second tap of the same
     * tab gives a different first title.
     */
    private List<String> sortBy(int tab) {
        click(activity.findViewById(android.R.id.content), tab);
        waitUntil("sorted goods", () -> !titles(list).isEmpty());
        return titles(list);
    }

    @Test
    public void categoryGoods() {
        // The key, name and cid come as the router puts them, and the title bar shows the name.
        openList(new Intent().putExtra("type", "1").putExtra("key", "cat_1").putExtra("name", "女装").putExtra("cid", "1"));
        assertEquals("女装", ((TextView) activity.findViewById(R.id.title_center)).getText().toString());
        assertEquals(Arrays.asList("碎花雪纺连衣裙夏季新款", "纯棉宽松短袖T恤女"), titles(list));
    }

    /** A category tapped on a channel page: its keyword and second-level category across platforms. */
    @Test
    public void categoryKeywordGoods() {
        // No type is given, so the keyword and second_cid select the goods across platforms.
        openList(new Intent().putExtra("name", "充电").putExtra("keyword", "充电").putExtra("second_cid", "302").putExtra("cid", "3")
                .putExtra("CenterTitle", true));
        assertEquals(Arrays.asList("京东自营 快充充电宝20000毫安", "数据线三合一快充"), titles(list));
    }

    /** Type as an Integer, as the router's /list route gives it, reads the same as a String. */
    @Test
    public void typeGivenAsNumber() {
        // putExtra with an int stores an Integer, so this checks that the screen accepts the type
        // in either form.
        openList(new Intent().putExtra("type", 21).putExtra("name", "京东数码").putExtra("cid", "3").putExtra("CenterTitle", true));
        assertEquals(Arrays.asList("京东自营 快充充电宝20000毫安", "头戴式蓝牙耳机"), titles(list));
    }

    /** 券后价 2 then 1, 销量 4 then 7, 佣金 8 then 5, 综合's popup offers 0, 1, 2. */
    @Test
    public void sortTabs() {
        openList(new Intent().putExtra("type", "1").putExtra("name", "淘宝"));
        // Each tab is tapped twice, and each tap's first title is checked against the order that
        // the method's comment gives.
        assertEquals("保湿精华水补水套装", sortBy(R.id.search_result_qhj_layout).get(0));
        assertEquals("纯棉宽松短袖T恤女", sortBy(R.id.search_result_qhj_layout).get(0));
        assertEquals("天猫超市 乌龙茶饮料整箱", sortBy(R.id.search_result_xl_layout).get(0));
        assertEquals("无线蓝牙耳机降噪", sortBy(R.id.search_result_xl_layout).get(0));
        assertEquals("天猫超市 乌龙茶饮料整箱", sortBy(R.id.search_result_yjbl_layout).get(0));
        assertEquals("保湿精华水补水套装", sortBy(R.id.search_result_yjbl_layout).get(0));

        // The 综合 tab opens a popup instead of sorting at once; its items are read in order.
        click(activity.findViewById(android.R.id.content), R.id.search_result_zh_layout);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup items = popup.getContentView().findViewById(R.id.popup_items_layout);
        assertEquals("综合排序|券后价从低到高|券后价从高到低", texts(items));
        // Item 1, 券后价从低到高, reorders the goods.
        items.getChildAt(1).performClick();
        settle();
        waitUntil("sorted goods", () -> !titles(list).isEmpty());
        assertEquals("纯棉宽松短袖T恤女", titles(list).get(0));
    }

    /**
     * Joins the children's texts with "|" so the popup's item order is compared as one string; a
     * child that is not a TextView fails the cast.
     */
    static String texts(ViewGroup items) {
        StringBuilder text = new StringBuilder();
        for (int i = 0; i < items.getChildCount(); i++) {
            text.append(i == 0 ? "" : "|").append(((TextView) items.getChildAt(i)).getText());
        }
        return text.toString();
    }

    /** Grid rows hold two goods; 7 goods take 4 rows, the last with one. */
    @Test
    public void listGridSwitch() {
        openList(new Intent().putExtra("type", "1").putExtra("name", "淘宝"));
        click(activity.findViewById(android.R.id.content), R.id.search_result_chenged_layout);
        // One leading entry plus four rows of two for 7 goods equals 5; the adapter counts one
        // item more than that.
        assertEquals(1 + 4, list.getAdapter().getItemCount() - 1);
        // The first grid row pairs the first two goods.
        assertEquals(Arrays.asList("碎花雪纺连衣裙夏季新款", "纯棉宽松短袖T恤女"), titles(list).subList(0, 2));
        scrollToEnd(list);
        List<String> shown = titles(list);
        // The seventh goods sits alone in the last row.
        assertEquals("折叠收纳箱大号三件套", shown.get(shown.size() - 1));
    }

    /** 21 goods at 10 a page: the footer asks for pages 2 and 3, then shows that there are no more; after a sort, for page 2 again. */
    @Test
    public void loadMore() {
        openList(new Intent().putExtra("type", "0").putExtra("name", "全部"));
        // The fragment's list field is read directly; it keeps one entry before the goods, hence 1
        // + n.
        HomeSearchFragment fragment = (HomeSearchFragment) activity.getSupportFragmentManager().findFragmentById(R.id.fl_content);
        assertEquals(1 + 10, fragment.list.size());
        scrollToEnd(list);
        // Each scroll to the end asks for the next page: 10 more goods, then the last 1 of 21.
        waitUntil("page 2", () -> fragment.list.size() == 1 + 20);
        scrollToEnd(list);
        waitUntil("page 3", () -> fragment.list.size() == 1 + 21);
        scrollToEnd(list);
        // A further scroll finds no more pages, and the footer shows 没有更多了.
        assertTrue(shows(list, "没有更多了"));

        // A sort resets paging, so the list holds 10 again and the next scroll asks for page 2.
        click(activity.findViewById(android.R.id.content), R.id.search_result_qhj_layout);
        waitUntil("first page again", () -> fragment.list.size() == 1 + 10);
        scrollToEnd(list);
        waitUntil("page 2 after sorting", () -> fragment.list.size() == 1 + 20);
    }

    /**
     * Searches the tree for a view showing exactly this text. Visibility is checked at each level,
     * so a match counts only if it and every parent from the start view are VISIBLE.
     */
    static boolean shows(View view, String text) {
        if (view.getVisibility() != View.VISIBLE) {
            return false;
        }
        if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) {
            return true;
        }
        if (view instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) view).getChildCount(); i++) {
                if (shows(((ViewGroup) view).getChildAt(i), text)) {
                    return true;
                }
            }
        }
        return false;
    }

    @Test
    public void openGoodsDetail() {
        openList(new Intent().putExtra("type", "1").putExtra("key", "cat_1").putExtra("name", "女装").putExtra("cid", "1"));
        // Child 0 is the leading entry, so child 1 is the first goods row.
        list.getChildAt(1).findViewById(R.id.item_Layout).performClick();
        Intent detail = nextStarted(activity);
        assertEquals(ShopTaobaoInfoactivity.class.getName(), detail.getComponent().getClassName());
        // The goods map reaches the detail screen as a Serializable extra under "good".
        assertEquals("610001", ((HashMap) detail.getSerializableExtra("good")).get("origin_id"));
    }

    /**
     * A goods-list template link from the home config: the router fetches the page config, then opens the list of
     * the platform's goods of that activity type, with no sort bar and the coupon hidden as the link says.
     */
    @Test
    public void activityGoods() {
        HomeMainSearchActivity host = open(HomeMainSearchActivity.class, new Intent());
        // Gson's default lenient reading accepts the unquoted keys and single quotes, producing
        // the LinkedTreeMap that startActivity takes.
        ActivityManager.getInstance().startActivity(host, new Gson().fromJson("{url:'http://h5.test/goodsListTemplate1.html?"
                + "platform=tb&apiplatform=&type=1&cid=',type:'12',formpage:'zixuanview_v2',title:'活动',isShowCoupon:'0',"
                + "isshow_commission_money:'1'}", LinkedTreeMap.class));
        // The one-slot array lets the lambda keep the intent it finds, since a captured local must
        // be effectively final.
        Intent[] opened = new Intent[1];
        // The router starts the list only after fetching the page config, so the intent is polled.
        waitUntil("the template list", () -> (opened[0] = nextStarted(host)) != null);
        openList(opened[0]);
        assertEquals(Arrays.asList("碎花雪纺连衣裙夏季新款", "每日坚果混合果仁30包", "保湿精华水补水套装"), titles(list));
        // The link's screen has no sort bar; isShowCoupon 0 hides the coupon amount, while
        // isshow_commission_money 1 leaves yuguzhuang visible.
        assertEquals(View.GONE, activity.findViewById(R.id.paixu_layout_2).getVisibility());
        assertEquals(View.GONE, list.getChildAt(1).findViewById(R.id.goods_coupon_money).getVisibility());
        assertEquals(View.VISIBLE, list.getChildAt(1).findViewById(R.id.yuguzhuang).getVisibility());
    }
}
