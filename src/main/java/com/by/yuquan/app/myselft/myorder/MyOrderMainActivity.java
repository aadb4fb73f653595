/*
 * Picks the first page of my orders and holds the platform filter, which is shared through static
 * fields.
 */
package com.by.yuquan.app.myselft.myorder;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.FragmentHostActivity;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;

/**
 * 我的订单：路由带来的订单类型菜单 "obj"（HashMap{type, url, text} 的列表）不为空时先显示菜单，
 * 菜单里的淘客订单带 "notmenu" 回到这里显示订单列表。
 */
public class MyOrderMainActivity extends FragmentHostActivity {

    /** 平台筛选项 {id, name, ischecked}；为空时用内置的天猫、京东、拼多多 */
    public static List<HashMap> ORDER_TYPES;
    /** 当前选中的平台 id；0 为全部平台 */
    public static String ORDER_TYPE_INTO = "0";

    @Override
    protected BaseFragment createFragment() {
        Object menu = getIntent().getSerializableExtra("obj");
        // Example: a non-empty "obj" list without "notmenu" opens the menu. The same intent with
        // notmenu set to true, or with an empty or missing list, opens the order tabs.
        if (!getIntent().getBooleanExtra("notmenu", false) && menu instanceof ArrayList && ((ArrayList) menu).size() > 0) {
            return new MyOrderMenuFragment((ArrayList) menu);
        }
        return new MyOrderMainFragment();
    }
}
