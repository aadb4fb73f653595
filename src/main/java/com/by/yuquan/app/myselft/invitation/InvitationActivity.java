/*
 * Hosts the invitation page, a new InvitationFragment_v2, in the shared fragment host activity.
 */
package com.by.yuquan.app.myselft.invitation;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.FragmentHostActivity;

public class InvitationActivity extends FragmentHostActivity {

    @Override
    protected BaseFragment createFragment() {
        return new InvitationFragment_v2();
    }
}
