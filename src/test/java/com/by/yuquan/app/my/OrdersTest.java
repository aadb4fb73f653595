/*
 * Checks the order screens with user 13800000001. MyOrderHomeActivity gets a two-kind menu through
 * its "obj" extra and routes each kind: the mall kind to a web page with its URL, the Taobao kind
 * to MyOrderMainActivity with notmenu set. MyOrderMainActivity's pages are the child fragments of
 * its first fragment; page 0 holds the user's own orders and page 1 the team's. The team filter
 * must not leak into a fresh screen's own orders. FindOrderActivity finds an order from any
 * platform by its number and shows the no-data view for an unknown one.
 */
package com.by.yuquan.app.my;

import android.content.Intent;
import android.support.v4.app.Fragment;
import android.support.v4.view.ViewPager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.myselft.myorder.FindOrderActivity;
import com.by.yuquan.app.myselft.myorder.MyOrderHomeActivity;
import com.by.yuquan.app.myselft.myorder.MyOrderMainActivity;
import com.by.yuquan.app.webview.AutoWebViewActivity1;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/** Orders: the order-kind menu, my orders and the team's, and finding an order by its number. */
@RunWith(RobolectricTestRunner.class)
public class OrdersTest extends ScreenTest {

    /**
     * Builds one menu entry in the shape the home screen reads from "obj": type, url and label
     * text.
     */
    private static HashMap<String, String> kind(String type, String url, String text) {
        HashMap<String, String> kind = new HashMap<>();
        kind.put("type", type);
        kind.put("url", url);
        kind.put("text", text);
        return kind;
    }

    /**
     * Returns null when no row is laid out yet, so a literal's equals in a wait is simply false
     * until the list fills.
     */
    private static String firstOrder(View page) {
        RecyclerView list = page.findViewById(R.id.order_listview);
        return list.getChildCount() == 0 ? null : ((TextView) list.getChildAt(0).findViewById(R.id.order_sn)).getText().toString();
    }

    @Test
    public void menuThenMyOrdersAndTheTeams() {
        backend.login("13800000001");
        ArrayList<HashMap<String, String>> menu = new ArrayList<>();
        // The Taobao kind has an empty url because it opens the native order list, not a web page.
        menu.add(kind("amoy", "", "淘宝订单"));
        menu.add(kind("bbc", backend.baseUrl + "/page/mall_order", "商城订单"));
        MyOrderHomeActivity home = Robolectric.buildActivity(MyOrderHomeActivity.class,
                new Intent(app, MyOrderHomeActivity.class).putExtra("obj", menu)).setup().get();
        assertEquals("淘宝订单", ((TextView) home.findViewById(R.id.taokeName)).getText().toString());
        // The menu has no third kind, so the oto row stays hidden.
        assertEquals(View.GONE, home.findViewById(R.id.oto_layout).getVisibility());
        click(home.findViewById(R.id.shangcheng_layout));
        Intent web = started(home);
        assertEquals(AutoWebViewActivity1.class.getName(), web.getComponent().getClassName());
        assertEquals(backend.baseUrl + "/page/mall_order", web.getStringExtra("url"));
        click(home.findViewById(R.id.taoke_layout));
        Intent orders = started(home);
        // The native order list is opened with notmenu set to true.
        assertTrue(orders.getBooleanExtra("notmenu", false));

        // The started intent is reused with the same menu added, so the main screen sees what the
        // home screen would pass on.
        MyOrderMainActivity main = Robolectric.buildActivity(MyOrderMainActivity.class, orders.putExtra("obj", menu)).setup().get();
        List<Fragment> pages = main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments();
        waitFor(() -> "订单号：TB20240001".equals(firstOrder(pages.get(0).getView())));

        click(main.findViewById(R.id.sousou_layout));
        assertEquals(FindOrderActivity.class.getName(), startedClass(main));
    }

    /**
     * Joins the number of each laid-out row, without its prefix and followed by a space, so three
     * rows give "TB20240001 JD20240002 PD20240003 ".
     */
    private static String orders(View page) {
        RecyclerView list = page.findViewById(R.id.order_listview);
        StringBuilder numbers = new StringBuilder();
        for (int i = 0; i < list.getChildCount(); i++) {
            numbers.append(((TextView) list.getChildAt(i).findViewById(R.id.order_sn)).getText().toString().replace("订单号：", "")).append(' ');
        }
        return numbers.toString();
    }

    /** My orders of every platform; the team's platform filter narrows the team's orders alone. */
    @Test
    @Config(qualifiers = "h900dp")
    public void myOrdersOfEveryPlatformWhateverTheTeamFilter() {
        backend.login("13800000001");
        MyOrderMainActivity main = Robolectric.buildActivity(MyOrderMainActivity.class).setup().get();
        List<Fragment> pages = main.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments();
        waitFor(() -> "TB20240001 JD20240002 PD20240003 ".equals(orders(pages.get(0).getView())));
        // The team's: the indirect fan's PDD order (the direct fan hides theirs); 京东 leaves none.
        ((ViewPager) main.findViewById(R.id.myorder_top_viewpager)).setCurrentItem(1);
        View team = pages.get(1).getView();
        waitFor(() -> "PD20240005 ".equals(orders(team)));
        click(team.findViewById(R.id.shaixuan_layout));
        // Child 1 of the popup's list is the 京东 entry of the platform filter.
        click(((RecyclerView) shadowOf(app).getLatestPopupWindow().getContentView().findViewById(R.id.oredtype_listview)).getChildAt(1));
        waitFor(() -> team.findViewById(R.id.tv_nodata_txt).isShown());

        MyOrderMainActivity again = Robolectric.buildActivity(MyOrderMainActivity.class).setup().get();
        List<Fragment> pagesAgain = again.getSupportFragmentManager().getFragments().get(0).getChildFragmentManager().getFragments();
        // A fresh screen still lists all three of the user's orders, so the team's filter has not
        // carried over.
        waitFor(() -> "TB20240001 JD20240002 PD20240003 ".equals(orders(pagesAgain.get(0).getView())));
    }

    @Test
    public void findAnOrderOfAnyPlatform() {
        backend.login("13800000001");
        FindOrderActivity screen = Robolectric.buildActivity(FindOrderActivity.class).setup().get();
        EditText number = screen.findViewById(R.id.order_sn_edt);
        number.setText("JD20240002");
        click(screen.findViewById(R.id.find_order_btn));
        // The JD number is found even though the screen is not limited to one platform.
        waitFor(() -> "订单号：JD20240002".equals(firstOrder(screen.findViewById(R.id.find_order_result))));
        number.setText("XX0");
        click(screen.findViewById(R.id.find_order_btn));
        // An unknown number leaves no result, so the no-data text shows.
        waitFor(() -> screen.findViewById(R.id.tv_nodata_txt).isShown());
    }
}
