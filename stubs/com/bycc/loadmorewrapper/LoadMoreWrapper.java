/*
 * Stand-in for LoadMoreWrapper (com.bycc.loadmorewrapper, not served): builds a LoadMoreAdapter
 * around a list's adapter and sets it on the RecyclerView.
 */
package com.bycc.loadmorewrapper;

import android.support.v7.widget.RecyclerView;

public class LoadMoreWrapper {

    private final LoadMoreAdapter adapter;

    private LoadMoreWrapper(RecyclerView.Adapter inner) {
        adapter = new LoadMoreAdapter(inner);
    }

    public static LoadMoreWrapper with(RecyclerView.Adapter inner) {
        return new LoadMoreWrapper(inner);
    }

    public LoadMoreWrapper setFooterView(int layoutRes) {
        adapter.footerRes = layoutRes;
        return this;
    }

    public LoadMoreWrapper setNoMoreView(int layoutRes) {
        adapter.noMoreRes = layoutRes;
        return this;
    }

    public LoadMoreWrapper setLoadFailedView(int layoutRes) {
        return this;
    }

    public LoadMoreWrapper setShowNoMoreEnabled(boolean enabled) {
        adapter.setShowNoMoreEnabled(enabled);
        return this;
    }

    public LoadMoreWrapper setListener(LoadMoreAdapter.OnLoadMoreListener listener) {
        adapter.listener = listener;
        return this;
    }

    public LoadMoreAdapter into(RecyclerView recyclerView) {
        recyclerView.setAdapter(adapter);
        return adapter;
    }
}
