/*
 * Shows the about screen: it fills in the app version, starts a version check whose result comes
 * back through a Handler and sets a status label, and opens AboutAgreementActivity with a type
 * extra for each agreement entry. The status label doubles as shared state, since the update click
 * only proceeds when it holds the text set for a found version. ButterKnife binds the views before
 * initView and the check run, so the bound fields are set when they are used.
 */
package com.by.yuquan.app.myselft;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.ClickUtils;

public class AboutFragment extends BaseFragment {


    @BindView(R.id.version)
    public TextView version;
    @BindView(R.id.rl_version)
    public RelativeLayout rl_version;
    @BindView(R.id.isupdate_app_txt)
    public TextView isupdate_app_txt;
    /**
     * Created in initHander before the check starts, so the check can post its result to it; it
     * delivers messages on the thread that builds it, here the one running onCreateView.
     */
    private Handler handler;


    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {

        mView = inflater.inflate(R.layout.aboutfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        initView();
        try {
            initHander();
        } catch (Exception e) {
            e.printStackTrace();
        }
        // Passes false with the handler; the check's answer arrives as message what 0 or 201 and
        // sets isupdate_app_txt.
        UpdateAppUtil.getInstance(getContext()).updateApp(false, handler);
        return mView;
    }

    private void initHander() throws Exception {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                try {
                    // 0: a newer version exists, 201: already up to date
                    switch (msg.what) {
                        case 201:
                            isupdate_app_txt.setText("暂无更新");
                            break;
                        case 0:
                            isupdate_app_txt.setText("发现新版本");
                            break;
                    }
                } catch (Exception e) {

                }
                // Returning false lets the Handler's own handleMessage also run after this
                // callback.
                return false;
            }
        });
    }


    private void initView() {
        setTitleName("关于我们");
        version.setText(AppUtils.getVerName(getContext()));
        rl_version.setOnClickListener(v -> {
            // Html.fromHtml turns the <br/> into a line break, so the dialog text shows the app
            // version and the interface version on two lines.
            CommomDialog dialog = new CommomDialog(getContext(), R.style.dialog, String.valueOf(Html.fromHtml("App版本：" + AppUtils.getVerName(getContext()) + "<br/>接口版本：" + AppUtils.getAppVersion())), new AboutFragmentDialogListener(AboutFragment.this)).setTitle("");
            dialog.isShowCancel(8);
            dialog.show();
        });
    }


    @OnClick(R.id.jiaoyixieyi)
    public void jiaoyixieyi() {
        // Returns at once unless ClickUtils.isFastClick() returns true; the same guard opens every
        // click handler in this class.
        if (!ClickUtils.isFastClick()) return;
        Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
        // The type extra picks which page AboutAgreementActivity shows: "3" here, "2" and "1" in
        // the two handlers below.
        intent.putExtra("type", "3");
        startActivity(intent);
    }

    @OnClick(R.id.userxieyi)
    public void userxieyi() {
        if (!ClickUtils.isFastClick()) return;
        Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
        intent.putExtra("type", "2");
        startActivity(intent);
    }


    @OnClick(R.id.yinsizhengce)
    public void yinsizhengce() {
        if (!ClickUtils.isFastClick()) return;
        Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
        intent.putExtra("type", "1");
        startActivity(intent);
    }

    @OnClick(R.id.updateApp)
    public void updateApp() {
        if (!ClickUtils.isFastClick()) return;
        // Acts only after the check set the label to the case 0 text; before any result, or after
        // 201, the label differs and a tap does nothing.
        if ("发现新版本".equals(String.valueOf(isupdate_app_txt.getText()))) {
            UpdateAppUtil.getInstance(getContext()).updateApp(true, null);
        }
    }
}
