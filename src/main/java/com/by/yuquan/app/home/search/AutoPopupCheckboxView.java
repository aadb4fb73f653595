/*
 * A drop-down that lists SortModel names and leaves only the tapped one checked. show rebuilds the
 * rows from items on each call and colours checked rows red. A tap sets every item's checked flag
 * and then passes the position to the listener. Items are held by reference, so the caller's own
 * SortModel objects carry the new selection.
 */
package com.by.yuquan.app.home.search;

import android.content.Context;
import android.graphics.drawable.ColorDrawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.PopupWindow;

import com.by.yuquan.app.R;

import java.util.LinkedList;

/**
 * 单选下拉框：列出 SortModel，点中一项即把它标为选中（其余取消）并回调其位置。
 */
public class AutoPopupCheckboxView extends PopupWindow {

    public interface OnpopupWindowClick {
        void click(int position);
    }

    private LinkedList<SortModel> items;
    private LinearLayout itemsLayout;
    private OnpopupWindowClick clickListener;

    public AutoPopupCheckboxView(Context context, int width, int height, LinkedList<SortModel> items) {
        // The content view is inflated with no parent, because the popup window is its container.
        super(LayoutInflater.from(context).inflate(R.layout.top_middle_popup_layout, null), width, height);
        this.items = items;
        itemsLayout = getContentView().findViewById(R.id.popup_items_layout);
        // Focus, outside touches and a non-null transparent background together let a tap outside
        // the popup or the back key close it.
        setFocusable(true);
        setOutsideTouchable(true);
        setBackgroundDrawable(new ColorDrawable(0));
        // A tap on the dim area around the rows also closes the popup.
        getContentView().findViewById(R.id.popup_dim_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                dismiss();
            }
        });
    }

    public void setClickListener(OnpopupWindowClick clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * 有可选项时才能打开
     */
    public boolean isSwitch() {
        return items != null && items.size() > 0;
    }

    public void show(View anchor) {
        // Rows are rebuilt on each show, so their colours follow the current checked flags.
        itemsLayout.removeAllViews();
        for (int i = 0; i < items.size(); i++) {
            final int position = i;
            TopMiddlePopup.addItem(itemsLayout, items.get(i).getName(), items.get(i).isChecked() ? 0xFFD92121 : 0xFF333333, new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    for (int j = 0; j < items.size(); j++) {
                        // Only the tapped position stays checked; the rows keep their old colours
                        // until show rebuilds them.
                        items.get(j).setChecked(j == position);
                    }
                    // The listener is optional; without one, a tap only changes the flags.
                    if (clickListener != null) {
                        clickListener.click(position);
                    }
                }
            });
        }
        showAsDropDown(anchor);
    }
}
