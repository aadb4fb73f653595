/*
 * Checks rules of the goods lists that need no full search flow. These are which detail screen a
 * goods type opens, how a reused row shows new goods, and what an empty or failed first page
 * shows. The first two tests drive SearchRsultListAdapter1 by hand, creating and binding one row
 * holder inside a HomeMainSearchActivity. The last two open HomeSearchActivity and wait for the
 * page state.
 */
package com.by.yuquan.app.search;

import android.content.Intent;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.FrameLayout;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.SearchRsultListAdapter1;
import com.by.yuquan.app.home.search.HomeMainSearchActivity;
import com.by.yuquan.app.home.search.HomeSearchActivity;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopKaoLaInfoactivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.shopinfo.ShopSuNingInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.app.shopinfo.ShopWphInfoActivity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.HashMap;
import java.util.List;

import static org.junit.Assert.assertEquals;

/** Rules under the goods lists: which detail screen a goods type opens, the empty and the failed first page. */
@RunWith(RobolectricTestRunner.class)
public class GoodsListRulesTest extends SearchTestBase {

    @Test
    public void detailScreenByGoodsType() {
        // The activity only hosts the adapter and receives the started detail intents.
        HomeMainSearchActivity activity = open(HomeMainSearchActivity.class, new Intent());
        // Types pair by index with the screens below: 11 and 12 open ShopTaobaoInfoactivity, 21
        // ShopJingDongInfoactivity, 31 ShopPddInfoactivity, 41 ShopWphInfoActivity, 51
        // ShopKaoLaInfoactivity and 61 ShopSuNingInfoactivity. The unlisted 99 also opens
        // ShopTaobaoInfoactivity.
        List<String> types = Arrays.asList("11", "12", "21", "31", "41", "51", "61", "99");
        List<Class<?>> screens = Arrays.asList(ShopTaobaoInfoactivity.class, ShopTaobaoInfoactivity.class, ShopJingDongInfoactivity.class,
                ShopPddInfoactivity.class, ShopWphInfoActivity.class, ShopKaoLaInfoactivity.class, ShopSuNingInfoactivity.class,
                ShopTaobaoInfoactivity.class);
        for (int i = 0; i < types.size(); i++) {
            HashMap goods = new HashMap();
            goods.put("origin_id", "g" + types.get(i));
            // Each type is given as a double's text, such as "11.0", so the choice of screen is
            // checked for numeric text and not only for exact strings.
            goods.put("type", types.get(i) + ".0");
            goods.put("title", "goods");
            // Position 0 holds a blank entry and the goods sit at 1, the position that is bound
            // and tapped.
            SearchRsultListAdapter1 adapter = new SearchRsultListAdapter1(activity, new ArrayList(Arrays.asList("", goods)));
            // The holder is created for row 1's view type, so it gets the goods row layout.
            RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(1));
            adapter.onBindViewHolder(holder, 1);
            holder.itemView.findViewById(R.id.item_Layout).performClick();
            // The started intent names the screen for this type and carries the same goods map
            // under "good".
            Intent detail = nextStarted(activity);
            assertEquals(screens.get(i).getName(), detail.getComponent().getClassName());
            assertEquals(goods, detail.getSerializableExtra("good"));
        }
    }

    /** A list row bound again for other goods shows what the first goods hid. */
    @Test
    public void reusedRowShowsTheNextGoods() {
        HomeMainSearchActivity activity = open(HomeMainSearchActivity.class, new Intent());
        HashMap noId = new HashMap();
        noId.put("title", "无编号");
        noId.put("type", "61");
        HashMap goods = new HashMap();
        goods.put("origin_id", "g1");
        goods.put("type", "11");
        goods.put("title", "goods");
        ArrayList rows = new ArrayList(Arrays.asList("", noId));
        SearchRsultListAdapter1 adapter = new SearchRsultListAdapter1(activity, rows);
        RecyclerView.ViewHolder holder = adapter.onCreateViewHolder(new FrameLayout(activity), adapter.getItemViewType(1));
        // The first bind uses goods without an origin_id.
        adapter.onBindViewHolder(holder, 1);
        // Replacing the entry and binding the same holder again stands for a row reused by the
        // RecyclerView.
        rows.set(1, goods);
        adapter.onBindViewHolder(holder, 1);
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.item_Layout).getVisibility());
        assertEquals(View.VISIBLE, holder.itemView.findViewById(R.id.good_yishou).getVisibility());
    }

    @Test
    public void emptyCategoryShowsNoGoods() {
        // The test backend has no goods for type 41 with cid 3, so the empty view replaces the
        // list.
        HomeSearchActivity activity = open(HomeSearchActivity.class, new Intent().putExtra("type", "41").putExtra("name", "唯品会数码").putExtra("cid", "3"));
        waitUntil("no goods", () -> activity.findViewById(R.id.nomessage_layout).getVisibility() == View.VISIBLE);
        assertEquals(View.GONE, activity.findViewById(R.id.search_result_listview).getVisibility());
    }

    @Test
    public void failedFirstPageShowsRetry() {
        // With the backend stopped, the request for the first page fails.
        backend.stop();
        HomeSearchActivity activity = open(HomeSearchActivity.class, new Intent().putExtra("type", "1").putExtra("name", "女装"));
        // The goods area is hidden and the failure view is shown in its place.
        waitUntil("failure page", () -> activity.findViewById(R.id.coordinatorlayout).getVisibility() == View.GONE);
        assertEquals(View.VISIBLE, activity.findViewById(R.id.loadviewfailfragment).getVisibility());
    }
}
