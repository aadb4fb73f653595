/*
 * Shows a full-screen, bottom-aligned dialog that confirms account cancellation with an SMS code
 * for a fixed mobile number. The code button checks the number, then starts a CountDownTime that
 * is given this dialog's Handler, which rewrites the button text, and a callback that requests the
 * SMS with type "cancellation". The go button passes the trimmed code to OnGoCancelListener, and
 * the dialog does not check the code itself. onStop stops the countdown.
 */
package com.by.yuquan.app.base.dialog;

import android.app.Dialog;
import android.content.Context;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.View;
import android.view.Window;
import android.view.WindowManager;
import android.widget.EditText;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.CountDownTime;
import com.by.yuquan.base.PhoneUtil;

public class AccountCancellationDialog extends Dialog {
    @BindView(R.id.tv_account)
    TextView tvAccount;
    @BindView(R.id.et_verification)
    EditText etVerification;
    @BindView(R.id.tv_get_verification)
    TextView tvGetVerification;

    /**
     * This is created in initView, so it exists before any countdown can be started from a click.
     */
    private Handler handler;
    Context mContext;
    private OnGoCancelListener listener;
    /**
     * This number is shown but cannot be edited, and it is validated only when a code is
     * requested.
     */
    private String mobile;

    public AccountCancellationDialog(@NonNull Context context, int themeResId, String mobile, OnGoCancelListener onGoCancelListener) {
        super(context, themeResId);
        this.mContext = context;
        this.listener = onGoCancelListener;
        this.mobile = mobile;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        //去除标题栏
        requestWindowFeature(Window.FEATURE_NO_TITLE);
        setContentView(R.layout.dialog_account_cancel_layout);
        changeDialogStyle();
        setCanceledOnTouchOutside(false);
        // Binding runs after the content view is set so the views exist, and it runs before
        // initView, which uses them.
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        tvAccount.setText(mobile);
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                // A message with what 0 carries the remaining count in arg1, so 45 displays "45S".
                // What 1 restores the original label.
                switch (msg.what) {
                    case 0:
                        tvGetVerification.setText(msg.arg1 + "S");
                        break;
                    case 1:
                        tvGetVerification.setText("获取验证码");
                        break;
                }
                // Returning false lets the Handler's own handleMessage run too, which does nothing
                // by default.
                return false;
            }
        });
    }

    @OnClick({R.id.tv_get_verification, R.id.iv_close, R.id.btn_go})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_get_verification:
                // The click is ignored when ClickUtils.isFastClick returns false, on top of
                // ButterKnife's own debouncing.
                if (!ClickUtils.isFastClick()) return;
                if (PhoneUtil.isMobileNO(mobile)) {
                    // The countdown object receives both the handler and the SMS callback, and it
                    // decides when the request is sent.
                    countdowntime.start(handler, new CountDownTime.OnExecuteChangeListerner() {
                        @Override
                        public void execute() {
                            requestSMS();
                        }
                    });
                } else {
                    Toast toast = Toast.makeText(mContext, "请输入正确的手机号", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
                break;
            case R.id.iv_close:
                dismiss();
                break;
            case R.id.btn_go:
                if (!ClickUtils.isFastClick()) return;
                // Trimming makes a whitespace-only entry count as empty.
                String code = etVerification.getText().toString().trim();
                if (!TextUtils.isEmpty(code)) {
                    // The listener comes from the constructor and is not null-checked.
                    listener.onGoClick(code);
                } else {
                    Toast toast = Toast.makeText(mContext, "请输入验证码", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }

                break;
        }
    }

    // 设置窗口显示
    private void changeDialogStyle() {
        // The window is stretched to MATCH_PARENT in both directions with bottom gravity, and the
        // change takes effect through setAttributes.
        Window window = this.getWindow();
        if (null != window) {
            WindowManager.LayoutParams layoutParams = window.getAttributes();
            if (null != layoutParams) {
                // 设置Dialog布局填充父窗口
                layoutParams.height = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.width = WindowManager.LayoutParams.MATCH_PARENT;
                layoutParams.gravity = Gravity.BOTTOM;
                window.setAttributes(layoutParams);
            }
        }
    }

    /**
     * This is created with the dialog and never reassigned, so it is non-null by the time onStop
     * runs.
     */
    private CountDownTime countdowntime = new CountDownTime();

    public void requestSMS() {
        LoginService.getInstance(mContext).getSmsCode(mobile, "cancellation");
    }

    @Override
    protected void onStop() {
        super.onStop();
        if (countdowntime != null) {
            // Stopping here keeps the countdown from updating the button after the dialog leaves
            // the screen.
            countdowntime.stop();
        }
    }

    /**
     * The dialog is handed the entered code, and the implementer decides what to do with it.
     */
    public interface OnGoCancelListener {
        void onGoClick(String code);
    }
}
