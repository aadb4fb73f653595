package com.by.yuquan.app.myselft.profit.v4;

import com.by.yuquan.app.myselft.profit.v3.ProfitMainActivity;

/**
 * 我的收益页的路由名：即 ProfitMainActivity（ButterKnife 沿父类找到它的绑定）。
 */
public class MyProfitV4Activity extends ProfitMainActivity {
}
