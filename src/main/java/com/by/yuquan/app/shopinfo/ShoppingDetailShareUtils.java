/*
 * Sends a product to the user's automatic posting queue, either to moments through autoSendPyq or
 * to chosen groups through showShareAutoSelectGroupDialog. Both first call ready, which sends a
 * logged-out user to the login screen and rejects a missing product id. The group path fetches the
 * user's groups, shows a multi-choice dialog and joins the picked ids before calling send. send
 * normalises the product type and shows the server's msg in a toast whether the request succeeds
 * or fails.
 */
package com.by.yuquan.app.shopinfo;

import android.app.Activity;
import android.app.AlertDialog;
import android.content.DialogInterface;
import android.content.Intent;
import android.text.TextUtils;

import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.login.MyLoginSelectActivity;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 发单：把商品交给用户的发单队列，由服务器按队列发到朋友圈或用户选的微信群。插队（"1"）排到队首，排队（"2"）排到队尾。
 */
public class ShoppingDetailShareUtils {

    /**
     * queueType values; any value other than QUEUE_FIRST gives the dialog the end-of-queue title.
     */
    public static final String QUEUE_FIRST = "1";
    public static final String QUEUE_LAST = "2";

    /**
     * 排队发朋友圈
     */
    public static void autoSendPyq(Activity activity, String goodsId, String type) {
        if (ready(activity, goodsId)) {
            // Moments posting always goes to the back of the queue and carries no group ids.
            send(activity, goodsId, type, "pyq", "", QUEUE_LAST);
        }
    }

    /**
     * 列出用户的群，选好后插队或排队发群
     *
     * @param queueType "1" 插队，"2" 排队
     */
    public static void showShareAutoSelectGroupDialog(final Activity activity, final String goodsId, final String type, final String queueType) {
        if (!ready(activity, goodsId)) {
            return;
        }
        GoodService.getInstance(activity).getAutoSendGroups(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // The reply can arrive after the activity has started finishing; in that case no
                // dialog is shown.
                if (activity.isFinishing()) {
                    return;
                }
                final ArrayList groups = map.get("data") instanceof ArrayList ? (ArrayList) map.get("data") : new ArrayList();
                if (groups.isEmpty()) {
                    ToastUtils.showCenter(activity, "还没有可以发单的群");
                    return;
                }
                // names, picked and groups share indices, so checked positions map back to group
                // ids when the user sends.
                String[] names = new String[groups.size()];
                for (int i = 0; i < names.length; i++) {
                    names[i] = String.valueOf(((HashMap) groups.get(i)).get("name"));
                }
                // Starts with nothing checked; the listener keeps this array in step with the
                // dialog's checkboxes.
                final boolean[] picked = new boolean[names.length];
                new AlertDialog.Builder(activity)
                        .setTitle(QUEUE_FIRST.equals(queueType) ? "插队发群" : "排队发群")
                        .setMultiChoiceItems(names, picked, new DialogInterface.OnMultiChoiceClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which, boolean isChecked) {
                                picked[which] = isChecked;
                            }
                        })
                        .setNegativeButton("取消", null)
                        .setPositiveButton("发送", new DialogInterface.OnClickListener() {
                            @Override
                            public void onClick(DialogInterface dialog, int which) {
                                StringBuilder ids = new StringBuilder();
                                for (int i = 0; i < picked.length; i++) {
                                    if (picked[i]) {
                                        // Joins the ids with commas in list order; checking the
                                        // first and third of groups with ids 7, 8 and 9 gives
                                        // "7,9".
                                        ids.append(ids.length() > 0 ? "," : "").append(((HashMap) groups.get(i)).get("id"));
                                    }
                                }
                                // Sending with nothing checked only shows a toast, and the dialog
                                // closes either way.
                                if (ids.length() == 0) {
                                    ToastUtils.showCenter(activity, "请选择要发的群");
                                } else {
                                    send(activity, goodsId, type, "group", ids.toString(), queueType);
                                }
                            }
                        })
                        .show();
            }

            @Override
            public void fail(HashMap map) {
                ToastUtils.showCenter(activity, String.valueOf(map.get("msg")));
            }
        });
    }

    /**
     * 要先登录；没有商品 id 时提示
     */
    private static boolean ready(Activity activity, String goodsId) {
        // A missing stored token opens the login screen and stops the action, which the user must
        // start again after logging in.
        if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(activity, "TOKEN", "")))) {
            activity.startActivity(new Intent(activity, MyLoginSelectActivity.class));
            return false;
        }
        // The text "null" is treated as a missing id.
        if (TextUtils.isEmpty(goodsId) || "null".equals(goodsId)) {
            ToastUtils.showCenter(activity, "商品信息获取失败");
            return false;
        }
        return true;
    }

    private static void send(final Activity activity, String goodsId, String type, String target, String groupIds, String queueType) {
        String platform = type;
        try {
            // Turns "12.0" into "12"; a type that does not parse is sent unchanged.
            platform = String.valueOf(Double.valueOf(type).intValue());
        } catch (Exception e) {
        }
        GoodService.getInstance(activity).autoSendGoods(goodsId, platform, target, groupIds, queueType, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // Success and failure are handled the same way: both just show the server's msg.
                ToastUtils.showCenter(activity, String.valueOf(map.get("msg")));
            }

            @Override
            public void fail(HashMap map) {
                ToastUtils.showCenter(activity, String.valueOf(map.get("msg")));
            }
        });
    }
}
