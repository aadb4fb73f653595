/*
 * Shows the user's balance, total, withdrawn and unsettled amounts and per-platform figures, all
 * read from LoginService's user-info reply. show stores the context used by later calls and marks
 * the selected platform, load fetches the reply, and render writes it into the views. The platform
 * buttons choose which sub-map (tb, jd or pdd) feeds the daily and monthly figures. As an activity
 * it drives itself with this as host; MyProfitV3Fragment binds the same views into an unstarted
 * instance and calls show, then load. show must therefore run before load or any click handler.
 */
package com.by.yuquan.app.myselft.profit.v3;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.dialog.NoTransactionPwdDialog;
import com.by.yuquan.app.myselft.myorder.MyOrderMainActivity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.internal.LinkedTreeMap;

import java.util.HashMap;

/**
 * 我的收益：余额、累计、已提现、未结算，按平台（淘宝、京东、拼多多）分开的收益，数据来自用户信息。
 * 以页签显示时（MyProfitV3Fragment）由宿主页面驱动同一套视图与点击，host 即驱动它的上下文。
 */
public class ProfitMainActivity extends BaseActivity {
    public LinearLayout right_text_layout, tb_checked, jd_checked, pdd_checked;
    public TextView right_text, credit3, sum_price, withdraw, unliquidated, tb_sum_price, jd_sum_price, pdd_sum_price,
            last_month_Settlement, thismonth_settlement, last_month_payment, today_payment, today_payment_share,
            yesterday_payment, yesterday_share;
    /**
     * Context for service calls, dialogs and navigation; it is null until show runs.
     */
    private Context host;
    /**
     * The data map of the last successful user-info reply; null until one arrives, and a failed
     * reload keeps the previous figures.
     */
    private HashMap profit;
    /**
     * Key of the selected platform sub-map in profit: "tb", "jd" or "pdd".
     */
    private String platform = "tb";

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.profitmainactivity_layout);
        unbinder = ButterKnife.bind(this);
        setTitleName("我的收益");
        // Runs after binding because show writes into the bound views.
        show(this);
    }

    @Override
    protected void onResume() {
        super.onResume();
        load();
    }

    public void show(Context host) {
        this.host = host;
        right_text.setText("明细");
        right_text_layout.setVisibility(View.VISIBLE);
        checkPlatform();
    }

    public void load() {
        LoginService.getInstance(host).getUserInfo(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap result) {
                HashMap data = (HashMap) result.get("data");
                // A reply without data leaves the previous figures on screen, and fail is ignored,
                // so errors never blank the page.
                if (data != null) {
                    profit = data;
                    render();
                }
            }

            @Override
            public void fail(HashMap result) {
            }
        });
    }

    private void render() {
        // A null credit3 means the views are not bound yet; the profit check covers platform taps
        // made before the first reply.
        if (credit3 == null || profit == null) {
            return;
        }
        credit3.setText(value(profit, "credit3"));
        sum_price.setText(value(profit, "sum_price"));
        withdraw.setText(value(profit, "withdraw"));
        unliquidated.setText(value(profit, "unliquidated"));
        tb_sum_price.setText(value((HashMap) profit.get("tb"), "sum_price"));
        jd_sum_price.setText(value((HashMap) profit.get("jd"), "sum_price"));
        pdd_sum_price.setText(value((HashMap) profit.get("pdd"), "sum_price"));
        // The selected platform's sub-map; if the reply lacks it, every figure below shows 0.00.
        HashMap figures = (HashMap) profit.get(platform);
        today_payment.setText(value(figures, "today_payment"));
        today_payment_share.setText(value(figures, "today_payment_share"));
        yesterday_payment.setText(value(figures, "yesterday_payment"));
        yesterday_share.setText(value(figures, "yesterday_share"));
        thismonth_settlement.setText(value(figures, "thismonth_settlement"));
        last_month_payment.setText(value(figures, "last_month_payment"));
        last_month_Settlement.setText(value(figures, "last_month_Settlement"));
    }

    /**
     * A missing map or key gives "0.00"; any other value is shown as String.valueOf renders it, so
     * a Double 12.5 shows as "12.5".
     */
    private static String value(HashMap map, String key) {
        Object value = map == null ? null : map.get(key);
        return value == null ? "0.00" : String.valueOf(value);
    }

    private void checkPlatform() {
        tb_checked.setVisibility("tb".equals(platform) ? View.VISIBLE : View.INVISIBLE);
        jd_checked.setVisibility("jd".equals(platform) ? View.VISIBLE : View.INVISIBLE);
        pdd_checked.setVisibility("pdd".equals(platform) ? View.VISIBLE : View.INVISIBLE);
    }

    public void onMingxiBtnClick() {
        host.startActivity(new Intent(host, MyOrderMainActivity.class));
    }

    public void onTixianClick() {
        LinkedTreeMap<String, String> link = new LinkedTreeMap<>();
        link.put("url", "/withdraw");
        link.put("type", "0");
        link.put("label", "提现");
        ActivityManager.getInstance().startActivity(host, link);
    }

    public void onTbJdPddClick(View view) {
        int id = view.getId();
        // Any id other than tb_layout or jd_layout selects pdd.
        platform = id == R.id.tb_layout ? "tb" : id == R.id.jd_layout ? "jd" : "pdd";
        checkPlatform();
        render();
    }

    public void onRemindClick(View view) {
        // The seven remind views map by index onto the profit_reminds array: tapping remind3 shows
        // reminds[2]. The array therefore needs at least seven entries.
        int[] ids = {R.id.remind1, R.id.remind2, R.id.remind3, R.id.remind4, R.id.remind5, R.id.remind6, R.id.remind7};
        String[] reminds = host.getResources().getStringArray(R.array.profit_reminds);
        for (int i = 0; i < ids.length; i++) {
            if (ids[i] == view.getId()) {
                new NoTransactionPwdDialog(host, R.style.common_dialog, reminds[i], "确定", new NoTransactionPwdDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                    }
                }).show();
            }
        }
    }
}
