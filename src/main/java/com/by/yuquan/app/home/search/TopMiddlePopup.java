/*
 * A drop-down PopupWindow whose rows are rebuilt on each show from the codes in showItemsIds.
 * getSortName filters the codes for the current type, and the count is capped at maxItems. setType
 * and setShowItemsIds are read only when show builds the rows, so hosts call them before show.
 * Tapping a row dismisses the popup and then reports that row's code; the dim area closes it
 * silently. addItem is static and package-visible, building one 44dp row per call.
 */
package com.by.yuquan.app.home.search;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.base.ScreenTools;

/**
 * 综合排序下拉框：排序栏下方列出排序方式，点中一项即回调该项的排序码。
 * 排序码的含义随平台类型而定：类型 1~3 与其它类型各用一套（与排序栏各按钮送出的码一致）。
 */
public class TopMiddlePopup extends PopupWindow {

    public interface OnpopupWindowClick {
        void click(int sort);
    }

    private LinearLayout itemsLayout;
    /**
     * The cap on rows per show; a value of 0 or less skips every code and shows an empty list.
     */
    private int maxItems;
    /**
     * With the default type 0, codes 0, 1 and 2 all have names and show three rows. With type 1 to
     * 3, code 1 has no name and is skipped, leaving two rows.
     */
    private int[] showItemsIds = new int[]{0, 1, 2};
    private int type = 0;
    private OnpopupWindowClick clickListener;

    /**
     * @param maxItems 最多显示的条数
     */
    public TopMiddlePopup(Context context, int width, int height, int maxItems) {
        super(LayoutInflater.from(context).inflate(R.layout.top_middle_popup_layout, null), width, height);
        this.maxItems = maxItems;
        itemsLayout = getContentView().findViewById(R.id.popup_items_layout);
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        // 点暗处关闭
        getContentView().findViewById(R.id.popup_dim_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setShowItemsIds(int[] showItemsIds) {
        this.showItemsIds = showItemsIds;
    }

    public void setType(int type) {
        this.type = type;
    }

    public void setClickListener(OnpopupWindowClick clickListener) {
        this.clickListener = clickListener;
    }

    public void show(View anchor) {
        // Clearing first keeps repeated shows from stacking duplicate rows.
        itemsLayout.removeAllViews();
        int count = 0;
        for (final int id : showItemsIds) {
            String name = getSortName(id);
            // Codes with no name are skipped without counting toward maxItems. For example, codes
            // {0,1,2,3} with type 1 and maxItems 2 give rows for 0 and 2; code 1 has no name and
            // code 3 falls past the cap.
            if (name == null || count >= maxItems) {
                continue;
            }
            count++;
            addItem(itemsLayout, name, 0xFF333333, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    // The popup is dismissed before the callback, so the listener runs with it
                    // already closed.
                    dismiss();
                    if (clickListener != null) {
                        clickListener.click(id);
                    }
                }
            });
        }
        showAsDropDown(anchor);
    }

    /**
     * 在下拉框里加一行文字
     */
    static void addItem(LinearLayout itemsLayout, String name, int color, View.OnClickListener listener) {
        Context context = itemsLayout.getContext();
        TextView item = new TextView(context);
        item.setText(name);
        item.setTextSize(14);
        item.setTextColor(color);
        item.setGravity(Gravity.CENTER_VERTICAL);
        // The 15dp side padding and the 44dp row height are converted to pixels for the screen's
        // density.
        int padding = ScreenTools.instance(context).dip2px(15);
        item.setPadding(padding, 0, padding, 0);
        item.setOnClickListener(listener);
        itemsLayout.addView(item, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ScreenTools.instance(context).dip2px(44)));
    }

    /**
     * 排序码对应的名称；该类型没有的码返回 null（不显示）。
     */
    private String getSortName(int sort) {
        // Code 0 has the same name for every type. Other numbers mean different sorts in the two
        // tables; for example, code 2 is sales high to low for types 1 to 3 but coupon price high
        // to low otherwise.
        if (sort == 0) {
            return "综合排序";
        }
        // Any type outside 1 to 3, including the default 0, uses the second table.
        if (type == 1 || type == 2 || type == 3) {
            switch (sort) {
                case 2: return "销量从高到低";
                case 3: return "销量从低到高";
                case 4: return "券后价从低到高";
                case 5: return "券后价从高到低";
                case 6: return "佣金从高到低";
                case 7: return "佣金从低到高";
            }
        } else {
            switch (sort) {
                case 1: return "券后价从低到高";
                case 2: return "券后价从高到低";
                case 4: return "销量从高到低";
                case 5: return "佣金从高到低";
                case 7: return "销量从低到高";
                case 8: return "佣金从低到高";
            }
        }
        return null;
    }
}
