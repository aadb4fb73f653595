/*
 * Hosts config-built pages: the shared fragment host activity shows the AutoCreateFragment created
 * here.
 */
package com.by.yuquan.app.component;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.FragmentHostActivity;

public class AutoCreateActivity extends FragmentHostActivity {

    @Override
    protected BaseFragment createFragment() {
        return new AutoCreateFragment();
    }
}
