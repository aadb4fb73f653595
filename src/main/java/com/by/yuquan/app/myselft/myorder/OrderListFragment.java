/*
 * Pages through one filtered order list. initData is the single entry point: it records the date
 * and platform filters and, once the view exists, sends a request tagged with a sequence number,
 * so replies to older requests are dropped. Scrolling to the bottom asks for page + 1 with the
 * same filters, gated by loading and hasMore, while searchFromTime and outside callers such as
 * FindOrderFragment restart at page 1. Calls made before the view exists only store the filters,
 * which onCreateView then uses for its first load.
 */
package com.by.yuquan.app.myselft.myorder;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.MyCommonAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 一页订单：type 1 我的订单、2 团队订单；status "all" 全部、"1" 已结算、"0" 已付款、"2" 已失效。
 * 按平台（orderType）、日期（time）与订单号（orderSn）筛选，滑到底加载下一页。
 */
public class OrderListFragment extends BaseFragment {
    private int type = 1;
    private String status = "all";
    /**
     * Last page that loaded successfully.
     */
    private int page = 1;
    /**
     * Date filter; it stays empty until a date is set through initData.
     */
    private String time = "";
    /**
     * Parsed from the static selection when the fragment is constructed, so that value must be an
     * integer string; "0" means all platforms.
     */
    private int orderType = Integer.parseInt(MyOrderMainActivity.ORDER_TYPE_INTO);
    /**
     * Package-visible so that FindOrderFragment can set it; it is sent with every request,
     * including page loads from scrolling.
     */
    String orderSn = "";
    private boolean loading = false;
    private boolean hasMore = true;
    /**
     * Incremented for each request; a reply whose captured value differs is stale.
     */
    private int requestSeq = 0;
    private final ArrayList<HashMap> orders = new ArrayList<>();
    private MyCommonAdapter<HashMap> adapter;
    private TextView nodata;

    /**
     * Needed when the system recreates the fragment; such an instance falls back to type 1 and
     * status "all".
     */
    public OrderListFragment() {
    }

    @SuppressLint("ValidFragment")
    public OrderListFragment(int type, String status) {
        this.type = type;
        this.status = status;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.orderlistfragment_layout, null);
        nodata = mView.findViewById(R.id.tv_nodata_txt);
        RecyclerView listView = mView.findViewById(R.id.order_listview);
        adapter = new MyCommonAdapter<HashMap>(getContext(), R.layout.item_order_layout, orders, new MyCommonAdapter.MyCommonListenner<HashMap>() {
            @Override
            public void convert(ViewHolder holder, HashMap order, int position) {
                holder.setText(R.id.order_title, String.valueOf(order.get("title")));
                holder.setText(R.id.order_sn, "订单号：" + order.get("order_sn"));
                holder.setText(R.id.order_price, "付款金额 ¥" + order.get("pay_price"));
                holder.setText(R.id.order_commission, "预估收益 ¥" + order.get("commission"));
                holder.setText(R.id.order_status, String.valueOf(order.get("status_text")));
                holder.setText(R.id.order_time, String.valueOf(order.get("created_at")));
                Glide.with(getContext()).load(String.valueOf(order.get("thumb"))).into((ImageView) holder.getView(R.id.order_img));
            }
        });
        listView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        listView.setAdapter(adapter);
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                if (dy > 0 && !recyclerView.canScrollVertically(1) && hasMore && !loading) {
                    initData(page + 1, time, orderType, false);
                }
            }
        });
        // Uses the filters recorded by any earlier initData call made while the view was missing.
        initData(1, time, orderType, true);
        return mView;
    }

    /**
     * Keeps the platform and order number and changes only the date.
     */
    public void searchFromTime(String selectTime) {
        initData(1, selectTime, orderType, true);
    }

    /**
     * 加载第 page 页；isRefresh 时清掉已显示的订单。视图未建时只记下条件，建好后再加载。
     */
    public void initData(int page, String time, int orderType, boolean isRefresh) {
        this.time = time;
        this.orderType = orderType;
        // Without a view, loading is left unchanged and no request is made.
        if (mView == null) {
            return;
        }
        loading = true;
        final int seq = ++requestSeq;
        MySelfService.getInstance(getContext()).getOrderList(page, type, status, orderType, time, orderSn, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                // A stale reply leaves loading set; the newest reply clears it.
                if (seq != requestSeq) {
                    return;
                }
                loading = false;
                ArrayList list = (ArrayList) result.get("data");
                // Updated on success only, so a failed next page is retried on the next scroll.
                OrderListFragment.this.page = page;
                if (isRefresh) {
                    orders.clear();
                }
                // A null or empty page ends scroll paging until a later reply has items.
                hasMore = list != null && list.size() > 0;
                if (list != null) {
                    orders.addAll(list);
                }
                adapter.notifyDataSetChanged();
                nodata.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
            }

            @Override
            public void fail(HashMap result) {
                if (seq != requestSeq) {
                    return;
                }
                loading = false;
                // On failure, whatever is already shown stays in place.
                nodata.setVisibility(orders.isEmpty() ? View.VISIBLE : View.GONE);
            }
        }, this));
    }
}
