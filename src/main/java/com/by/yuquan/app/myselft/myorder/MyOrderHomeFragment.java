package com.by.yuquan.app.myselft.myorder;

/**
 * 我的订单（主页签）的路由名：即 MyOrderMainFragment（ButterKnife 沿父类找到它的绑定）。
 */
public class MyOrderHomeFragment extends MyOrderMainFragment {
}
