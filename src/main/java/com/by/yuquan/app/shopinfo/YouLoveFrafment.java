/*
 * Shows a message line above a goods list and fetches the goods once, on the first layout pass in
 * which the view is on screen. onCreateView gives the list an empty-string first entry, and the
 * layout listener then calls initData. The reply's goods are appended on the main thread before
 * the adapter redraws.
 */
package com.by.yuquan.app.shopinfo;

import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.ViewTreeObserver;
import android.widget.TextView;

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
 * 猜你喜欢：搜不到商品时显示的提示与热销商品（按销量）。第一次显示出来时才去取商品。
 */
public class YouLoveFrafment extends BaseFragment {

    public RecyclerView shop_tuijian_listview;
    private TextView youlove_nomsg_txt;
    /**
     * Shared with the adapter: the empty-string entry first, then goods appended after it.
     */
    private ArrayList list = new ArrayList();
    private BaseGoodListAdapter adapter;
    /**
     * Kept on the fragment rather than the view, so a recreated view does not fetch again.
     */
    private boolean loaded = false;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.youlovefrafment_layout, container, false);
        shop_tuijian_listview = mView.findViewById(R.id.shop_tuijian_listview);
        youlove_nomsg_txt = mView.findViewById(R.id.youlove_nomsg_txt);
        // The list field outlives the view, so this check keeps a second placeholder out when
        // onCreateView runs again.
        if (list.isEmpty()) {
            list.add("");
        }
        adapter = AdapterUtils.getGoodListAdapter(getContext(), list);
        shop_tuijian_listview.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        shop_tuijian_listview.setAdapter(adapter);
        final View layoutView = mView;
        layoutView.getViewTreeObserver().addOnGlobalLayoutListener(new ViewTreeObserver.OnGlobalLayoutListener() {
            @Override
            public void onGlobalLayout() {
                // isShown is false while this view or any parent is hidden or detached, so layout
                // passes of a hidden page fetch nothing.
                if (!loaded && layoutView.isShown()) {
                    loaded = true;
                    initData();
                }
                // Once loaded, later layout passes have nothing to do, so the listener removes
                // itself.
                if (loaded) {
                    layoutView.getViewTreeObserver().removeOnGlobalLayoutListener(this);
                }
            }
        });
        return mView;
    }

    /**
     * Works only after onCreateView, which looks up the text view.
     */
    public void setShowNoMsgLayout(String text) {
        youlove_nomsg_txt.setText(text);
    }

    private void initData() {
        GoodService.getInstance(getContext()).getGoodsList(1, "", "4", "1", "", "", new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap hashMap) {
                try {
                    // A reply without data or goodsList, or with other types there, throws and
                    // ends in the catch, leaving the list unchanged.
                    final ArrayList goods = (ArrayList) ((HashMap) hashMap.get("data")).get("goodsList");
                    // The list and adapter are changed on the main thread, whichever thread runs
                    // this callback.
                    new Handler(Looper.getMainLooper()).post(new Runnable() {
                        @Override
                        public void run() {
                            if (goods != null) {
                                list.addAll(goods);
                            }
                            adapter.notifyDataSetChanged();
                        }
                    });
                } catch (Exception e) {
                }
            }

            @Override
            public void fail(HashMap hashMap) {
            }
        }, this));
    }
}
