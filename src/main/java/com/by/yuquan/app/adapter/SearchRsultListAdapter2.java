/*
 * Builds on SearchRsultListAdapter1 and changes only list-mode goods rows, when they are created.
 * Grid rows and the header pass through unchanged.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;

import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;

/**
 * 卡片样式的商品列表（配置 GOODS_LIST_STYLE 为 "2" 时，白底列表）：列表模式的商品行图更大、行间留空，
 * 其余同 SearchRsultListAdapter1。
 */
public class SearchRsultListAdapter2 extends SearchRsultListAdapter1 {

    private Context context;

    public SearchRsultListAdapter2(Context context, ArrayList list) {
        super(context, list);
        this.context = context;
    }

    @NonNull
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        RecyclerView.ViewHolder holder = super.onCreateViewHolder(parent, viewType);
        if (holder instanceof ViewListHolder) {
            ScreenTools screenTools = ScreenTools.instance(context);
            ((ViewGroup.MarginLayoutParams) holder.itemView.getLayoutParams()).bottomMargin = screenTools.dip2px(8);
            holder.itemView.setBackgroundColor(0xFFFAFAFA);
            // The 130 by 130 dp size is applied to the image's parent container, not to the goods
            // logo view itself.
            View image = (View) ((ViewListHolder) holder).goodsLogo.getParent();
            image.getLayoutParams().width = screenTools.dip2px(130);
            image.getLayoutParams().height = screenTools.dip2px(130);
        }
        return holder;
    }
}
