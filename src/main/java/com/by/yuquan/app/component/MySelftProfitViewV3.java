/*
 * Shows the user's earnings totals and order counts in a profile card and reloads both from the
 * server each time its window becomes visible. Profit values come from LoginService user info,
 * which is also written back to shared preferences. Order counts come from MySelfService. The
 * order row is hidden when the config is absent, orders are switched off, or the request fails or
 * returns no data. Server callbacks reach the views only through a Handler created in initView,
 * and taps open the profit details, the login screen or an explanatory dialog.
 */
package com.by.yuquan.app.component;

import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.os.Handler;
import android.text.TextUtils;
import android.util.Log;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.dialog.NoTransactionPwdDialog;
import com.by.yuquan.app.login.MyLoginSelectActivity;
import com.by.yuquan.app.myselft.profit.v4.MyProfitV4Activity;
import com.by.yuquan.app.service.LoginService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;

import java.util.HashMap;

public class MySelftProfitViewV3 extends BaseVewLinearlayout {

    @BindView(R.id.lookDetails)
    LinearLayout lookDetails;
    @BindView(R.id.tv_ljygsy)
    TextView tvLjygsy;
    @BindView(R.id.one_txt)
    TextView one_txt;
    @BindView(R.id.one_numer)
    TextView one_numer;
    @BindView(R.id.two_txt)
    TextView two_txt;
    @BindView(R.id.two_numer)
    TextView two_numer;
    @BindView(R.id.three_txt)
    TextView three_txt;
    @BindView(R.id.three_numer)
    TextView three_numer;
    @BindView(R.id.order_content_layout)
    LinearLayout order_content_layout;
    @BindView(R.id.benyue_order_num)
    TextView benyue_order_num;
    @BindView(R.id.all_order_num)
    TextView all_order_num;
    private Context mContxt;
    /**
     * Bound to the looper of the thread that constructs this view; service callbacks post through
     * it before touching any view.
     */
    private Handler handler;

    public MySelftProfitViewV3(Context context) {
        super(context);
        mContxt = context;
        // Inflation must come before ButterKnife.bind, which looks up the ids inside this view and
        // throws if a required one is missing.
        LayoutInflater.from(mContxt).inflate(R.layout.myselft_profit_layout_v3, this);
        ButterKnife.bind(this);
        initView();
    }

    private void initView() {
        handler = new Handler();

    }


    @OnClick(R.id.lookDetails)
    public void onViewClicked() {
        // Continues only when ClickUtils.isFastClick() returns true; otherwise the tap is dropped.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // An empty stored USERINFO is treated as no logged-in user, so the login selection screen
        // opens instead of the profit details.
        String userInfo = String.valueOf(SharedPreferencesUtils.get(mContxt, "USERINFO", ""));
        if (TextUtils.isEmpty(userInfo)) {
            Intent intent = new Intent(mContxt, MyLoginSelectActivity.class);
            mContxt.startActivity(intent);
        } else {
            Intent intent = new Intent(getContext(), MyProfitV4Activity.class);
            mContxt.startActivity(intent);
        }

    }

