/*
 * Routes a request to open a shopping platform's coupon or product link to one of three targets:
 * the installed app, an in-app web page or a WeChat mini program. openApp reads a numeric jump
 * mode and picks one of four strategies. Most strategies then switch on a platform identifier
 * string to choose between launching the app and a fallback. Every method uses the static context
 * saved by getInstance, so each launch uses the context from the most recent getInstance call. Any
 * exception that escapes a strategy is caught and printed in openApp, and nothing further is
 * opened.
 */
package com.by.yuquan.app.base.utils;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Handler;
import android.text.TextUtils;

import com.by.yuquan.app.base.baichuan.BaiChuanUtils;
import com.by.yuquan.app.base.kaipule.KaipuleUtils;
import com.by.yuquan.app.base.kaipule.LoadingDialog;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity_forApi;
import com.by.yuquan.app.webview.google.AutoTitleWeb_googel_ViewActiuvity;
import com.by.yuquan.base.PackageUtils;
import com.kepler.jd.sdk.bean.KelperTask;
import com.kepler.jd.sdk.bean.KeplerAttachParameter;
import com.kepler.jd.sdk.exception.KeplerBufferOverflowException;

import org.json.JSONException;

/**
 * Description: 打开app,有关app跳转都放这里
 */
public class JumpApp {

    /**
     * Static and replaced on every getInstance call, so the singleton launches activities and mini
     * programs with whatever context was passed last.
     */
    private static Context mContext;
    private static JumpApp jumpApp;
    public final static int timeOut = 15;//超时时间
    private Handler mHandler = new Handler();

    /**
     * Creates the single instance lazily but always overwrites the shared context first, so the
     * context given here is the one the following jump uses.
     */
    public static JumpApp getInstance(Context context) {
        mContext = context;
        if (jumpApp == null) {
            jumpApp = new JumpApp();
        }
        return jumpApp;
    }

    private JumpApp() {
    }

    KeplerAttachParameter mKeplerAttachParameter = new KeplerAttachParameter();
    KelperTask mKelperTask;
    private LoadingDialog dialog;


