/*
 * Hosts the v3 team list, a new MyFansListFragment_v3, in the shared fragment host activity.
 */
package com.by.yuquan.app.myselft.fans.v3;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.FragmentHostActivity;

public class MyFansListActivity_v3 extends FragmentHostActivity {

    @Override
    protected BaseFragment createFragment() {
        return new MyFansListFragment_v3();
    }
}
