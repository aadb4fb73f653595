/*
 * Supplies a fresh MyselftFragment1 for FragmentHostActivity to show as this screen's content.
 */
package com.by.yuquan.app.myselft;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.FragmentHostActivity;

public class MyselftFragment1Activity extends FragmentHostActivity {

    @Override
    protected BaseFragment createFragment() {
        return new MyselftFragment1();
    }
}
