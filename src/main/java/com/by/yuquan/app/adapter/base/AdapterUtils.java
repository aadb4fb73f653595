/*
 * Holds shared goods-list helpers. One picks the list adapter from USER_CONFIG. The other builds a
 * bottom sheet whose buttons pass a goods' origin id and type to ShoppingDetailShareUtils.
 */
package com.by.yuquan.app.adapter.base;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.SearchRsultListAdapter1;
import com.by.yuquan.app.adapter.SearchRsultListAdapter2;
import com.by.yuquan.app.shopinfo.ShoppingDetailShareUtils;

import java.util.ArrayList;

/**
 * Goods-list helpers shared by the search and channel pages.
 */
public class AdapterUtils {

    /**
     * The goods list in the style the app config picks: USER_CONFIG.GOODS_LIST_STYLE "2" gives the white
     * card list, anything else the default list.
     */
    public static BaseGoodListAdapter getGoodListAdapter(Context context, ArrayList list) {
        // String.valueOf turns a missing value into "null", so a missing key gives the default
        // list. Only the exact text "2" selects the card list.
        if (AppApplication.USER_CONFIG != null && "2".equals(String.valueOf(AppApplication.USER_CONFIG.get("GOODS_LIST_STYLE")))) {
            return new SearchRsultListAdapter2(context, list);
        }
        return new SearchRsultListAdapter1(context, list);
    }

    /**
     * The auto-post choices for one goods (朋友圈, 插队发群, 排队发群) in a sheet at the bottom.
     */
    public static void startAutoShareDialog(final Context context, final String originId, final String type) {
        final Dialog dialog = new Dialog(context, R.style.dialog);
        dialog.requestWindowFeature(Window.FEATURE_NO_TITLE);
        dialog.setContentView(R.layout.dialog_auto_share_layout);
        Window window = dialog.getWindow();
        if (window != null) {
            WindowManager.LayoutParams params = window.getAttributes();
            params.width = WindowManager.LayoutParams.MATCH_PARENT;
            // Stretches the dialog to full width and places it at the bottom edge, as a sheet.
            params.gravity = Gravity.BOTTOM;
            window.setAttributes(params);
        }
        View.OnClickListener onClick = new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // Every button closes the sheet first. Cancel has no branch of its own, so it only
                // closes.
                dialog.dismiss();
                int id = v.getId();
                if (id == R.id.auto_share_pyq) {
                    // The context is cast to Activity, so callers must pass an Activity.
                    ShoppingDetailShareUtils.autoSendPyq((Activity) context, originId, type);
                } else if (id == R.id.auto_share_chadui) {
                    // The last argument picks the group mode: "1" for 插队发群, "2" for 排队发群.
                    ShoppingDetailShareUtils.showShareAutoSelectGroupDialog((Activity) context, originId, type, "1");
                } else if (id == R.id.auto_share_paidui) {
                    ShoppingDetailShareUtils.showShareAutoSelectGroupDialog((Activity) context, originId, type, "2");
                }
            }
        };
        dialog.findViewById(R.id.auto_share_pyq).setOnClickListener(onClick);
        dialog.findViewById(R.id.auto_share_chadui).setOnClickListener(onClick);
        dialog.findViewById(R.id.auto_share_paidui).setOnClickListener(onClick);
        dialog.findViewById(R.id.auto_share_cancel).setOnClickListener(onClick);
        dialog.show();
    }
}
