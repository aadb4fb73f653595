/*
 * Hosts MyShakeCouponModuleFragment, returning a new instance whenever FragmentHostActivity asks
 * for the page's fragment.
 */
package com.by.yuquan.app.home.shakecoupon;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.FragmentHostActivity;

public class MyShakeCouponModuleActivity extends FragmentHostActivity {

    @Override
    protected BaseFragment createFragment() {
        return new MyShakeCouponModuleFragment();
    }
}
