/*
 * Screen with two switches for privacy flags that loads their state from MySelfService and sends
 * each change back. onCreate binds views, creates the Handler, then fetches the current settings.
 * The response is applied on the Handler, where a value of "1" maps to an unchecked switch. A tap
 * copies the switch state into userIsTrue or orderIsTrue and posts it with type "user" or "order".
 * A refusal (fail, or a non-"0" reply code) shows a toast and turns the switch back.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.TextUtils;
import android.view.View;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.kyleduo.switchbutton.SwitchButton;

import java.util.HashMap;

/**
 * 隐私设置
 * */
public class PrivacySettingsActivity extends BaseActivity {

    /**
     * Bound by ButterKnife and also a click target routed to onViewClicked.
     */
    @BindView(R.id.sb_ios_grxxyc)
    SwitchButton sbIosGrxxyc;
    @BindView(R.id.sb_ios_ddyc)
    SwitchButton sbIosDdyc;

    /**
     * Created in initView before any request starts, so callbacks can always post to it.
     */
    private Handler handler;

    /**
     * Last switch states known to this screen; the request callbacks read them to decide what to
     * show.
     */
    private boolean userIsTrue = false;
    private boolean orderIsTrue = false;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_privacy_settings);
        // Binding must follow setContentView, since the binder searches the window's decor view.
        unbinder = ButterKnife.bind(this);
        initView();
        // initView must run first so handler exists before the request's callback posts to it.
        dealData();
    }

    @Override
    public void onClick(View v) {

    }


    private void initView() {
        setTitleName("隐私设置");
        handler = new Handler();
    }
    private void dealData() {
        requestResult();
    }

    /**
     * 获取设置接口的返回信息
     *
     */
    private void requestResult() {

        MySelfService.getInstance(this).getPrivacySettings(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                // The callback posts to handler, so the switches are updated on the main thread,
                // where handler was created in onCreate.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // Example: data.if_show_user of 1 gives userIsTrue false and an
                            // unchecked switch, while 0 or a missing key (read as "null") gives a
                            // checked switch; a missing data map throws, is caught and printed,
                            // and leaves the switches unchanged.
                            if (msg != null && msg.size() > 0) {
                                HashMap mData = ((HashMap) msg.get("data"));
                                String show_user = String.valueOf(mData.get("if_show_user"));
                                String show_order = String.valueOf(mData.get("if_show_order"));
                                if ("1".equals(show_user)) {
                                    userIsTrue = false;
                                } else {
                                    userIsTrue = true;
                                }
                                sbIosGrxxyc.setChecked(userIsTrue);
                                if ("1".equals(show_order)) {
                                    orderIsTrue = false;
                                } else {
                                    orderIsTrue = true;
                                }
                                sbIosDdyc.setChecked(orderIsTrue);
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {
            }
        },this));
    }

    /**
     * 设置接口是否成功
     *
     */
    private void requestSetResult(final String type, boolean checked) {
        // type is "user" or "order" as passed by onViewClicked, and checked is the switch's state
        // after the tap.
        MySelfService.getInstance(this).setPrivacySettings(type, checked, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (msg != null && msg.size() > 0) {
                            // String.valueOf turns a missing code into "null", so only an explicit
                            // "0" counts as success.
                            String code = String.valueOf(msg.get("code"));
                            if (TextUtils.isEmpty(code) || !"0".equals(code)) {
                                ToastUtils.showCenter(PrivacySettingsActivity.this, "设置失败,请重试");
                                // Any type other than "user" falls through to the order switch.
                                if (type.equals("user")) {
                                    userIsTrue = !userIsTrue;
                                    sbIosGrxxyc.setChecked(userIsTrue);
                                } else {
                                    orderIsTrue = !orderIsTrue;
                                    sbIosDdyc.setChecked(orderIsTrue);
                                }
                            }
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {
                success(msg);
            }
        },this));
    }


    @OnClick({ R.id.sb_ios_grxxyc, R.id.sb_ios_ddyc})
    public void onViewClicked(View view) {
        long time = System.currentTimeMillis();
        // The switch has already toggled by the time this runs, so isChecked() gives the new value
        // that is stored and sent.
        switch (view.getId()) {
            case R.id.sb_ios_grxxyc:
                userIsTrue = sbIosGrxxyc.isChecked();
                requestSetResult("user", userIsTrue);
                break;
            case R.id.sb_ios_ddyc:
                orderIsTrue = sbIosDdyc.isChecked();
                requestSetResult("order", orderIsTrue);
                break;
        }
    }

}
