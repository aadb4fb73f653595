/*
 * A RecyclerView adapter with one layout for every row: the caller's list gives the items and the
 * listener fills each row.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.v7.widget.RecyclerView;
import android.view.ViewGroup;

import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.List;

/**
 * One layout per row over the caller's list (kept by reference); the listener fills each row.
 */
public class MyCommonAdapter<T> extends RecyclerView.Adapter<ViewHolder> {
    private final Context mContext;
    private final int layoutId;
    private List<T> datas;
    private final MyCommonListenner<T> listenner;

    public MyCommonAdapter(Context context, int layoutId, List<T> datas, MyCommonListenner<T> listenner) {
        this.mContext = context;
        this.layoutId = layoutId;
        this.datas = datas;
        this.listenner = listenner;
    }

    /**
     * Swaps the list without notifying, so the caller must call notifyDataSetChanged afterwards.
     */
    public void setData(List<T> datas) {
        this.datas = datas;
    }

    @Override
    public ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        // viewType is ignored; every row inflates the same layoutId.
        return ViewHolder.createViewHolder(mContext, parent, layoutId);
    }

    @Override
    public void onBindViewHolder(ViewHolder holder, int position) {
        listenner.convert(holder, datas.get(position), position);
    }

    @Override
    public int getItemCount() {
        // A null list gives zero rows, so onBindViewHolder never reads from a null list.
        return datas == null ? 0 : datas.size();
    }

    public interface MyCommonListenner<T> {
        void convert(ViewHolder holder, T t, int position);
    }
}
