/*
 * Reads the bound mobile once in onCreate, then onClick handles two taps. The code button starts
 * the countdown, passing the handler that rewrites the button text and a callback that requests a
 * transaction SMS from LoginService. Submit checks the inputs locally before sending the code and
 * password to MySelfService. Both server callbacks post back through the same handler. The
 * countdown is stopped in onDestroy.
 */
package com.by.yuquan.app.myselft.transactionpassword;

import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.EditText;
import android.widget.TextView;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.CountDownTime;
import com.by.yuquan.base.PhoneUtil;
import com.by.yuquan.base.UserInfoUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * 设置交易密码 (the /judgeDealisno route): an SMS code sent to the bound mobile confirms a new
 * six-digit transaction password, typed twice.
 */
public class MySmsTransactionPasswordActivity extends BaseActivity {
    private TextView tvGetCode;
    private EditText etSmsCode;
    private EditText etPassword;
    private EditText etPasswordAgain;
    /**
     * Read once in onCreate: a mobile bound elsewhere while this page is open is not seen until
     * the page is created again.
     */
    private String mobile;
    private Handler handler;
    private final CountDownTime countdowntime = new CountDownTime();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_sms_transaction_password);
        setTitleName("设置交易密码");
        mobile = UserInfoUtils.getInstance(this).getMobile();
        ((TextView) findViewById(R.id.tv_mobile)).setText(TextUtils.isEmpty(mobile) ? "未绑定手机号" : mobile);
        tvGetCode = findViewById(R.id.tv_get_code);
        etSmsCode = findViewById(R.id.et_sms_code);
        etPassword = findViewById(R.id.et_password);
        etPasswordAgain = findViewById(R.id.et_password_again);
        tvGetCode.setOnClickListener(this);
        findViewById(R.id.btn_submit).setOnClickListener(this);
        // Countdown: what 0 carries the seconds left in arg1, what 1 ends it.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                if (msg.what == 0) {
                    tvGetCode.setText(msg.arg1 + "S");
                } else if (msg.what == 1) {
                    tvGetCode.setText("获取验证码");
                }
                // Returning false also lets the Handler's own handleMessage run, which does
                // nothing for a plain Handler.
                return false;
            }
        });
    }

    @Override
    public void onClick(View v) {
        if (v.getId() == R.id.tv_get_code) {
            // A missing or empty mobile fails PhoneUtil.isMobileNO, so no countdown starts and no
            // SMS is requested.
            if (!PhoneUtil.isMobileNO(mobile)) {
                ToastUtils.showCenter(this, "请先绑定手机号");
                return;
            }
            countdowntime.start(handler, new CountDownTime.OnExecuteChangeListerner() {
                @Override
                public void execute() {
                    // The SMS is requested for the bound mobile with the scene "transaction".
                    LoginService.getInstance(MySmsTransactionPasswordActivity.this).getSmsCode(mobile, "transaction");
                }
            });
        } else if (v.getId() == R.id.btn_submit) {
            submit();
        }
    }

    private void submit() {
        // Inputs are trimmed, so spaces around the code or password are ignored; the second entry
        // is also trimmed before comparing.
        String smsCode = etSmsCode.getText().toString().trim();
        String password = etPassword.getText().toString().trim();
        if (TextUtils.isEmpty(smsCode)) {
            ToastUtils.showCenter(this, "请输入验证码");
        } else if (!password.matches("\\d{6}")) {
            ToastUtils.showCenter(this, "交易密码为6位数字");
        } else if (!password.equals(etPasswordAgain.getText().toString().trim())) {
            ToastUtils.showCenter(this, "两次输入的密码不一致");
        } else {
            MySelfService.getInstance(this).setTransactionPassword(smsCode, password, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap map) {
                    // Posted through the main-thread handler, so the toast and finish run on the
                    // UI thread whichever thread the service answers on.
                    handler.post(() -> {
                        ToastUtils.showCenter(MySmsTransactionPasswordActivity.this, "交易密码设置成功");
                        finish();
                    });
                }

                @Override
                public void fail(final HashMap map) {
                    handler.post(() -> ToastUtils.showCenter(MySmsTransactionPasswordActivity.this, String.valueOf(map.get("msg"))));
                }
            }, this));
        }
    }

    @Override
    protected void onDestroy() {
        // Stopped before the page goes so the countdown does not keep running after it.
        countdowntime.stop();
        super.onDestroy();
    }
}
