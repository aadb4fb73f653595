package com.by.yuquan.app.login;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.myselft.AboutAgreementActivity;
import com.by.yuquan.base.SharedPreferencesUtils;

/**
 * 选择登录方式: the user agrees to the user agreement and the privacy policy, then logs in by mobile
 * and SMS code. Shown by MyLoginSelectActivity, which every login gate opens, and as the logged-out
 * /collect tab.
 */
public class MyLoginSelectFragment extends BaseFragment {
    ImageView ivBg;
    ImageView ivLogo;
    RelativeLayout rlPhoneLogin;
    RelativeLayout rlWxLogin;
    CheckBox cbLoginCheck;
    TextView tvLoginCheck;
    TextView tvYhxy;
    TextView tvYsxy;
    TextView tvLoginBottomText;
    LinearLayout other_login_layout;
    LinearLayout ll_login_bottom;

    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.fragment_my_login_select, null);
        unbinder = ButterKnife.bind(this, mView);
        // WeChat sign-in needs the WeChat SDK, which this build does not have (see the README):
        // its rows stay hidden.
        other_login_layout.setVisibility(View.GONE);
        ll_login_bottom.setVisibility(View.GONE);
        // As a tab there is nothing to close.
        if (!(getActivity() instanceof MyLoginSelectActivity)) {
            mView.findViewById(R.id.iv_close).setVisibility(View.GONE);
        }
        return mView;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Back from a successful login: the login screen has done its work.
        if (getActivity() instanceof MyLoginSelectActivity
                && !TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(getContext(), "TOKEN", "")))) {
            getActivity().finish();
        }
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_phone_login:
                if (!cbLoginCheck.isChecked()) {
                    ToastUtils.showCenter(getContext(), "请先阅读并同意《用户协议》和《隐私政策》");
                    return;
                }
                startActivity(new Intent(getContext(), MyLoginMobileActivity.class));
                break;
            case R.id.tv_login_check:
                cbLoginCheck.setChecked(!cbLoginCheck.isChecked());
                break;
            case R.id.tv_yhxy:
                openAgreement("2");
                break;
            case R.id.tv_ysxy:
                openAgreement("1");
                break;
            case R.id.iv_close:
                if (getActivity() instanceof MyLoginSelectActivity) {
                    getActivity().finish();
                }
                break;
        }
    }

    /** type 2 = 用户协议, 1 = 隐私政策, as AboutFragment passes them. */
    private void openAgreement(String type) {
        Intent intent = new Intent(getContext(), AboutAgreementActivity.class);
        intent.putExtra("type", type);
        startActivity(intent);
    }
}
