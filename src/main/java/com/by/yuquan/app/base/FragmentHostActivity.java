package com.by.yuquan.app.base;

import android.os.Bundle;
import android.support.annotation.Nullable;

import com.by.yuquan.app.R;

/**
 * An activity that shows one page fragment full screen: the activity form of a route whose page is a
 * fragment. The fragment reads its extras from this activity's intent.
 */
public abstract class FragmentHostActivity extends BaseActivity {

    protected abstract BaseFragment createFragment();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.fragment_host_layout);
        if (savedInstanceState == null) {
            switchFragment(R.id.fl_content, createFragment()).commit();
        }
    }
}
