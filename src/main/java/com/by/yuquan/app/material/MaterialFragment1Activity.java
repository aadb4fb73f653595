/*
 * Supplies a fresh MaterialFragment1 for FragmentHostActivity to show as this screen's content.
 */
package com.by.yuquan.app.material;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.FragmentHostActivity;

public class MaterialFragment1Activity extends FragmentHostActivity {

    @Override
    protected BaseFragment createFragment() {
        return new MaterialFragment1();
    }
}