    @OnClick(R.id.helf_layout)
    public void onHelfLayoutClick() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // Purely informational: the listener dismisses the dialog whether or not confirm is set.
        NoTransactionPwdDialog dialog = new NoTransactionPwdDialog(getContext(), R.style.common_dialog, "在平台累计赚取的佣金金额", "确定", new NoTransactionPwdDialog.OnCloseListener() {
            @Override
            public void onClick(Dialog dialog, boolean confirm) {
                dialog.dismiss();
            }
        });
        dialog.show();
    }


    @Override
    protected void onWindowVisibilityChanged(int visibility) {
        super.onWindowVisibilityChanged(visibility);
        Log.i("YYF", "=====YYF=======onWindowVisibilityChanged======");
        // Profit and orders reload every time the window turns visible, e.g. when the user returns
        // to this screen, so the shown totals follow the server.
        if (visibility == View.VISIBLE) {
            setProfit();
            getOrders();
        }

    }

    private void setOrderData(HashMap map) {
        // Runs on the handler's thread rather than the callback's; a missing key shows as the text
        // "null" through String.valueOf.
        handler.post(new Runnable() {
            @Override
            public void run() {
                String monthtotal = String.valueOf(map.get("monthtotal"));
                String total = String.valueOf(map.get("total"));
                all_order_num.setText(total);
                benyue_order_num.setText(monthtotal);
                order_content_layout.setVisibility(View.VISIBLE);
            }
        });
    }

    private void hideOrderLayout() {
        handler.post(new Runnable() {
            @Override
            public void run() {
                order_content_layout.setVisibility(View.GONE);
            }
        });
    }


    //查询订单
    private void getOrders() {
        // Row visibility rules: no USER_CONFIG, or IS_ORDER equal to "0", hides the row. Without a
        // TOKEN the row stays visible showing 0 and 0. Otherwise the row is shown and the request
        // result decides.
        if (AppApplication.USER_CONFIG != null) {
            if ("0".equals(String.valueOf(AppApplication.USER_CONFIG.get("IS_ORDER")))) {
                order_content_layout.setVisibility(View.GONE);
                return;
            }
            order_content_layout.setVisibility(View.VISIBLE);
            String messageTokenId = String.valueOf(SharedPreferencesUtils.get(getContext(), "TOKEN", ""));
            if (!TextUtils.isEmpty(messageTokenId)) {
                MySelfService.getInstance(getContext()).getOrders(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap map) {
                        // Only a response whose code reads "0" and that carries a data map fills
                        // the counts; any other outcome, including fail, hides the row.
                        if (map != null && "0".equals(String.valueOf(map.get("code")))) {
                            HashMap data = (HashMap) map.get("data");
                            if (data != null) {
                                setOrderData(data);
                            } else {
                                hideOrderLayout();
                            }
                        } else {
                            hideOrderLayout();
                        }
                    }

                    @Override
                    public void fail(HashMap map) {
                        hideOrderLayout();
                    }
                });
            } else {
                all_order_num.setText("0");
                benyue_order_num.setText("0");
            }
        } else {
            order_content_layout.setVisibility(View.GONE);
        }
    }


    public void setProfit() {
        String userInfo = String.valueOf(SharedPreferencesUtils.get(mContxt, "USERINFO", ""));
        // When logged out, all four amounts show 0.00 and no request is made.
        if (TextUtils.isEmpty(userInfo)) {
            tvLjygsy.setText("0.00");
            one_numer.setText("0.00");
            two_numer.setText("0.00");
            three_numer.setText("0.00");
        } else {
            LoginService.getInstance(getContext()).getUserInfo(new OnLoadListener<HashMap>() {
                @Override
                public void success(final HashMap msg) {

                    handler.post(new Runnable() {
                        @Override
                        public void run() {

                            try {
                                HashMap user = (HashMap) msg.get("data");
                                if (user != null) {
                                    // The refreshed user map replaces the cached USERINFO JSON, so
                                    // later login checks in this view see current data.
                                    SharedPreferencesUtils.put(mContxt, "USERINFO", new Gson().toJson(user));
                                    // TBAUTH is stored inverted: tb_auth "1" saves 0, while "0" or
                                    // a missing value (read as "null") saves 1.
                                    SharedPreferencesUtils.put(mContxt, "TBAUTH", "1".equals(String.valueOf(user.get("tb_auth"))) ? 0 : 1);
                                    // Each amount is the server value as text, so a missing key
                                    // shows as "null" rather than 0.00.
                                    tvLjygsy.setText(String.valueOf(user.get("sum_payment")));
                                    one_numer.setText(String.valueOf(user.get("today_payment_share")));
                                    two_numer.setText(String.valueOf(user.get("thismonth_payment")));
                                    three_numer.setText(String.valueOf(user.get("last_month_Settlement")));

                                }
                            } catch (Exception e) {
                                e.printStackTrace();
                            }

                        }
                    });


                }

                // A failure leaves the previously shown amounts unchanged.
                @Override
                public void fail(HashMap msg) {
                }
            });
        }

    }

}
