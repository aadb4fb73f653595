/*
 * Hosts the withdraw page, a new ExtractCash_tx_Fragment, in the shared fragment host activity.
 */
package com.by.yuquan.app.myselft.extract.jifenbao.tixian;

import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.FragmentHostActivity;

public class ExtractCash_tx_Activity extends FragmentHostActivity {

    @Override
    protected BaseFragment createFragment() {
        return new ExtractCash_tx_Fragment();
    }
}
