/*
 * Hosts the order search page, a new FindOrderFragment, in the shared fragment host activity.
 */
package com.by.yuquan.app.myselft.myorder;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.FragmentHostActivity;

public class FindOrderActivity extends FragmentHostActivity {

    @Override
    protected BaseFragment createFragment() {
        return new FindOrderFragment();
    }
}
