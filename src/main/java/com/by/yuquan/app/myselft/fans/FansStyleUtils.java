/*
 * Picks the team page implementation: getFansFragment returns a new v3 list fragment, and
 * getFansActivity returns an intent for the v3 host activity.
 */
package com.by.yuquan.app.myselft.fans;

import android.content.Context;
import android.content.Intent;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.myselft.fans.v3.MyFansListActivity_v3;
import com.by.yuquan.app.myselft.fans.v3.MyFansListFragment_v3;

/**
 * 我的团队（粉丝）页面的样式选择：现只有 v3。
 */
public class FansStyleUtils {

    public static BaseFragment getFansFragment() {
        return new MyFansListFragment_v3();
    }

    public static Intent getFansActivity(Context context) {
        return new Intent(context, MyFansListActivity_v3.class);
    }
}
