/*
 * Wraps a full-screen PopupWindow rather than extending one, and showPopuWindow places it at the
 * bottom of the activity's decor view. The four fields are read only when OK is tapped. The popup
 * is dismissed before the listener runs, and the values go out trimmed but unparsed, so any number
 * checks belong to the listener. Reset only clears the fields and sends nothing, and the dim area
 * closes the popup without a callback.
 */
package com.by.yuquan.app.home.search;

import android.app.Activity;
import android.graphics.drawable.ColorDrawable;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.PopupWindow;

import com.by.yuquan.app.R;

/**
 * 拓客圈筛选框：价格区间与佣金比例区间。确定时回调 (价格高, 价格低, 比例高, 比例低)，未填的为空串。
 */
public class TKQPopwindow {

    public interface OnPopupWindowClick {
        void click(String pH, String pL, String bH, String bL);
    }

    /**
     * The activity's decor view is the parent for showAtLocation, so the activity must still be
     * showing when the popup is opened.
     */
    private Activity activity;
    private PopupWindow popupWindow;
    private EditText priceLow, priceHigh, rateLow, rateHigh;
    private OnPopupWindowClick clickListener;

    public TKQPopwindow(Activity activity) {
        this.activity = activity;
        View view = LayoutInflater.from(activity).inflate(R.layout.tkq_popwindow_layout, null);
        popupWindow = new PopupWindow(view, ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        popupWindow.setFocusable(true);
        popupWindow.setOutsideTouchable(true);
        popupWindow.setBackgroundDrawable(new ColorDrawable(0));
        priceLow = view.findViewById(R.id.tkq_price_low_edit);
        priceHigh = view.findViewById(R.id.tkq_price_high_edit);
        rateLow = view.findViewById(R.id.tkq_rate_low_edit);
        rateHigh = view.findViewById(R.id.tkq_rate_high_edit);
        view.findViewById(R.id.tkq_dim_layout).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
            }
        });
        view.findViewById(R.id.tkq_reset_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                priceLow.setText("");
                priceHigh.setText("");
                rateLow.setText("");
                rateHigh.setText("");
            }
        });
        view.findViewById(R.id.tkq_ok_btn).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                popupWindow.dismiss();
                if (clickListener != null) {
                    // Both pairs go out high before low, matching the interface; for example, a
                    // price range of 10 to 50 arrives as ("50", "10", …).
                    clickListener.click(text(priceHigh), text(priceLow), text(rateHigh), text(rateLow));
                }
            }
        });
    }

    /**
     * Trimming makes whitespace-only input reach the listener as an empty string.
     */
    private static String text(EditText editText) {
        return editText.getText().toString().trim();
    }

    public void setClickListener(OnPopupWindowClick clickListener) {
        this.clickListener = clickListener;
    }

    public void showPopuWindow() {
        popupWindow.showAtLocation(activity.getWindow().getDecorView(), Gravity.BOTTOM, 0, 0);
    }
}
