/*
 * Lists the products of one shop by querying the goods list with the shop name and the platform
 * type taken from the extras. onCreate reads the extras and shows the scores parsed from the obj
 * JSON. It then seeds the list with a header slot and triggers the first loadGoods; the scroll
 * listener calls loadGoods again at the bottom. The loading and hasMore flags, together with page,
 * keep requests one at a time and stop after the first empty page.
 */
package com.by.yuquan.app.shopinfo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.base.AdapterUtils;
import com.by.yuquan.app.adapter.base.BaseGoodListAdapter;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.JsonUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 店铺的全部商品：extras shopName（标题）、shopId、fromId（商品类型，如 11、12.0、21）和 obj（进店时那件商品的 JSON，
 * 显示它的店铺评分）。按店铺名在该平台的商品中查找，滑到底取下一页。
 */
public class ShopGoodsListActivity extends BaseActivity {

    /** 第 0 项是列表头部的位置，商品从第 1 项起 */
    private final ArrayList list = new ArrayList();
    private BaseGoodListAdapter adapter;
    private TextView emptyView;
    /**
     * type stays empty when fromId is missing or not a number.
     */
    private String shopName, type = "";
    private int page = 0;
    private boolean loading, hasMore = true;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shopgoodslistactivity_layout);
        shopName = getIntent().getStringExtra("shopName");
        // The literal text "null" counts as no name; an empty name makes loadGoods show the empty
        // view without querying.
        shopName = shopName == null || "null".equals(shopName) ? "" : shopName;
        setTitleName(shopName);
        try {
            // Parsing through Double turns "12.0" into "12"; if parsing fails, type keeps its
            // empty default.
            type = String.valueOf(Double.valueOf(getIntent().getStringExtra("fromId")).intValue());
        } catch (Exception e) {
        }
        showScores(getIntent().getStringExtra("obj"));
        emptyView = findViewById(R.id.shop_goods_empty);
        RecyclerView listView = findViewById(R.id.shop_goods_listview);
        listView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(this));
        // The placeholder fills position 0 for the header, which is why the empty checks below
        // compare the size against 1 rather than 0.
        list.add("");
        adapter = AdapterUtils.getGoodListAdapter(this, list);
        listView.setAdapter(adapter);
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // Only downward scrolls that cannot go any further trigger a load.
                if (dy > 0 && !recyclerView.canScrollVertically(1)) {
                    loadGoods();
                }
            }
        });
        loadGoods();
    }

    private void showScores(String goodsJson) {
        TextView scoreView = findViewById(R.id.shop_goods_score);
        try {
            // A missing JSON string or a missing shop object throws here, and the whole score row
            // is hidden.
            HashMap shop = (HashMap) ((HashMap) JsonUtils.stringToJsonObject(goodsJson)).get("shop");
            scoreView.setText("宝贝描述 " + shop.get("desc") + "    卖家服务 " + shop.get("serv") + "    物流服务 " + shop.get("lgst"));
        } catch (Exception e) {
            scoreView.setVisibility(View.GONE);
        }
    }

    private void loadGoods() {
        // Blocks overlapping requests from repeated scroll events, and stops once a page came back
        // empty.
        if (loading || !hasMore) {
            return;
        }
        if (TextUtils.isEmpty(shopName)) {
            emptyView.setVisibility(View.VISIBLE);
            return;
        }
        loading = true;
        // page counts the pages already received, so the first call asks for page 1.
        GoodService.getInstance(this).getGoodsList(page + 1, "", "0", type, shopName, "", new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                loading = false;
                ArrayList goods = new ArrayList();
                try {
                    goods = (ArrayList) ((HashMap) map.get("data")).get("goodsList");
                } catch (Exception e) {
                }
                if (goods == null) {
                    goods = new ArrayList();
                }
                // page advances even on an empty reply, but hasMore turns false at the same time,
                // so no further request is made.
                page++;
                hasMore = !goods.isEmpty();
                list.addAll(goods);
                adapter.notifyDataSetChanged();
                emptyView.setVisibility(list.size() > 1 ? View.GONE : View.VISIBLE);
            }

            @Override
            public void fail(HashMap map) {
                // A failure leaves page and hasMore unchanged, so the next scroll to the bottom
                // retries the same page.
                loading = false;
                emptyView.setVisibility(list.size() > 1 ? View.GONE : View.VISIBLE);
            }
        }, this));
    }
}
