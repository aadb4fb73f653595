package com.by.yuquan.app.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

/**
 * The header row of a goods list: an empty vertical container that the owner fills.
 */
public class TopViewHolder extends RecyclerView.ViewHolder {
    public ViewGroup list_top_base_view;

    public TopViewHolder(View itemView) {
        super(itemView);
        list_top_base_view = (ViewGroup) itemView;
    }
}
