/*
 * Builds its RecyclerView in code, requests page 1 as soon as the view is created, and asks for
 * the next page when a downward scroll reaches the bottom. The scroll listener and the request
 * callback share page, loading and hasMore. loading blocks a second request while one is pending,
 * and hasMore stops paging after an empty or missing page.
 */
package com.by.yuquan.app.myselft.equity.v2;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import com.by.yuquan.app.adapter.SearchRsultListAdapter1;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RecyclerViewNoBugLinearLayoutManager;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 权益中心一个分类的商品（点开进商品详情），滑到底加载下一页。
 * hasIdData 表示分类由配置直接指定（不显示页签），列表本身相同。
 */
public class GiftListFragment extends BaseFragment {
    private String cateId = "";
    /**
     * The adapter holds this same list, so results are added here and then announced with
     * notifyDataSetChanged.
     */
    private final ArrayList goods = new ArrayList();
    private SearchRsultListAdapter1 adapter;
    private RecyclerView listView;
    /**
     * The last page whose results arrived. It moves only on success, so after a failure the next
     * scroll asks for the same page again.
     */
    private int page = 1;
    private boolean loading = false;
    private boolean hasMore = true;

    public GiftListFragment() {
    }

    @SuppressLint("ValidFragment")
    public GiftListFragment(boolean hasIdData, String cateId) {
        this.cateId = cateId;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        listView = new RecyclerView(getContext());
        listView.setLayoutManager(new RecyclerViewNoBugLinearLayoutManager(getContext()));
        adapter = new SearchRsultListAdapter1(getContext(), goods);
        listView.setAdapter(adapter);
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // canScrollVertically(1) is false once the list is at its bottom, and requiring dy
                // > 0 keeps layout passes and upward scrolls from starting a load.
                if (dy > 0 && !recyclerView.canScrollVertically(1) && hasMore && !loading) {
                    loadGoods(page + 1);
                }
            }
        });
        mView = listView;
        loadGoods(1);
        return mView;
    }

    private void loadGoods(int page) {
        loading = true;
        GoodService.getInstance(getContext()).getNewGoodsList(page, cateId, "0", "1", "", new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                loading = false;
                ArrayList list = (ArrayList) result.get("data");
                // This is the page that was requested, so a reply to loadGoods(3) sets the field
                // to 3 even when its list is empty. hasMore then turns false and page 4 is never
                // asked for.
                GiftListFragment.this.page = page;
                hasMore = list != null && list.size() > 0;
                if (list != null) {
                    // The fragment keeps goods when its view is recreated, so page 1 clears it
                    // first instead of appending duplicates.
                    if (page == 1) {
                        goods.clear();
                    }
                    goods.addAll(list);
                    adapter.notifyDataSetChanged();
                }
            }

            @Override
            public void fail(HashMap result) {
                loading = false;
            }
        }, this));
    }

    @Override
    public void scroLlToTop() {
        if (listView != null) {
            listView.scrollToPosition(0);
        }
    }
}
