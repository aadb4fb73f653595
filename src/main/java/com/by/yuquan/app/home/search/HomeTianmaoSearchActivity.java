/*
 * Hosts HomeTianmaoSearchFragment, returning a new instance whenever FragmentHostActivity asks for
 * its content fragment.
 */
package com.by.yuquan.app.home.search;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.FragmentHostActivity;

/**
 * 天猫商品页（HomeTianmaoSearchFragment）：intent 带 type、key、name。
 */
public class HomeTianmaoSearchActivity extends FragmentHostActivity {

    @Override
    protected BaseFragment createFragment() {
        return new HomeTianmaoSearchFragment();
    }
}
