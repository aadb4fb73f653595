/*
 * Hosts the message center, a new MyMsgFragment, in the shared fragment host activity.
 */
package com.by.yuquan.app.myselft.mymessage;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.FragmentHostActivity;

public class MyMsgActivity extends FragmentHostActivity {

    @Override
    protected BaseFragment createFragment() {
        return new MyMsgFragment();
    }
}
