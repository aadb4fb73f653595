/*
 * Hosts a SuperSearchFragment as the screen's content by returning a new one from createFragment.
 */
package com.by.yuquan.app.superSearch;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.FragmentHostActivity;

public class SuperSearchFragmentActivity extends FragmentHostActivity {

    @Override
    protected BaseFragment createFragment() {
        return new SuperSearchFragment();
    }
}
