/*
 * Shows the login-choice screen by placing a MyLoginSelectFragment into the login_select_container
 * of its layout.
 */
package com.by.yuquan.app.login;

import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;

/** Hosts MyLoginSelectFragment: the screen that every login gate opens. */
public class MyLoginSelectActivity extends BaseActivity {

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_login_select);
        // On recreation the fragment manager restores the earlier fragment itself, and adding
        // another here would stack two copies in the container.
        if (savedInstanceState == null) {
            getSupportFragmentManager().beginTransaction()
                    .add(R.id.login_select_container, new MyLoginSelectFragment()).commit();
        }
    }

    @Override
    public void onClick(View v) {
    }
}
