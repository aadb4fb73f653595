/*
 * Both methods build a new object on each call. The activity argument serves only as the Intent's
 * context, and the fragment factory ignores it.
 */
package com.by.yuquan.app.myselft.equity;

import android.app.Activity;
import android.content.Intent;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.myselft.equity.v2.EquityCenterActivity;
import com.by.yuquan.app.myselft.equity.v2.EquityCenterFragment;

/**
 * 权益中心的入口：页面内嵌用碎片，跳转用 Intent。
 */
public class EquityUtils {

    public static BaseFragment getEquityFrament(Activity activity) {
        return new EquityCenterFragment();
    }

    public static Intent getEquityIntent(Activity activity) {
        return new Intent(activity, EquityCenterActivity.class);
    }
}
