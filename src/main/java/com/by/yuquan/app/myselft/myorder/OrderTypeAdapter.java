/*
 * Lists order-platform filter entries, each a map with id, name and ischecked, as one text row per
 * entry. A row's title is red when its entry is checked and dark grey otherwise. The adapter keeps
 * the caller's list itself rather than a copy, so edits to it appear once the caller notifies the
 * adapter. A row tap passes its position, its id as an int and its title view to the listener set
 * through setOnorderTypeItemCliclLister; with no listener set, taps do nothing.
 */
package com.by.yuquan.app.myselft.myorder;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.base.ColorUtil;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 订单平台筛选列表：{id, name, ischecked}，选中的一项标红。
 */
public class OrderTypeAdapter extends RecyclerView.Adapter<OrderTypeAdapter.Holder> {
    private final Context context;
    private final ArrayList<HashMap> list;
    private OnorderTypeItemCliclLister lister;

    public OrderTypeAdapter(Context context, ArrayList<HashMap> list) {
        this.context = context;
        this.list = list;
    }

    public void setOnorderTypeItemCliclLister(OnorderTypeItemCliclLister lister) {
        this.lister = lister;
    }

    @NonNull
    @Override
    public Holder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new Holder(LayoutInflater.from(context).inflate(R.layout.item_order_type_layout, parent, false));
    }

    @Override
    public void onBindViewHolder(@NonNull Holder holder, int position) {
        HashMap item = list.get(position);
        holder.tvTitle.setText(String.valueOf(item.get("name")));
        // Only text equal to "1" marks the row; a missing flag becomes "null" and leaves it
        // unchecked.
        boolean checked = "1".equals(String.valueOf(item.get("ischecked")));
        holder.tvTitle.setTextColor(ColorUtil.formtColor(checked ? "#FFFF5847" : "#FF333333"));
        holder.itemView.setOnClickListener(v -> {
            if (lister != null) {
                // The id goes through Double.parseDouble, so both "3" and a number read as 3.0
                // give 3; a missing or non-numeric id throws NumberFormatException on tap.
                lister.onItemsClick(position, (int) Double.parseDouble(String.valueOf(item.get("id"))), holder.tvTitle);
            }
        });
    }

    @Override
    public int getItemCount() {
        return list.size();
    }

    static class Holder extends RecyclerView.ViewHolder {
        final TextView tvTitle;

        Holder(View itemView) {
            super(itemView);
            tvTitle = itemView.findViewById(R.id.order_type_name);
        }
    }

    public interface OnorderTypeItemCliclLister {
        void onItemsClick(int position, int order_type, TextView tvTitle);
    }
}
