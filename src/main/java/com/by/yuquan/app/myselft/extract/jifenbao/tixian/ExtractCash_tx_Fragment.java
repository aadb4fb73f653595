package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import com.by.yuquan.app.myselft.extract.jifenbao.ExtractCashFragment;

/**
 * 提现页的路由名：即 ExtractCashFragment（ButterKnife 沿父类找到它的绑定）。
 */
public class ExtractCash_tx_Fragment extends ExtractCashFragment {
}
