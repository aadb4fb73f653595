/*
 * Picks the server base URL from three mutually exclusive checkboxes and saves the choice. IPSTATE
 * records which box is checked: 1 for zhengshi, 2 for ceshi, 3 for zidingyi. initView registers
 * the checkbox listeners, fills the H5 field from preferences and checks the saved box, which
 * fires that box's listener. onSubmitClick writes the chosen URLs into the Url singleton and
 * preferences, then calls setAttributeValue.
 */
package com.by.yuquan.app.myselft.setting;

import android.os.Build;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.view.View;
import android.widget.CheckBox;
import android.widget.CompoundButton;
import android.widget.EditText;
import android.widget.LinearLayout;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;

/**
 * 服务IP设置界面
 *
 */
public class SettingIpActivity extends BaseActivity {

    @BindView(R.id.zhengshi)
    public CheckBox zhengshi;
    @BindView(R.id.ceshi)
    public CheckBox ceshi;
    @BindView(R.id.zidingyi)
    public CheckBox zidingyi;
    @BindView(R.id.zidingyi_layout)
    public LinearLayout zidingyi_layout;
    @BindView(R.id.serviceUrl)
        public EditText serviceUrl;
    @BindView(R.id.h5Url)
    public EditText h5Url;

    /**
     * Start from the singleton's current values; if the saved state checks no box, service_utl
     * stays as this.
     */
    private String service_utl = Url.getInstance().BASEURL;
    private String h5_url = Url.getInstance().BASE_HTML_URL;

    /**
     * Default of 2 matches the fallback used when reading ip_state.
     */
    private int IPSTATE = 2; //1-正式;2-测试;3-自定义

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.settingipactivity_layout);
        unbinder = ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        setTitleName("服务IP设置");
        //正式
        zhengshi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                // Only the checked event does work; unchecking the other two fires their listeners
                // with false, which return without change, keeping exactly one box in effect.
                if (isChecked) {
                    service_utl = "http://api.prod.example";
                    zidingyi_layout.setVisibility(View.GONE);
                    IPSTATE = 1;
                    ceshi.setChecked(false);
                    zidingyi.setChecked(false);
                }
            }
        });
        //测试
        ceshi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    service_utl = "http://api.test.example";
                    zidingyi_layout.setVisibility(View.GONE);
                    IPSTATE = 2;
                    zhengshi.setChecked(false);
                    zidingyi.setChecked(false);
                }
            }
        });
        //自定义
        zidingyi.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {

            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                if (isChecked) {
                    zidingyi_layout.setVisibility(View.VISIBLE);
                    // Shows the previously saved custom URL in the editable field; service_utl
                    // takes it too, although submit reads the field again.
                    String zdy_url = String.valueOf(SharedPreferencesUtils.get(SettingIpActivity.this, "ip_zdy_url", "http://api.test.example"));
                    serviceUrl.setText(zdy_url);
                    service_utl = zdy_url;
                    IPSTATE = 3;
                    zhengshi.setChecked(false);
                    ceshi.setChecked(false);
                }
            }
        });

        String m_h5_url = String.valueOf(SharedPreferencesUtils.get(this, "ip_h5_url", "http://api.test.example/dist/#"));
        h5Url.setText(m_h5_url);

        // The cast assumes an Integer was stored under ip_state. A value outside 1 to 3 checks no
        // box.
        IPSTATE = (int) SharedPreferencesUtils.get(this, "ip_state", 2);
        // Example: a stored 3 checks zidingyi, whose listener shows the custom layout, loads
        // ip_zdy_url, sets IPSTATE to 3 and clears the other two boxes.
        switch (IPSTATE) {
            case 1:
                zhengshi.setChecked(true);
                ceshi.setChecked(false);
                zidingyi.setChecked(false);
                break;
            case 2:
                zhengshi.setChecked(false);
                ceshi.setChecked(true);
                zidingyi.setChecked(false);
                break;
            case 3:
                zhengshi.setChecked(false);
                ceshi.setChecked(false);
                zidingyi.setChecked(true);
                break;
        }


    }

    @OnClick(R.id.submit)
    public void onSubmitClick() {
        // Continues only when ClickUtils.isFastClick() returns true.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // Set from service_utl first; in state 3 it is replaced below by the field's current text,
        // so custom edits take effect only on submit.
        Url.getInstance().BASEURL = service_utl;
        // The H5 field's text is used and saved whichever box is checked.
        Url.getInstance().BASE_HTML_URL = h5Url.getText() + "";
        SharedPreferencesUtils.put(this, "ip_state", IPSTATE);
        SharedPreferencesUtils.put(this, "ip_h5_url", Url.getInstance().BASE_HTML_URL);
        if (IPSTATE == 3) {
            Url.getInstance().BASEURL = serviceUrl.getText() + "";
            SharedPreferencesUtils.put(this, "ip_zdy_url", Url.getInstance().BASEURL);
        }

        // Runs after both base URLs are assigned, so it sees the final values.
        Url.getInstance().setAttributeValue();
        Toast.makeText(SettingIpActivity.this, "修改成功", Toast.LENGTH_SHORT).show();
    }

    @Override
    public void onClick(View v) {

    }
}
