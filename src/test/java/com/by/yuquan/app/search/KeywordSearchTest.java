/*
 * Drives the main search screen by typing a keyword and tapping submit, then reads the result list
 * that takes its place. The tests cover the history, a keyword passed in the intent, platform
 * results, in-site and coupon-only filtering, the sort tabs and the price popup. Each test opens a
 * fresh screen with open, while the base class starts a new backend replacement before each test
 * and stops it after. search must run before waitForGoods or titles(list), because search is what
 * sets the list field.
 */
package com.by.yuquan.app.search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.home.search.HomeMainSearchActivity;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.base.greendao.entity.DbManager;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;
import static org.robolectric.Shadows.shadowOf;

/** Keyword search: HomeMainSearchActivity, then SearchResultFragment's results. */
@RunWith(RobolectricTestRunner.class)
public class KeywordSearchTest extends SearchTestBase {

    /**
     * Reassigned by every test, and within a loop in couponOnlyCarriesToTheNextSearch, so it
     * always refers to the screen opened last.
     */
    private HomeMainSearchActivity activity;
    /**
     * Looked up again after every submit rather than once, so it refers to the list the latest
     * search shows.
     */
    private RecyclerView list;

    /**
     * Does not wait for results. click only settles for a short while, so callers follow with
     * waitForGoods before reading the list.
     */
    private void search(String keyword) {
        ((EditText) activity.findViewById(R.id.search_edit)).setText(keyword);
        click(activity.findViewById(android.R.id.content), R.id.search_submit_text);
        list = activity.findViewById(R.id.search_result_listview);
    }

    /**
     * Waits for an exact count, so it also waits for the previous page to be replaced when the
     * counts differ. For example, after "耳机" shows 1 goods, searching "女" waits until 2 are shown.
     */
    private void waitForGoods(int count) {
        waitUntil(count + " goods", () -> titles(list).size() == count);
    }

    /**
     * Compared against joined strings such as "女|耳机", where the newest keyword comes first, as
     * searchAndHistory expects.
     */
    private String history() {
        return HomeSearchFragmentTest.texts(activity.findViewById(R.id.history_list));
    }

    /** Taobao, whole network; the keyword goes into the history, which opens the search again. */
    @Test
    public void searchAndHistory() {
        activity = open(HomeMainSearchActivity.class, new Intent());
        search("耳机");
        waitForGoods(1);
        assertEquals(Arrays.asList("无线蓝牙耳机降噪"), titles(list));
        search("女");
        waitForGoods(2);
        // Going back from the results brings up the history view, which should now hold both
        // keywords.
        activity.onBackPressed();
        waitUntil("history", () -> history().equals("女|耳机"));
        ((ViewGroup) activity.findViewById(R.id.history_list)).getChildAt(1).performClick();
        waitForGoods(1);
        assertEquals("耳机", ((EditText) activity.findViewById(R.id.search_edit)).getText().toString());
    }

    /** Opened by the clipboard smart search with its text: the search runs at once. */
    @Test
    public void keywordGiven() {
        activity = open(HomeMainSearchActivity.class, new Intent().putExtra("keyword", "耳机"));
        // The screen searches by itself here, so no search() call sets the field. The lambda
        // assigns it, and the null check covers polls made before the result list exists.
        waitUntil("goods", () -> (list = activity.findViewById(R.id.search_result_listview)) != null && titles(list).size() == 1);
        assertEquals(Arrays.asList("无线蓝牙耳机降噪"), titles(list));
    }

    /** Opened from JD's channel page (type 1): JD goods, which open JD's detail screen. */
    @Test
    public void platformSearch() {
        activity = open(HomeMainSearchActivity.class, new Intent().putExtra("type", 1));
        search("耳机");
        waitForGoods(1);
        assertEquals(Arrays.asList("头戴式蓝牙耳机"), titles(list));
        // The tap's Intent is read from the Robolectric shadow, so the detail screen is recorded
        // rather than launched.
        list.getChildAt(1).findViewById(R.id.item_Layout).performClick();
        assertEquals(ShopJingDongInfoactivity.class.getName(), nextStarted(activity).getComponent().getClassName());
    }

    /** In-site search (the 全网/站内 switch) keeps only the goods the app holds a coupon for. */
    @Test
    public void inSiteSearch() {
        activity = open(HomeMainSearchActivity.class, new Intent());
        search("女");
        waitForGoods(2);
        // After the switch the label offers to switch back. Both "女" goods stay, since each has a
        // coupon.
        click(activity.findViewById(android.R.id.content), R.id.quanwang_search_layout);
        assertEquals("切换全网搜", ((TextView) activity.findViewById(R.id.quanwang_search_txt)).getText().toString());
        waitForGoods(2);
        // "耳机" has no in-site match, so the guess-you-like block is expected instead of any
        // results.
        search("耳机");
        View youLove = activity.findViewById(R.id.youlove_layout);
        waitUntil("nothing in-site", () -> youLove.getVisibility() == View.VISIBLE);
    }

