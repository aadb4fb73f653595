/*
 * Supplies a fresh AboutFragment for FragmentHostActivity to show as this screen's content.
 */
package com.by.yuquan.app.myselft;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.FragmentHostActivity;

public class AboutActivity extends FragmentHostActivity {

    @Override
    protected BaseFragment createFragment() {
        return new AboutFragment();
    }
}
