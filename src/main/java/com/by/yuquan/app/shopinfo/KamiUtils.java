/*
 * Asks the server for one item's current detail on one platform and boils the reply down to a
 * single int for the caller's listener. A non-empty data list gives 0, meaning the caller may go
 * on to buy. Any other outcome shows a centered toast and gives a nonzero code.
 */
package com.by.yuquan.app.shopinfo;

import android.app.Activity;
import android.text.TextUtils;

import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * 去购买前向服务器核对这件商品在该平台上还在推广（取回它当前的券和价格）：code 0 表示可以跳转购买，
 * 否则提示原因（如商品已下架）并不跳转。
 */
public class KamiUtils {

    /** 商品已不在推广（服务器没有返回它） */
    public static final int CODE_GONE = 1;

    private final Activity activity;

    public KamiUtils(Activity activity) {
        this.activity = activity;
    }

    public interface CheckKamiLister {
        void checkOverLister(int code);
    }

    /**
     * @param platform 11 淘宝/天猫，21 京东，31 拼多多
     */
    public void changeReduceMonney(String goodsId, String platform, final CheckKamiLister lister) {
        GoodService.getInstance(activity).getmaterial_detail(platform, goodsId, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // A missing data key, a value that is not a list, and an empty list all count as
                // the item being gone.
                if (map.get("data") instanceof ArrayList && !((ArrayList) map.get("data")).isEmpty()) {
                    lister.checkOverLister(0);
                } else {
                    ToastUtils.showCenter(activity, "该商品已下架或优惠已失效");
                    lister.checkOverLister(CODE_GONE);
                }
            }

            @Override
            public void fail(HashMap map) {
                // String.valueOf turns a missing msg into the text "null", hence that check beside
                // the empty one.
                String msg = String.valueOf(map.get("msg"));
                ToastUtils.showCenter(activity, TextUtils.isEmpty(msg) || "null".equals(msg) ? "网络加载失败" : msg);
                // Stays CODE_GONE when code is missing or not an integer, because parseInt then
                // throws.
                int code = CODE_GONE;
                try {
                    code = Integer.parseInt(String.valueOf(map.get("code")));
                } catch (Exception e) {
                }
                // A failure must not report 0, since 0 means go ahead: a server code of 0 becomes
                // CODE_GONE, while e.g. 403 passes through unchanged.
                lister.checkOverLister(code == 0 ? CODE_GONE : code);
            }
        });
    }
}
