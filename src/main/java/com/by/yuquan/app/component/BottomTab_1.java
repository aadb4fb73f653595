package com.by.yuquan.app.component;

import android.content.Context;
import android.util.AttributeSet;
import android.util.TypedValue;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.base.ColorUtil;

import java.util.List;
import java.util.Map;

/**
 * The bottom tab bar. Each FOOTERDATA item {title, icon, icon_active, color, color_active, link} becomes a
 * tab tagged with its item map. A tap, also on the selected tab, selects the tab and tells the listener;
 * setItems selects tab 0 itself, right after the caller's current step (the main screen finishes setting up
 * what the tab change uses), unless a tab was chosen meanwhile (a restored tab).
 */
public class BottomTab_1 extends LinearLayout {
    private onSelectChangedLister lister;
    private List items;
    private boolean tabChosen;

    public BottomTab_1(Context context) {
        this(context, null);
    }

    public BottomTab_1(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOrientation(HORIZONTAL);
        setBackgroundColor(0xFFFFFFFF);
    }

    public void setOnSelectChangedLister(onSelectChangedLister lister) {
        this.lister = lister;
    }

    public void setItems(List items) {
        this.items = items;
        removeAllViews();
        tabChosen = false;
        if (items == null) {
            return;
        }
        int height = (int) TypedValue.applyDimension(TypedValue.COMPLEX_UNIT_DIP, 54, getResources().getDisplayMetrics());
        for (int i = 0; i < items.size(); i++) {
            Map item = (Map) items.get(i);
            View tab = inflate(getContext(), R.layout.bottom_tab_item, null);
            ((TextView) tab.findViewById(R.id.bottom_tab_title)).setText(String.valueOf(item.get("title")));
            tab.setTag(item);
            final int position = i;
            tab.setOnClickListener(new OnClickListener() {
                @Override
                public void onClick(View v) {
                    performClickTab(position);
                }
            });
            addView(tab, new LayoutParams(0, height, 1));
        }
        if (items.size() > 0) {
            post(new Runnable() {
                @Override
                public void run() {
                    if (!tabChosen) {
                        performClickTab(0);
                    }
                }
            });
        }
    }

    /**
     * Selects tab position as a tap would; positions outside the bar are ignored.
     */
    public void performClickTab(int position) {
        if (position < 0 || position >= getChildCount()) {
            return;
        }
        tabChosen = true;
        for (int i = 0; i < getChildCount(); i++) {
            showState(getChildAt(i), (Map) items.get(i), i == position);
        }
        if (lister != null) {
            lister.onchanged(position, getChildAt(position));
        }
    }

    private void showState(View tab, Map item, boolean isSelected) {
        tab.setSelected(isSelected);
        TextView title = tab.findViewById(R.id.bottom_tab_title);
        String color = String.valueOf(item.get(isSelected ? "color_active" : "color"));
        title.setTextColor("null".equals(color) ? (isSelected ? 0xFFE53935 : 0xFF757575) : ColorUtil.formtColor(color));
        int placeholder = isSelected ? R.mipmap.bottom_tab_icon_on : R.mipmap.bottom_tab_icon;
        Glide.with(getContext()).load(String.valueOf(item.get(isSelected ? "icon_active" : "icon")))
                .placeholder(placeholder).error(placeholder)
                .into((ImageView) tab.findViewById(R.id.bottom_tab_icon));
    }

    public interface onSelectChangedLister {
        void onchanged(int postion, View view);
    }
}
