/*
 * Hosts GoodGoodsFragment, the selected-goods page, through FragmentHostActivity's createFragment.
 */
package com.by.yuquan.app.home;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.FragmentHostActivity;

public class GoodGoodsActivity extends FragmentHostActivity {

    @Override
    protected BaseFragment createFragment() {
        return new GoodGoodsFragment();
    }
}
