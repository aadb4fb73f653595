/*
 * A drop-down PopupWindow holding a price-range form. The host sets one listener and calls show
 * with an anchor view, and each button reports through that single callback using sentinel pairs.
 * Tapping the dim area dismisses the popup without any callback. setPrice_searchIsshow lets a host
 * hide the price row while keeping the buttons.
 */
package com.by.yuquan.app.home.search;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.by.yuquan.app.R;

/**
 * 筛选下拉框：价格区间。确定时两个价格都填了回调 (最低价, 最高价)；否则回调 (-2, -2)：清除区间并关闭。
 * 重置清空输入并回调 (-1, -1)：清除区间，框不关。
 */
public class SearchShaixuanPopup extends PopupWindow {

    public interface OnpopupWindowClick {
        void click(int min, int max);
    }

    private View price_search_layout;
    private EditText price_min_edit;
    private EditText price_max_edit;
    private OnpopupWindowClick clickListener;

    public SearchShaixuanPopup(Context context, int width, int height) {
        super(LayoutInflater.from(context).inflate(R.layout.search_shaixuan_popup_layout, null), width, height);
        // Focusable lets the EditTexts take keyboard input inside the popup. The outside-touch
        // flag and a transparent background let taps outside the content close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        View view = getContentView();
        price_search_layout = view.findViewById(R.id.price_search_layout);
        price_min_edit = view.findViewById(R.id.price_min_edit);
        price_max_edit = view.findViewById(R.id.price_max_edit);
        view.findViewById(R.id.shaixuan_dim_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
        view.findViewById(R.id.shaixuan_reset_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                price_min_edit.setText("");
                price_max_edit.setText("");
                if (clickListener != null) {
                    clickListener.click(-1, -1);
                }
            }
        });
        view.findViewById(R.id.shaixuan_ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // With no listener, OK only closes the popup. With a listener, none of the
                // branches below dismiss it, so closing is left to the listener.
                if (clickListener == null) {
                    dismiss();
                    return;
                }
                String min = price_min_edit.getText().toString().trim();
                String max = price_max_edit.getText().toString().trim();
                // Either field left blank sends (-2, -2) even when the other is filled; for
                // example, min "10" with max blank still clears the range.
                if (TextUtils.isEmpty(min) || TextUtils.isEmpty(max)) {
                    clickListener.click(-2, -2);
                } else {
                    int minPrice;
                    int maxPrice;
                    // A number too big for int, such as "99999999999", throws
                    // NumberFormatException and the tap does nothing. A minimum above the maximum
                    // is passed on unchanged, for example (50, 10).
                    try {
                        minPrice = Integer.parseInt(min);
                        maxPrice = Integer.parseInt(max);
                    } catch (NumberFormatException e) {
                        return;
                    }
                    clickListener.click(minPrice, maxPrice);
                }
            }
        });
    }

    public void setClickListener(OnpopupWindowClick clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 价格区间一栏显示与否（View.VISIBLE / View.GONE）
     */
    public void setPrice_searchIsshow(int visibility) {
        price_search_layout.setVisibility(visibility);
    }

    /**
     * Shows the popup below the anchor, at the width and height given to the constructor.
     */
    public void show(View anchor) {
        showAsDropDown(anchor);
    }
}
