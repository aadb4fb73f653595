/*
 * Hosts a new SigninFragment through FragmentHostActivity.
 */
package com.by.yuquan.app.myselft.signin;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.FragmentHostActivity;

public class SigninActivity extends FragmentHostActivity {

    @Override
    protected BaseFragment createFragment() {
        return new SigninFragment();
    }
}
