/*
 * Routes Taobao links through one shared instance whose context is replaced on every getInstance
 * call, so each method starts activities from the context passed most recently. auth may add the
 * saved login token to the address, then opens it in the in-app web page. showUrl first aims a
 * VIEW intent at the Taobao package, and reaches the web-page fallback when the app check fails or
 * the start throws.
 */
package com.by.yuquan.app.base.baichuan;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.text.TextUtils;

import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.app.webview.google.AutoTitleWeb_googel_ViewActiuvity;
import com.by.yuquan.base.PackageUtils;
import com.by.yuquan.base.SharedPreferencesUtils;

/**
 * 淘宝：渠道授权页在应用内网页中打开；商品、优惠券和活动链接用淘宝应用打开，没装淘宝或打不开时在网页中打开。
 */
public class BaiChuanUtils {

    private static BaiChuanUtils baiChuanUtils;
    private Context mContext;

    public static BaiChuanUtils getInstance(Context context) {
        if (baiChuanUtils == null) {
            baiChuanUtils = new BaiChuanUtils();
        }
        // Overwritten on each call rather than only at creation; FLAG_ACTIVITY_NEW_TASK in both
        // start paths lets this be a non-activity context.
        baiChuanUtils.mContext = context;
        return baiChuanUtils;
    }

    private BaiChuanUtils() {
    }

    /**
     * 淘宝渠道授权（授权后服务器记下用户的渠道 id）。网页不带登录头，授权地址没有 token 时带上当前用户的 token
     * （启动时取得的 OAUTHURL 不知道之后登录的用户）。
     */
    public void auth(String oauthUrl) {
        if (empty(oauthUrl)) {
            ToastUtils.showCenter(mContext, "授权地址获取失败");
            return;
        }
        String token = String.valueOf(SharedPreferencesUtils.get(mContext, "TOKEN", ""));
        if (!oauthUrl.contains("token=") && !TextUtils.isEmpty(token)) {
            oauthUrl += (oauthUrl.contains("?") ? "&" : "?") + "token=" + Uri.encode(token);
        }
        open(AutoTitleWebViewActivity1.class, oauthUrl);
    }

    public void showUrl(String url) {
        if (empty(url)) {
            ToastUtils.showCenter(mContext, "链接获取失败");
            return;
        }
        // setPackage limits the intent to PackageUtils.TAOBAO, so a link that package cannot take
        // throws here and falls through to the web page instead of opening in another app.
        if (PackageUtils.checkHasApp(mContext, 1)) {
            try {
                Intent intent = new Intent(Intent.ACTION_VIEW, Uri.parse(url));
                intent.setPackage(PackageUtils.TAOBAO);
                intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
                mContext.startActivity(intent);
                return;
            } catch (Exception e) {
            }
        }
        open(AutoTitleWeb_googel_ViewActiuvity.class, url);
    }

    public void openTaobaoFormUrl(String url) {
        showUrl(url);
    }

    private static boolean empty(String url) {
        // The literal text "null", as String.valueOf gives for a null value, counts as empty too.
        return TextUtils.isEmpty(url) || "null".equals(url);
    }

    private void open(Class<?> page, String url) {
        Intent intent = new Intent(mContext, page);
        intent.putExtra("url", url);
        intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        mContext.startActivity(intent);
    }
}
