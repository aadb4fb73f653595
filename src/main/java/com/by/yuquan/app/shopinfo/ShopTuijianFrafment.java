/*
 * Shows a recommendation list of products at the end of the detail page. onCreateView builds the
 * list with a header slot at position 0 and with nested scrolling turned off. initData fetches
 * page 1 of the goods list for the given platform and category, then replaces everything after the
 * header with the result.
 */
package com.by.yuquan.app.shopinfo;

import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.base.AdapterUtils;
import com.by.yuquan.app.adapter.base.BaseGoodListAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 为你推荐：详情页末尾的商品列表（按销量），点一个打开它的详情页。
 */
public class ShopTuijianFrafment extends BaseFragment {

    public RecyclerView shop_tuijian_listview;
    /** 第 0 项是商品列表的头部位置，商品从第 1 项起 */
    private final ArrayList list = new ArrayList();
    private BaseGoodListAdapter adapter;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.shoptuijianfrafment_layout, container, false);
        shop_tuijian_listview = mView.findViewById(R.id.shop_tuijian_listview);
        // With nested scrolling off, the list moves with the enclosing page instead of scrolling
        // on its own.
        shop_tuijian_listview.setNestedScrollingEnabled(false);
        shop_tuijian_listview.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        list.add("");
        adapter = AdapterUtils.getGoodListAdapter(getContext(), list);
        shop_tuijian_listview.setAdapter(adapter);
        return mView;
    }

    /**
     * type：平台（11 淘宝/天猫，21 京东，31 拼多多），cid：分类（空为全部）。每次调用都重新取第一页。
     */
    public void initData(String type, String cid) {
        GoodService.getInstance(getContext()).getGoodsList(1, cid, "4", type, "", "", new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // A reply without data throws before the list is touched, and the catch below
                // swallows it, so the old items stay.
                try {
                    ArrayList goods = (ArrayList) ((HashMap) map.get("data")).get("goodsList");
                    // Drops every item after the header; for example, size 21 shrinks to 1 and
                    // position 0 is kept. A null goods list leaves only the header.
                    list.subList(1, list.size()).clear();
                    if (goods != null) {
                        list.addAll(goods);
                    }
                    adapter.notifyDataSetChanged();
                } catch (Exception e) {
                }
            }

            @Override
            public void fail(HashMap map) {
            }
        }, this));
    }
}
