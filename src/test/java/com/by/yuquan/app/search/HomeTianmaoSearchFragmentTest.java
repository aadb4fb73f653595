/*
 * Opens the type "9" search screen with a key and a name, waits for the backend replacement's
 * goods, then checks three things: the title bar, the order of the first page, and the order after
 * the price-after-coupon tab is tapped.
 */
package com.by.yuquan.app.search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.home.search.HomeTianmaoSearchActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.Arrays;

import static org.junit.Assert.assertEquals;

/** The Tmall page: HomeSearchFragment's sort bar and list under a collapsing header, as the router opens it (type "9"). */
@RunWith(RobolectricTestRunner.class)
public class HomeTianmaoSearchFragmentTest extends SearchTestBase {

    @Test
    public void tmallGoods() {
        HomeTianmaoSearchActivity activity = open(HomeTianmaoSearchActivity.class,
                new Intent().putExtra("type", "9").putExtra("key", "tmall_9").putExtra("name", "天猫"));
        RecyclerView list = activity.findViewById(R.id.search_result_listview);
        // Goods arrive asynchronously, so the list is polled before any assertion, and the test
        // fails with "goods" if nothing shows within 10 s.
        waitUntil("goods", () -> !titles(list).isEmpty());
        assertEquals("天猫", ((TextView) activity.findViewById(R.id.title_center)).getText().toString());
        assertEquals(Arrays.asList("天猫超市 乌龙茶饮料整箱", "保湿精华水补水套装", "折叠收纳箱大号三件套"), titles(list));

        // The count is three before and after the tap, so the next wait passes at once. The settle
        // inside waitUntil is what gives the re-sorted reply time to land, and the new first entry
        // shows that the sort took effect.
        click(activity.findViewById(android.R.id.content), R.id.search_result_qhj_layout);
        waitUntil("sorted", () -> titles(list).size() == 3);
        assertEquals("保湿精华水补水套装", titles(list).get(0));
        assertEquals(View.VISIBLE, activity.findViewById(R.id.paixu_layout_2).getVisibility());
    }
}
