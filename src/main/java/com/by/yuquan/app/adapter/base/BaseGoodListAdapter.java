package com.by.yuquan.app.adapter.base;

import android.support.v7.widget.RecyclerView;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.widget.AdapterView;
import android.widget.LinearLayout;

import com.by.yuquan.app.R;

/**
 * Common part of the goods lists: row 0 is a header, the rest goods in list or grid form. Owners switch
 * the form, hand in a listener for the header's category grid, and may fill the header themselves.
 */
public abstract class BaseGoodListAdapter extends RecyclerView.Adapter<RecyclerView.ViewHolder> {
    protected LayoutInflater mInflater;
    protected boolean isGride = false;
    protected AdapterView.OnItemClickListener onItemClickListener;
    /** "0" hides the coupon and "0" the commission on the rows; anything else shows them. */
    protected String isShowCoupon;
    protected String isshow_commission_money;
    private BindTopViewInterface bindTopViewInterface;

    public void setOnItemClickListener(AdapterView.OnItemClickListener onItemClickListener) {
        this.onItemClickListener = onItemClickListener;
    }

    /**
     * Grid shows two goods a row; the rows are laid out again at once.
     */
    public void setGride(boolean isGride) {
        this.isGride = isGride;
        notifyDataSetChanged();
    }

    public void setIsShowCoupon(String isShowCoupon) {
        this.isShowCoupon = isShowCoupon;
    }

    public void setIsshow_commission_money(String isshow_commission_money) {
        this.isshow_commission_money = isshow_commission_money;
    }

    public void setBindTopViewInterface(BindTopViewInterface bindTopViewInterface) {
        this.bindTopViewInterface = bindTopViewInterface;
    }

    public BindTopViewInterface getBindTopViewInterface() {
        return bindTopViewInterface;
    }

    /**
     * The header row (type 0): an empty container handed to the owner's BindTopViewInterface.
     */
    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LinearLayout top = new LinearLayout(parent.getContext());
        top.setOrientation(LinearLayout.VERTICAL);
        top.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
        TopViewHolder holder = new TopViewHolder(top);
        if (bindTopViewInterface != null) {
            bindTopViewInterface.onAddTopView(holder);
        }
        return holder;
    }

    /**
     * The header is filled once, when created; subclasses bind their goods rows.
     */
    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    }

    /**
     * The platform logo drawn before a goods title, by goods type.
     */
    public int setShoFormLogo(int type) {
        switch (type) {
            case 12:
                return R.mipmap.tianmao_icon;
            case 21:
                return R.mipmap.jidong_icon;
            case 31:
                return R.mipmap.pinduoduo_icon;
            case 41:
                return R.mipmap.wph_icon;
            case 51:
                return R.mipmap.kaola_small;
            case 61:
                return R.mipmap.suning_small;
            default:
                return R.mipmap.taobao_icon;
        }
    }
}
