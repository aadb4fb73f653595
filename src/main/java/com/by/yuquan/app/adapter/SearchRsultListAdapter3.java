/*
 * Binds rows through SearchRsultListAdapter1, then changes visibility: the header by page type,
 * and the coupon and commission views by the two string flags.
 */
package com.by.yuquan.app.adapter;

import android.content.Context;
import android.support.annotation.NonNull;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import com.by.yuquan.app.adapter.base.TopViewHolder;

import java.util.ArrayList;

/**
 * 商品模板页（HomeSearchFragment 带 platform 时）的列表：页面类型 1 显示顶部图一行，0 不显示；
 * isShowCoupon、isshow_commission_money 为 "0" 时不显示券与预估赚。
 */
public class SearchRsultListAdapter3 extends SearchRsultListAdapter1 {

    /**
     * The default of 0 hides the header row until setPagetype(1) is called.
     */
    private int pagetype = 0;

    public SearchRsultListAdapter3(Context context, ArrayList list) {
        super(context, list);
    }

    /**
     * Does not notify, so the change shows on the next bind.
     */
    public void setPagetype(int pagetype) {
        this.pagetype = pagetype;
    }

    @Override
    public void onBindViewHolder(@NonNull RecyclerView.ViewHolder holder, int position) {
        super.onBindViewHolder(holder, position);
        if (holder instanceof TopViewHolder) {
            // Any page type other than 1 hides the header with GONE, so it takes no space.
            holder.itemView.setVisibility(pagetype == 1 ? View.VISIBLE : View.GONE);
            return;
        }
        // These two row types keep the parent's binding unchanged.
        if (holder instanceof ProListHolder || holder instanceof ProGridListHolder) {
            return;
        }
        // Only the exact string "0" hides the views; null or any other value shows them.
        int coupon = "0".equals(isShowCoupon) ? View.GONE : View.VISIBLE;
        int commission = "0".equals(isshow_commission_money) ? View.GONE : View.VISIBLE;
        if (holder instanceof ViewListHolder) {
            ViewListHolder row = (ViewListHolder) holder;
            row.goods_coupon_money.setVisibility(coupon);
            row.goods_coupon_money_bg_row.setVisibility(coupon);
            row.yuguzhuang.setVisibility(commission);
        } else if (holder instanceof ViewGrideHolder) {
            ViewGrideHolder row = (ViewGrideHolder) holder;
            // Both sets of coupon and commission views in a grid row get the same visibility.
            row.search_result_quan.setVisibility(coupon);
            row.search_result_quan_row.setVisibility(coupon);
            row.search_result_quan_1.setVisibility(coupon);
            row.search_result_quan_row_1.setVisibility(coupon);
            row.search_result_yjsy.setVisibility(commission);
            row.search_result_yjsy_1.setVisibility(commission);
        }
    }
}
