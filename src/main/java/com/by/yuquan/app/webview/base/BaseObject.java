package com.by.yuquan.app.webview.base;

import android.app.Activity;
import android.content.Intent;
import android.webkit.JavascriptInterface;

import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.app.webview.AutoWebViewActivity1;
import com.by.yuquan.app.webview.base1.CompletionHandler;
import com.by.yuquan.app.webview.base1.DWebView;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * What every page can ask of the app through DWebView's bridge: the app's own goods detail screen for
 * a goods id, looked up as the web screens look up a goods link the page opens. getGoodsInfoFromId
 * takes a Taobao/Tmall item id, getDgoodsInfoFromId the app's goods number, getmaterial_detail a JD
 * id, getWeipinhui_detail a Vipshop id (whose detail page then reads the goods back with
 * getWeipinhui_goods_detail). The handler answers true once the screen opens, false when the goods
 * can't be had.
 */
public class BaseObject {

    protected final Activity activity;
    protected final DWebView webView;

    public BaseObject(Activity activity, DWebView webView) {
        this.activity = activity;
        this.webView = webView;
    }

    @JavascriptInterface
    public void getGoodsInfoFromId(Object id, CompletionHandler handler) {
        GoodService.getInstance(activity).getGoodsInfoFromId(String.valueOf(id), new GoodsOpener(11, handler));
    }

    @JavascriptInterface
    public void getDgoodsInfoFromId(Object id, CompletionHandler handler) {
        GoodService.getInstance(activity).getDgoodsInfoFromId(String.valueOf(id), new GoodsOpener(11, handler));
    }

    @JavascriptInterface
    public void getmaterial_detail(Object id, CompletionHandler handler) {
        GoodService.getInstance(activity).getmaterial_detail("21", String.valueOf(id), new GoodsOpener(21, handler));
    }

    @JavascriptInterface
    public void getWeipinhui_detail(Object id, CompletionHandler handler) {
        GoodService.getInstance(activity).getWeipinhui_detail(String.valueOf(id), new GoodsOpener(41, handler));
    }

    @JavascriptInterface
    public String getWeipinhui_goods_detail(Object arg) {
        return String.valueOf(SharedPreferencesUtils.get(activity, "weipinhui_goods_detail", ""));
    }

    /** Opens the detail screen of the goods in the reply: 11 Taobao/Tmall, 21 JD (the first of a list), 41 Vipshop. */
    private class GoodsOpener implements OnLoadListener<HashMap> {
        private final int type;
        private final CompletionHandler handler;

        GoodsOpener(int type, CompletionHandler handler) {
            this.type = type;
            this.handler = handler;
        }

        @Override
        public void success(HashMap data) {
            Object good = data.get("data");
            if (type == 21 && good instanceof ArrayList) {
                good = ((ArrayList) good).isEmpty() ? null : ((ArrayList) good).get(0);
            }
            if (!(good instanceof HashMap)) {
                handler.complete(false);
                return;
            }
            Intent intent;
            if (type == 41) {
                SharedPreferencesUtils.put(activity, "weipinhui_goods_detail", new Gson().toJson(good));
                intent = new Intent(activity, AutoWebViewActivity1.class);
                intent.putExtra("url", Url.getInstance().WEIPEIHUI_DETAIL_URL);
            } else {
                intent = new Intent(activity, type == 21 ? ShopJingDongInfoactivity.class : ShopTaobaoInfoactivity.class);
                intent.putExtra("good", (HashMap) good);
            }
            activity.startActivity(intent);
            handler.complete(true);
        }

        @Override
        public void fail(HashMap data) {
            handler.complete(false);
        }
    }
}