    /** Coupon-only drops goods without a coupon; with none left, "guess you like" shows best sellers. */
    @Test
    public void couponOnly() {
        activity = open(HomeMainSearchActivity.class, new Intent());
        search("耳机");
        waitForGoods(1);
        // The only "耳机" goods has no coupon, so ticking coupon-only leaves no results.
        click(activity.findViewById(android.R.id.content), R.id.rl_check_layout);
        View youLove = activity.findViewById(R.id.youlove_layout);
        waitUntil("guess you like", () -> youLove.getVisibility() == View.VISIBLE);
        RecyclerView liked = youLove.findViewById(R.id.shop_tuijian_listview);
        // The liked list loads on its own request, so it gets a separate wait.
        waitUntil("liked goods", () -> !titles(liked).isEmpty());
        assertEquals("天猫超市 乌龙茶饮料整箱", titles(liked).get(0));
    }

    /** The coupon-only choice carries to the next search screen, ticked and unticked. */
    @Test
    public void couponOnlyCarriesToTheNextSearch() throws InterruptedException {
        // The two passes depend on each other. The first tap ticks the saved choice, so the second
        // pass starts ticked and its tap unticks it; the check after each pass expects true and
        // then false.
        for (boolean ticked : new boolean[]{true, false}) {
            activity = open(HomeMainSearchActivity.class, new Intent());
            search("耳机");
            click(activity.findViewById(android.R.id.content), R.id.rl_check_layout);
            // The app drops a tap within a second of the last one (here and in the next test).
            Thread.sleep(1000);
            // A new screen reads the saved choice when it opens, and this is what the assertion
            // below checks.
            activity = open(HomeMainSearchActivity.class, new Intent());
            search("耳机");
            assertEquals(ticked, ((CheckBox) activity.findViewById(R.id.isshow_coupon_outside)).isChecked());
        }
    }

    /** Types 1-3: 券后价 5 then 4, 销量 2 then 3; 综合 offers 0, 3, 4 while 佣金 is hidden. */
    @Test
    public void sortTabs() {
        activity = open(HomeMainSearchActivity.class, new Intent());
        search("女");
        waitForGoods(2);
        View root = activity.findViewById(android.R.id.content);
        // Must hold before any tab is tapped: the commission tab is hidden for this search.
        assertEquals(View.GONE, activity.findViewById(R.id.search_result_yjbl_layout).getVisibility());
        click(root, R.id.search_result_xl_layout);
        waitForGoods(2);
        assertEquals("纯棉宽松短袖T恤女", titles(list).get(0));
        // After the price tab the more expensive dress leads (compare the low-to-high option
        // below).
        click(root, R.id.search_result_qhj_layout);
        waitForGoods(2);
        assertEquals("碎花雪纺连衣裙夏季新款", titles(list).get(0));

        click(root, R.id.search_result_zh_layout);
        // The comprehensive tab opens a PopupWindow rather than sorting, and the shadow
        // application hands back the one shown last.
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        ViewGroup items = popup.getContentView().findViewById(R.id.popup_items_layout);
        assertEquals("综合排序|销量从低到高|券后价从低到高", HomeSearchFragmentTest.texts(items));
        // Child 2 is the third option, price after coupon from low to high. It puts 纯棉 first, so
        // the earlier price tab sorted from high to low.
        items.getChildAt(2).performClick();
        waitForGoods(2);
        assertEquals("纯棉宽松短袖T恤女", titles(list).get(0));
    }

    /** The price range: both prices narrow the goods, reset (-1) clears them, an empty confirm (-2) clears and closes. */
    @Test
    public void priceFilter() {
        activity = open(HomeMainSearchActivity.class, new Intent());
        search("女");
        waitForGoods(2);
        click(activity.findViewById(android.R.id.content), R.id.search_result_shaixuan_layout);
        PopupWindow popup = shadowOf(RuntimeEnvironment.getApplication()).getLatestPopupWindow();
        View content = popup.getContentView();
        ((EditText) content.findViewById(R.id.price_min_edit)).setText("50");
        ((EditText) content.findViewById(R.id.price_max_edit)).setText("80");
        // Between 50 and 80 only the dress remains, and confirming also closes the popup.
        click(content, R.id.shaixuan_ok_btn);
        waitForGoods(1);
        assertEquals(Arrays.asList("碎花雪纺连衣裙夏季新款"), titles(list));
        assertEquals(false, popup.isShowing());

        // The test keeps using popup and content from the first opening, so it expects the screen
        // to reuse one popup instance.
        click(activity.findViewById(android.R.id.content), R.id.search_result_shaixuan_layout);
        // Reset brings back both goods but keeps the popup open, as the check two lines below
        // shows.
        click(content, R.id.shaixuan_reset_btn);
        waitForGoods(2);
        assertEquals(true, popup.isShowing());
        // With both fields now empty, confirming only closes the popup.
        click(content, R.id.shaixuan_ok_btn);
        assertEquals(false, popup.isShowing());
    }

    /** A keyword is kept once however often it is searched; 清空 empties the history. */
    @Test
    public void historyKeptOnce() {
        activity = open(HomeMainSearchActivity.class, new Intent());
        search("耳机");
        waitForGoods(1);
        search("耳机");
        waitForGoods(1);
        activity.onBackPressed();
        waitUntil("history", () -> history().equals("耳机"));
        // Counting the rows in the database proves that the keyword is stored once, not just shown
        // once.
        assertEquals(1, DbManager.getInstance(activity).getDaoSession().getHistoricalRecordDao().count());
        // click settles, so the cleared list can be read at once without a wait.
        click(activity.findViewById(android.R.id.content), R.id.history_clear);
        assertEquals("", history());
    }
}
