/*
 * Opens a link in the app with package PackageUtils.JINGDONG when
 * PackageUtils.checkHasApp(context, 2) reports it, and otherwise in AutoTitleWebViewActivity1 with
 * the link under "url". There is one shared instance, and each getInstance replaces its context.
 */
package com.by.yuquan.app.base.kaipule;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.base.PackageUtils;

/**
 * 用京东应用打开京东的链接（商品、优惠券、店铺）；没装京东或打不开时在应用内网页中打开。
 */
public class KaipuleUtils {

    private static KaipuleUtils kaipuleUtils;
    private Context mContext;

    public static KaipuleUtils getInstance(Context context) {
        if (kaipuleUtils == null) {
            kaipuleUtils = new KaipuleUtils();
        }
        // The static instance holds the last context passed until the next call.
        kaipuleUtils.mContext = context;
        return kaipuleUtils;
    }

    private KaipuleUtils() {
    }

    public void openUrlToApp(String url) {
        // The text "null" counts as no link.
        if (TextUtils.isEmpty(url) || "null".equals(url)) {
            ToastUtils.showCenter(mContext, "链接获取失败");
            return;
        }
        if (PackageUtils.checkHasApp(mContext, 2)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setPackage(PackageUtils.JINGDONG);
                // NEW_TASK lets a context that is not an activity start the activity.
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                return;
            } catch (Exception e) {
            }
        }
        // Reached when the app is absent or starting it threw, for example because no activity of
        // that package accepts the link.
        Intent intent = new Intent(mContext, AutoTitleWebViewActivity1.class);
        intent.putExtra("url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
