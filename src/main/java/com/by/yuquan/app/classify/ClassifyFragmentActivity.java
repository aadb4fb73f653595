/*
 * Hosts the classify page: the shared fragment host activity shows the ClassifyFragment created
 * here.
 */
package com.by.yuquan.app.classify;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.FragmentHostActivity;

public class ClassifyFragmentActivity extends FragmentHostActivity {

    @Override
    protected BaseFragment createFragment() {
        return new ClassifyFragment();
    }
}
