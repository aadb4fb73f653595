/*
 * Hosts the collection page, a new MyCollectionMainFragment, in the shared fragment host activity.
 */
package com.by.yuquan.app.myselft.mycollection;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.FragmentHostActivity;

public class MyCollectionMainActivity extends FragmentHostActivity {

    @Override
    protected BaseFragment createFragment() {
        return new MyCollectionMainFragment();
    }
}
