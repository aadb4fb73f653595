/*
 * Shows a paged goods list. loadData requests the current page from GoodService, showPage appends
 * the result on the main thread, and a scroll listener asks for the next page once the last row is
 * visible. platform, apiPlatform, type and cid choose the service call and the response key, so
 * constructors or a subclass must set them before onCreateView. page, loading and hasMore are the
 * shared state that keeps scroll loads to one in flight and stops paging after an empty page.
 */
package com.by.yuquan.app.home;

import android.annotation.SuppressLint;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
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
import com.bycc.recyclerpager.PageRecyclerView;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 首页频道条的首页（精选）：首页商品列表组件的商品，滑到底加载下一页。
 * 有 platform 时取活动商品（platform、apiplatform、type、cid），否则取 type 分类的商品。
 */
@SuppressLint("ValidFragment")
public class HomeIndex_listFrament extends BaseFragment {

    protected String type = "";
    protected String platform = "";
    protected String apiPlatform = "";
    protected String cid = "";
    /**
     * When false, onCreateView sends no first request.
     */
    private boolean isLoad = true;

    private RecyclerView listView;
    private View nomessage_layout;
    private ArrayList list = new ArrayList();
    private BaseGoodListAdapter adapter;
    /**
     * The next page to request, starting at 1; it moves on only after a successful response.
     */
    private int page = 1;
    /**
     * True while a request is out, which blocks further loads from scrolling.
     */
    private boolean loading = false;
    /**
     * Turns false once a page comes back empty, which ends loading from scrolling.
     */
    private boolean hasMore = true;

    public HomeIndex_listFrament() {
    }

    /**
     * 京东活动商品；pageRecyclerView 为页面所在的频道条
     */
    public HomeIndex_listFrament(String platform, String cid, PageRecyclerView pageRecyclerView, boolean isLoad) {
        // A non-empty platform makes loads use getActivityGoods and read data.list.
        this.platform = platform;
        this.cid = cid;
        this.isLoad = isLoad;
    }

    public HomeIndex_listFrament(String type, String platform, String apiPlatform, PageRecyclerView pageRecyclerView, boolean isLoad) {
        this.type = type;
        this.platform = platform;
        this.apiPlatform = apiPlatform;
        this.isLoad = isLoad;
    }

    public HomeIndex_listFrament(String type, PageRecyclerView pageRecyclerView, boolean isLoad) {
        // Platform stays empty, so loads use getGoodsList with this type and read data.goodsList.
        this.type = type;
        this.isLoad = isLoad;
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.homeindex_list_layout, container, false);
        listView = mView.findViewById(R.id.home_index_listview);
        nomessage_layout = mView.findViewById(R.id.nomessage_layout);
        // The list holds one placeholder entry before any goods, which is why showPage treats a
        // size of 1 as empty.
        list.add("");
        adapter = AdapterUtils.getGoodListAdapter(getContext(), list);
        final LinearLayoutManager layoutManager = new RecyclerViewNoBugLinearLayoutManager(getContext());
        listView.setLayoutManager(layoutManager);
        listView.setAdapter(adapter);
        listView.addOnScrollListener(new RecyclerView.OnScrollListener() {
            @Override
            public void onScrolled(@NonNull RecyclerView recyclerView, int dx, int dy) {
                // page > 1 keeps scrolling from starting a load before the first page has come
                // back; the last visible position reaching itemCount - 1 means the final row is on
                // screen.
                if (hasMore && !loading && page > 1 && layoutManager.findLastVisibleItemPosition() >= adapter.getItemCount() - 1) {
                    loadData();
                }
            }
        });
        if (isLoad) {
            loadData();
        }
        return mView;
    }

    @Override
    public void scroLlToTop() {
        super.scroLlToTop();
        // Null until onCreateView has run.
        if (listView != null) {
            listView.scrollToPosition(0);
        }
    }

    private void loadData() {
        loading = true;
        // Captures the page number now, so the response is applied to the page that was requested.
        final int requestPage = page;
        OnLoadListener<HashMap> listener = new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap hashMap) {
                ArrayList goods = null;
                try {
                    HashMap data = (HashMap) hashMap.get("data");
                    // Activity goods come under data.list and category goods under data.goodsList.
                    // A missing or wrong-typed value becomes an empty list, which counts as a
                    // successful empty page and ends paging.
                    goods = (ArrayList) data.get(TextUtils.isEmpty(platform) ? "goodsList" : "list");
                } catch (Exception e) {
                }
                showPage(requestPage, goods == null ? new ArrayList() : goods);
            }

            @Override
            public void fail(HashMap hashMap) {
                // Null marks a failure, so page is not advanced and the same page is asked for
                // again next time.
                showPage(requestPage, null);
            }
        }, this);
        if (TextUtils.isEmpty(platform)) {
            GoodService.getInstance(getContext()).getGoodsList(requestPage, cid, "0", type, "", "", listener);
        } else {
            GoodService.getInstance(getContext()).getActivityGoods(requestPage, platform, apiPlatform, type, cid, listener);
        }
    }

    /**
     * goods 为 null 表示请求失败，本页下次再取
     */
    private void showPage(final int requestPage, final ArrayList goods) {
        // Posting to the main looper keeps every change to list, page and the adapter on the UI
        // thread, whatever thread the callback ran on.
        new Handler(Looper.getMainLooper()).post(new Runnable() {
            @Override
            public void run() {
                // Cleared before the null check, so a failed request does not block later loads.
                loading = false;
                if (goods == null) {
                    return;
                }
                page = requestPage + 1;
                // Example: if page 3 returns 0 goods, page becomes 4 but hasMore turns false, so
                // no further load starts.
                hasMore = goods.size() > 0;
                list.addAll(goods);
                adapter.notifyDataSetChanged();
                // Shows the empty state while only the placeholder is in the list.
                nomessage_layout.setVisibility(list.size() <= 1 ? View.VISIBLE : View.GONE);
            }
        });
    }
}
