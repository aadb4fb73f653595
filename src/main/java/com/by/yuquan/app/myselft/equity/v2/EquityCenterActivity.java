/*
 * Supplies a fresh EquityCenterFragment for FragmentHostActivity to show as this screen's content.
 */
package com.by.yuquan.app.myselft.equity.v2;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.FragmentHostActivity;

public class EquityCenterActivity extends FragmentHostActivity {

    @Override
    protected BaseFragment createFragment() {
        return new EquityCenterFragment();
    }
}
