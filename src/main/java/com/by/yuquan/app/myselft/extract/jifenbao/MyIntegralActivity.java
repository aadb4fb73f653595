/*
 * Supplies a fresh MyIntegralFragment, the points page, for FragmentHostActivity to show as this
 * screen's content.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.FragmentHostActivity;

public class MyIntegralActivity extends FragmentHostActivity {

    @Override
    protected BaseFragment createFragment() {
        return new MyIntegralFragment();
    }
}
