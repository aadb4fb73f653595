/*
 * Runs the account-cancellation screen: it shows a warning text, then, after confirmation, asks
 * the server to cancel the account, and on success clears stored login data and opens the main tab
 * screen. The route depends on the stored mobile number. With none, a plain yes/no dialog sends an
 * empty password. With one, AccountCancellationDialog collects a password first. Both routes end
 * in requestCancellation, whose callbacks are posted through the handler made in initView, so
 * initView must run before any request.
 */
package com.by.yuquan.app.myselft.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.text.TextUtils;
import android.view.View;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.dialog.AccountCancellationDialog;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.base.utils.CacheUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.UserInfoUtils;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

public class MyAccountCancellationActivity extends BaseActivity {
    @BindView(R.id.tv_content)
    TextView tvContent;
    /**
     * Read once in dealData from UserInfoUtils; an empty or null value selects the
     * confirmation-only route in onViewClicked.
     */
    private String mobile;
    /**
     * Created on the thread running onCreate, so Runnables posted from the service callbacks run
     * on that thread, where views and Toasts can be touched.
     */
    private Handler handler;
    /**
     * Set only on the mobile route; the success handler checks it for null because the
     * confirmation-only route never creates it.
     */
    private AccountCancellationDialog accountCancellationDialog;
    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_account_cancellation);
        // Binding must happen before dealData writes to tvContent, or tvContent would still be
        // null.
        unbinder = ButterKnife.bind(this);
        initView();
        dealData();
    }

    private void dealData() {
        mobile = UserInfoUtils.getInstance(this).getMobile();
        // The last warning line is wrapped in a red font tag and ends with the app name from
        // AppUtils; Html.fromHtml turns each br tag into a line break.
        tvContent.setText(Html.fromHtml("请您认真阅读账号注销后的影响：<br>" +
                "·您的账号将无法登录与使用<br>" +
                "·您的账号信息将会永久清除且无法恢复<br>" +
                "·您的收益与团队成员将永久清除且无法恢复<br>" +
                "·您的账号所关联的订单将无法查询与找回<br>" +
                "<font color='#ff0000'>·您所绑定手机号码将无法再次注册" + AppUtils.getAppName(this) + "</font>"));
    }

    private void initView() {
        setTitleName("账号注销");
        handler = new Handler();
    }
    /**
     * Left empty; button clicks reach onViewClicked through the generated binding instead.
     */
    @Override
    public void onClick(View view) {

    }

    @OnClick({R.id.btn_yes, R.id.btn_no})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.btn_yes:
                // Accounts without a bound mobile number only need a confirmation
                if(TextUtils.isEmpty(mobile)){
                    showWxCancelDialog();
                }else {
                    showMobileCancelDialog();
                }
                break;
            case R.id.btn_no:
                finish();
                break;
        }
    }


    private void showWxCancelDialog(){
        // Declining only dismisses the dialog; confirming sends an empty password, so this route
        // never carries a password to the server.
        CommomDialog commomDialog = new CommomDialog(this, R.style.dialog, "确定账户注销？", new CommomDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                if (confirm) {
                    requestCancellation("");
                }
                dialog.dismiss();
            }
        });
        commomDialog.setTitle("注销账号").show();
    }

    private void showMobileCancelDialog(){
        accountCancellationDialog = new AccountCancellationDialog(this, R.style.dialog, mobile, new AccountCancellationDialog.OnGoCancelListener() {
            @Override
            public void onGoClick(String password) {
                // The dialog stays open here and is dismissed only by the success handler after a
                // code of "0", so after a failure the user can try again.
                requestCancellation(password);
            }
        });
        accountCancellationDialog.show();
    }

    private void requestCancellation(String password){
        MySelfService.getInstance(this).requestCancellation(password, new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap success) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The code is compared as a string, so a numeric 0 and the string "0" both
                        // match; any other code shows nothing and leaves stored data in place.
                        if ("0".equals(String.valueOf(success.get("code")))) {
                            Toast.makeText(MyAccountCancellationActivity.this, String.valueOf(success.get("msg")), Toast.LENGTH_SHORT).show();
                            if (accountCancellationDialog != null && accountCancellationDialog.isShowing()) {
                                accountCancellationDialog.dismiss();
                            }
                            // Clears each stored session and profile key one by one before leaving
                            // the screen.
                            SharedPreferencesUtils.remove(MyAccountCancellationActivity.this, "TOKEN");
                            SharedPreferencesUtils.remove(MyAccountCancellationActivity.this, "USERINFO");
                            SharedPreferencesUtils.remove(MyAccountCancellationActivity.this, "USERID");
                            SharedPreferencesUtils.remove(MyAccountCancellationActivity.this, "MOBILE");
                            SharedPreferencesUtils.remove(MyAccountCancellationActivity.this, "REFERRER");
                            SharedPreferencesUtils.remove(MyAccountCancellationActivity.this, "PAY_PASSWORD");
                            SharedPreferencesUtils.remove(MyAccountCancellationActivity.this, "INVITE_CODE");
                            SharedPreferencesUtils.remove(MyAccountCancellationActivity.this, "LV");
                            SharedPreferencesUtils.remove(MyAccountCancellationActivity.this, "LV_LOGO");
                            // The invitation page shows this cache first: it holds this user's code.
                            CacheUtils.getInstance().clearData(MyAccountCancellationActivity.this, "getInvitationInfo");
                            // Starts the main tab screen with a plain Intent and no flags.
                            Intent intent = new Intent(MyAccountCancellationActivity.this, MainTabAcitivity.class);
                            startActivity(intent);
                        }
                    }
                });
            }
            @Override
            public void fail(final HashMap error) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        // The error map's "msg" is shown as is; String.valueOf turns a missing
                        // value into the text "null".
                        Toast.makeText(MyAccountCancellationActivity.this, String.valueOf(error.get("msg")), Toast.LENGTH_SHORT).show();
                    }
                });

            }
        });
    }
}
