/*
 * Shows the account's mobile and Taobao authorisation state and sends each row tap, by view id in
 * onViewClicked, to its screen. The labels are refreshed in onResume, so returning after binding a
 * mobile or authorising Taobao shows the new state. The onClick override does nothing.
 */
package com.by.yuquan.app.myselft.setting;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.login.MyLoginMobileActivity;
import com.by.yuquan.app.myselft.transactionpassword.MySmsTransactionPasswordActivity;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.UserInfoUtils;
import com.google.gson.internal.LinkedTreeMap;

/**
 * 账号与安全: the bound mobile (binding it when there is none), the transaction password, the Taobao
 * channel authorisation and account cancellation. WeChat and Alipay binding have no screen or SDK
 * in this build: their rows stay hidden.
 */
public class MyAccountnumberSafeActivity extends BaseActivity {
    TextView tvWx;
    TextView tvZfb;
    TextView tvMobile;
    TextView tvTbAuth;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_accountnumber_safe);
        unbinder = ButterKnife.bind(this);
        setTitleName("账号与安全");
    }

    @Override
    protected void onResume() {
        super.onResume();
        String mobile = UserInfoUtils.getInstance(this).getMobile();
        // An empty or missing mobile shows 未绑定 instead of a blank row.
        tvMobile.setText(TextUtils.isEmpty(mobile) ? "未绑定" : mobile);
        // TBAUTH 1 (the default) means the Taobao channel is not authorised yet, as ActivityManager reads it.
        tvTbAuth.setText(1 == (int) SharedPreferencesUtils.get(this, "TBAUTH", 1) ? "未授权" : "已授权");
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_mobile:
                // The mobile row opens binding only when no mobile is stored, with isBind true and
                // isAllowJump false; once a mobile is bound, the tap does nothing.
                if (TextUtils.isEmpty(UserInfoUtils.getInstance(this).getMobile())) {
                    Intent intent = new Intent(this, MyLoginMobileActivity.class);
                    intent.putExtra("isBind", true);
                    intent.putExtra("isAllowJump", false);
                    startActivity(intent);
                }
                break;
            case R.id.rl_pay_pwd:
                startActivity(new Intent(this, MySmsTransactionPasswordActivity.class));
                break;
            case R.id.rl_tb_auth:
                // Taobao authorisation is opened through ActivityManager's route handling with the
                // /taobaoauth path, not through a direct Intent.
                LinkedTreeMap link = new LinkedTreeMap();
                link.put("url", "/taobaoauth");
                link.put("label", "淘宝授权");
                ActivityManager.getInstance().startActivity(this, link);
                break;
            case R.id.rl_account_cancellation:
                startActivity(new Intent(this, MyAccountCancellationActivity.class));
                break;
        }
    }

    @Override
    public void onClick(View v) {
    }
}