    /**
     * 需要打开的app
     *
     * @param appId        跳转方式：2=》先app后小程序或h5，3、4=》微信小程序，其它=》默认
     * @param url          跳转的平台标识
     * @param h5Url        打开app用的链接
     * @param pddH5Url     没有app或打开app失败时用的h5链接
     * @param wxName       微信小程序原id
     * @param wxPath       微信小程序的路径
     */
    public void openApp(String appId, String url, String h5Url, String pddH5Url, String wxName, String wxPath) {
        try {
            // Integer.parseInt throws NumberFormatException for a null or non-numeric appId; the
            // outer catch swallows it and no jump happens. Mode 1 and any unlisted number share
            // the default path, e.g. appId "7" behaves like "1".
            switch (Integer.parseInt(appId)) {
                case 1: {
                    jumpDeault(url, h5Url, pddH5Url);
                    break;
                }

                case 2: {
                    // Passes url as jumpTwo's platform identifier, h5Url as its app or web link
                    // and pddH5Url as its final argument, the address used when the PDD app launch
                    // fails.
                    jumpTwo(url, h5Url, wxName, wxPath, pddH5Url);
                    break;
                }

                case 3: {
                    //去微信小程序
                    jumpTthree(url, wxName, wxPath);
                    break;
                }

                case 4: {
                    //去微信小程序
                    jumpFourth(wxName, wxPath);
                    break;
                }
                default:
                    jumpDeault(url, h5Url, pddH5Url);
                    break;
            }
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    /**
     * 打开微信小程序
     *
     * @param wxName 原始的ID
     * @param wxPath
     */
    private void jumpFourth(String wxName, String wxPath) {
        WxiaochengxuUrtils.startWx(mContext, wxName, wxPath);
    }


    /**
     * Only the identifiers "jump_jd" and "jump_pdd" start the mini program; any other identifier
     * does nothing, and a null one makes the string switch throw, which openApp catches.
     */
    private void jumpTthree(String yhqh5url, String wxName, String wxPath) {
        String tkClickUrl = yhqh5url;
        switch (tkClickUrl) {
            case "jump_jd": {
                //京东
                WxiaochengxuUrtils.startWx(mContext, wxName, wxPath);
                break;
            }

            case "jump_pdd": {
                //拼多多
                WxiaochengxuUrtils.startWx(mContext, wxName, wxPath);
                break;
            }
        }

    }

    /**
     * 第二类型去的地方
     *
     * @param yhqh5url     跳转的平台标识
     * @param wxName       微信小程序原始的ID
     * @param wxPath       微信小程序的路径
     * @param yhqurl       打开app或h5的链接
     * @param yhqh5OptUrl 拼多多打开app失败时的H5地址
     */
    private void jumpTwo(String yhqh5url, String yhqurl, String wxName, String wxPath, String yhqh5OptUrl) {
        String tkClickUrl = yhqh5url;
        // For both platforms the app is tried first. Without it, an empty wxName opens yhqurl in
        // the in-app web page; otherwise the WeChat mini program is started. Unknown identifiers
        // do nothing.
        switch (tkClickUrl) {
            case "jump_jd": {
                try {
                    // The second argument of checkHasApp selects which app is checked; the JD
                    // branches pass 2, the Taobao branch 1 and the PDD branches 3.
                    if (PackageUtils.checkHasApp(mContext, 2)) {
                        jumpJDAPP(yhqurl);
                    } else {
                        //H5
                        if (TextUtils.isEmpty(wxName)) {
                            jumpJDH5(yhqurl);
                        } else {
                            WxiaochengxuUrtils.startWx(mContext, wxName, wxPath);
                        }

                    }
                } catch (KeplerBufferOverflowException e) {
                    // Kepler and JSON failures from the app launch are only logged; no web
                    // fallback is tried in that case.
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }

            case "jump_pdd": {
                // Besides the install check, the link must be non-empty and not the literal text
                // "null", which String.valueOf produces for a null value. jumpPDDApp needs a
                // non-null link to rewrite.
                if (PackageUtils.checkHasApp(mContext, 3) && !TextUtils.isEmpty(yhqurl) && !"null".equals(yhqurl)) {
                    jumpPDDApp(yhqurl, yhqh5OptUrl);
                } else {
                    //H5
                    if (TextUtils.isEmpty(wxName)) {
                        jumpPDDH5(yhqurl);
                    } else {
                        WxiaochengxuUrtils.startWx(mContext, wxName, wxPath);
                    }
                }
                break;
            }
        }
    }


    /**
     * 这个也是默认
     * 跳默认打开的方法
     */
    private void jumpDeault(String h5url, String yhqurl, String yhqh5OptUrl) {
        // Numeric codes and jump_* identifiers are aliases: "21" and "jump_jd" take the same
        // branch, as do "11", "12" and "jump_tb", and also "31" and "jump_pdd". A null h5url makes
        // the switch throw, which openApp catches.
        switch (h5url) {
            //京东打开app
            case "21":
            case "jump_jd": {
                try {
                    if (PackageUtils.checkHasApp(mContext, 2)) {
                        jumpJDAPP(yhqurl);
                    } else {
                        //打开H5
                        jumpJDH5(yhqh5OptUrl);
                    }
                } catch (KeplerBufferOverflowException e) {
                    e.printStackTrace();
                } catch (JSONException e) {
                    e.printStackTrace();
                }
                break;
            }
            // 打开淘宝
            case "11":
            case "12":
            case "jump_tb": {
                if (PackageUtils.checkHasApp(mContext, 1)) {
                    BaiChuanUtils.getInstance(mContext).showUrl(yhqurl);
                } else {
                    jumpTBH5(yhqh5OptUrl);
                }
                break;
            }
            //打开拼多多
            case "jump_pdd":
            case "31": {
                if (PackageUtils.checkHasApp(mContext, 3) && !TextUtils.isEmpty(yhqurl) && !"null".equals(yhqurl)) {
                    jumpPDDApp(yhqurl, yhqh5OptUrl);
                } else {
                    //H5
                    jumpPDDH5(yhqh5OptUrl);
                }
                break;
            }

            default:
                // Any other identifier hands yhqurl to the system with ACTION_VIEW. If
                // startActivity throws, e.g. because no app handles the link, a non-empty
                // yhqh5OptUrl is loaded in the in-app web page instead, and a second failure is
                // ignored.
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    intent.addCategory("android.intent.category.DEFAULT");
                    Uri url = Uri.parse(yhqurl);
                    intent.setData(url);
                    mContext.startActivity(intent);
                } catch (Exception e) {
                    if (!TextUtils.isEmpty(yhqh5OptUrl)) {
                        try {
                            Intent intent = new Intent(mContext, AutoTitleWebViewActivity_forApi.class);
                            intent.putExtra("url", yhqh5OptUrl);
                            mContext.startActivity(intent);
                        } catch (Exception e1) {

                        }
                    }
                }
                break;
        }

    }



    //京东打开h5
    private void jumpJDH5(String yhqh5OptUrl) {
        // The JD and PDD web fallbacks both use AutoTitleWebViewActivity1, with the address in the
        // "url" extra.
        Intent intent = new Intent();
        intent.setClass(mContext, AutoTitleWebViewActivity1.class);
        intent.putExtra("url", yhqh5OptUrl);
        mContext.startActivity(intent);
    }

    //京东打开app
    private void jumpJDAPP(String yhqurl) throws KeplerBufferOverflowException, JSONException {
        // Exceptions are declared rather than handled here; both callers only print them.
        KaipuleUtils.getInstance(mContext).openUrlToApp(yhqurl);
    }

    //拼多多打开H5
    private void jumpPDDH5(String yhqh5OptUrl) {
        Intent intent = new Intent();
        intent.setClass(mContext, AutoTitleWebViewActivity1.class);
        intent.putExtra("url", yhqh5OptUrl);
        mContext.startActivity(intent);
    }

    //拼多多打开app
    private void jumpPDDApp(String yhqurl, String yhqh5OptUrl) {
        // 3=》拼多多，优惠券需要pinduoduo开头的拼多多的链接,这里单独进行处理
        String pddUrl = yhqurl;
        if (pddUrl.startsWith("https://")) {
            pddUrl = pddUrl.replaceFirst("https://", "pinduoduo://");
        }

        if (pddUrl.startsWith("http://")) {
            pddUrl = pddUrl.replaceFirst("http://", "pinduoduo://");
        }

        try {
            Intent intent = new Intent();
            intent.setAction("android.intent.action.VIEW");
            intent.addCategory("android.intent.category.DEFAULT");
            Uri url = Uri.parse(pddUrl);
            intent.setData(url);
            mContext.startActivity(intent);
        } catch (Exception e) {
            // If no activity accepts the rewritten link, the web address is opened in the in-app
            // web page instead.
            jumpPDDH5(yhqh5OptUrl);
        }
    }

    //跳转到淘宝的h5链接
    private void jumpTBH5(String yhqh5OptUrl) {
        Intent intent1 = new Intent();
        // The Taobao web fallback uses a different web activity from the JD and PDD ones, with the
        // same "url" extra.
        intent1.setClass(mContext, AutoTitleWeb_googel_ViewActiuvity.class);
        intent1.putExtra("url", yhqh5OptUrl);
        mContext.startActivity(intent1);
    }

}
