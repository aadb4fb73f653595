package com.by.yuquan.app.myselft.myorder;

/**
 * 我的订单的路由名：即 MyOrderMainActivity（带 "obj" 菜单时先显示订单类型菜单）。
 */
public class MyOrderHomeActivity extends MyOrderMainActivity {
}
