/*
 * Sets the fixed labels once the view exists, then fetches the user record again on every
 * onResume, so the amounts and the bound Alipay account are current after returning from the
 * profit or account-settings screens. usable carries the withdrawable amount from that fetch to
 * the all button. submit sends the typed amount, and on success it empties the box and fetches
 * again to show the new balances.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.myselft.profit.v4.MyProfitV4Activity;
import com.by.yuquan.app.myselft.setting.MyAccountnumberSafeActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;

import java.util.HashMap;

/**
 * 提现到支付宝：显示累计收益、可提现（credit3）、提现中（withdrawing）与绑定的支付宝账号，提交提现金额。
 */
public class ExtractCashFragment extends BaseFragment {
    public LinearLayout right_text_layout;
    public TextView right_text, jifenbaoNum, ketixian, tixianzhong, zhifuName, changedZhiFuType, tixian_guize, tishi_guize,
            zhanghao, jifenbaoNum_txt, ketixian_txt, tixianzhong_txt;
    public ImageView zhifubao_logo;
    public EditText tixian_edt;
    /**
     * Empty until the first fetch succeeds, so tapping the all button before then clears the
     * amount box.
     */
    private String usable = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.extractcashfragment_layout, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleName("提现");
        right_text.setText("我的收益");
        right_text_layout.setVisibility(View.VISIBLE);
        jifenbaoNum_txt.setText("累计收益(元)");
        ketixian_txt.setText("可提现(元)");
        tixianzhong_txt.setText("提现中(元)");
        zhifuName.setText("支付宝");
        changedZhiFuType.setText("更换");
        tixian_guize.setText(R.string.my_withdraw_rules);
        tishi_guize.setText(R.string.my_withdraw_tips);
    }

    @Override
    public void onResume() {
        super.onResume();
        // Running on every resume picks up an Alipay account just bound or changed in
        // MyAccountnumberSafeActivity.
        loadData();
    }

    private void loadData() {
        LoginService.getInstance(getContext()).getUserInfo(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                HashMap user = (HashMap) result.get("data");
                // A null jifenbaoNum means the views are not bound, so a late reply is dropped
                // before any setText.
                if (user == null || jifenbaoNum == null) {
                    return;
                }
                usable = String.valueOf(user.get("credit3"));
                jifenbaoNum.setText(String.valueOf(user.get("sum_price")));
                ketixian.setText(usable);
                tixianzhong.setText(String.valueOf(user.get("withdrawing")));
                String alipay = String.valueOf(user.get("alipay"));
                // String.valueOf turns a missing alipay into the text "null", hence the extra
                // check. That case, and an empty value, both show 未绑定支付宝.
                zhanghao.setText(TextUtils.isEmpty(alipay) || "null".equals(alipay) ? "未绑定支付宝" : alipay);
            }

            @Override
            public void fail(HashMap result) {
            }
        }, this));
    }

    public void right_text_layout() {
        startActivity(new Intent(getContext(), MyProfitV4Activity.class));
    }

    public void changedZhiFuType() {
        startActivity(new Intent(getContext(), MyAccountnumberSafeActivity.class));
    }

    /**
     * Tapping the payment row does the same as 更换: it opens the account security screen.
     */
    public void zhifuLayoutClick() {
        changedZhiFuType();
    }

    public void onAllClick() {
        tixian_edt.setText(usable);
    }

    public void submit() {
        String money = tixian_edt.getText().toString().trim();
        // Only emptiness is checked here. The trimmed text, for example "12.5", goes to the server
        // as typed, and the msg it returns reports acceptance or refusal.
        if (TextUtils.isEmpty(money)) {
            ToastUtils.showCenter(getContext(), "请输入提现金额");
            return;
        }
        MySelfService.getInstance(getContext()).withdraw(money, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                ToastUtils.showCenter(getContext(), String.valueOf(result.get("msg")));
                // Clearing the box and reloading shows the balances after the withdrawal instead
                // of the ones fetched on resume.
                tixian_edt.setText("");
                loadData();
            }

            @Override
            public void fail(HashMap result) {
                ToastUtils.showCenter(getContext(), String.valueOf(result.get("msg")));
            }
        }, this));
    }
}
