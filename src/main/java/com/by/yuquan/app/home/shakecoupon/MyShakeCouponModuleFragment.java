package com.by.yuquan.app.home.shakecoupon;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.PlainPageFragment;

/**
 * The shake-coupon page (link type 4): the first commit holds nothing of this page but its name and the extras it is given.
 */
public class MyShakeCouponModuleFragment extends PlainPageFragment {

    @Override
    protected int getTitleRes() {
        return R.string.title_shake_coupon;
    }
}
