/*
 * Shows the user's points page: a daily sign-in card, the current points balance and exchange
 * rate, and two task lists ("everyday" and "sprog") rendered through MyCommonAdapter rows.
 * onViewCreated builds the empty adapters once, and every onResume calls requestData, which
 * fetches the integral info and refills the header, the sign-in card and both lists on the main
 * thread via the shared Handler. Each row's state button maps the row's status text back to its
 * index in the server-sent statusInfo list. That index chooses between reporting a task
 * (workTask), opening the task's destination (goDoTask) or claiming a reward (taskDraw), and a
 * successful report or claim triggers requestData again.
 */
package com.by.yuquan.app.myselft.extract.jifenbao;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.MyCommonAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.base.utils.module.ChanShanJiaUtil;
import com.by.yuquan.app.myselft.signin.SigninDialog;
import com.by.yuquan.app.service.MessageService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.zhy.adapter.recyclerview.base.ViewHolder;

import java.util.ArrayList;
import java.util.HashMap;

/**
 * Fragment hosting the points screen; state fields below are filled by requestData and read later
 * by click handlers and the sign-in dialog.
 */
public class MyIntegralFragment extends BaseFragment {

    @BindView(R.id.riv_sign_img)
    RoundImageView rivSignImg;
    @BindView(R.id.iv_sign_state_img)
    ImageView ivSignStateImg;
    @BindView(R.id.tv_sign_title)
    TextView tvSignTitle;
    @BindView(R.id.tv_sign_des)
    TextView tvSignDes;
    @BindView(R.id.tv_sign_price)
    TextView tvSignPrice;
    @BindView(R.id.tv_sign_state)
    TextView tvSignState;
    @BindView(R.id.tv_clock)
    TextView tvClock;
    @BindView(R.id.rl_sign_layout)
    RelativeLayout rlSignLayout;
    @BindView(R.id.rv_recyclerview1)
    RecyclerView rvRecyclerview1;
    @BindView(R.id.rv_recyclerview2)
    RecyclerView rvRecyclerview2;
    @BindView(R.id.right_text)
    TextView rightText;
    @BindView(R.id.right_text_layout)
    LinearLayout rightTextLayout;
    @BindView(R.id.tv_top_price)
    TextView tvTopPrice;
    @BindView(R.id.tv_top_des)
    TextView tvTopDes;
    @BindView(R.id.tv_top_rule)
    TextView tvTopRule;
    /**
     * Adapter 1 feeds rvRecyclerview1 with "everyday" tasks, adapter 2 feeds rvRecyclerview2 with
     * "sprog" tasks; both are created in dealData and only their data is replaced afterwards.
     */
    private MyCommonAdapter<HashMap> myCommonAdapter1;
    private MyCommonAdapter<HashMap> myCommonAdapter2;
    /**
     * Status labels from the server, indexed by a task's numeric "status"; row binding and click
     * dispatch both depend on it being loaded by requestData first.
     */
    private ArrayList statusInfoList;
    /**
     * Created in initView on the thread running onViewCreated, so every post from network
     * callbacks runs there and may touch views.
     */
    private Handler handler;
    /**
     * Rule text from info.creditinfo, passed to MyIntegralRulesActivity when the rule link is
     * tapped.
     */
    private String creditinfo;
    private String ruleTitle = "积分";
    private String price = "0";
    /**
     * Built lazily on the first clock tap and reused afterwards, so it keeps the ad id, title,
     * price and double_status it was given at creation.
     */
    private SigninDialog signinDialog;
    private int double_status = 0;    //是否是首次双倍
    private String ad_excitation_video = "";//激励kid

    public MyIntegralFragment() {
    }

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // ButterKnife binds the @BindView fields here, so no view field may be used before this
        // returns.
        mView = LayoutInflater.from(getContext()).inflate(R.layout.fragment_my_integral_v3, null);
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // initView must run before dealData, and both before onResume's requestData, because the
        // success callback uses the handler and both adapters.
        initView();
        dealData();
    }

    @Override
    public void onResume() {
        super.onResume();
        // Reloads the page each time the fragment resumes, so returning from a task, the record
        // screen or the rules screen shows fresh totals.
        requestData();
    }

    private void initView() {
        rightText.setText("明细");
        rightText.setTextColor(Color.parseColor("#666666"));
        rightTextLayout.setVisibility(View.VISIBLE);
        // The header's right text opens the points record screen.
        rightText.setOnClickListener(view -> {
            startActivity(new Intent(getContext(), MyIntegralRecordActivity.class));
        });
        // Must exist before any request callback posts to it; requestData, requestGetTask and
        // requestGetReward all use it.
        handler = new Handler();
    }

    /**
     * Creates both task adapters over empty lists and attaches them; requestData later swaps in
     * real rows via setData.
     */
    private void dealData() {
        ArrayList dailyTasks = new ArrayList<>();
        ArrayList sprogTasks = new ArrayList<>();

        myCommonAdapter1 = new MyCommonAdapter<HashMap>(getContext(),
                R.layout.item_integral_v3_layout, dailyTasks, new MyCommonAdapter.MyCommonListenner<HashMap>() {
            @Override
            public void convert(ViewHolder holder, HashMap s, int p) {
                try {
                    // The divider above a row is hidden only for the first row, so the list has no
                    // leading line.
                    if (p == 0) {
                        holder.getView(R.id.v_line).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.v_line).setVisibility(View.VISIBLE);
                    }

                    holder.setText(R.id.tv_title, String.valueOf(s.get("title")));
                    // Progress text built from the row's "nums" and "num", e.g. nums 1 and num 3
                    // gives "完成 (1/3)".
                    holder.setText(R.id.tv_des, "完成 (" + (s.get("nums")) + "/" + s.get("num") + ")");
                    final String type = String.valueOf(s.get("type"));
                    // The numeric status is parsed from the map's value; a non-numeric value
                    // throws and lands in the catch below, leaving the row partly bound.
                    final Integer status = Integer.valueOf(String.valueOf(s.get("status")));
                    // Translates the status index into its display label, e.g. status 2 shows
                    // statusInfoList.get(2).
                    final String finalStatus = String.valueOf(statusInfoList.get(status));
                    // Rows whose label equals "已完成" get the gray text and outline; every other
                    // label gets the red style.
                    if ("已完成".equals(finalStatus)) {
                        holder.setTextColor(R.id.tv_state, Color.parseColor("#BCBCBC"));
                        ((TextView) holder.getView(R.id.tv_state)).setBackgroundResource(R.drawable.shape_bg_yuan_11_gray_line);
                    } else {
                        holder.setTextColor(R.id.tv_state, Color.parseColor("#D92121"));
                        ((TextView) holder.getView(R.id.tv_state)).setBackgroundResource(R.drawable.shape_bg_yuan_11_red_line);
                    }
                    holder.setText(R.id.tv_state, finalStatus);
                    holder.setText(R.id.tv_integral_price, "+" + s.get("price"));
                    String logo = String.valueOf(s.get("logo"));
                    // A logo containing "http" is loaded as given; anything else is treated as a
                    // path and prefixed with Url's BASEURL. Both loads fall back to
                    // integral_sign_img.
                    if (!TextUtils.isEmpty(logo) && logo.contains("http")) {
                        Glide.with(getContext()).load(String.valueOf(s.get("logo"))).diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(true)
                                .error(R.mipmap.integral_sign_img).fallback(R.mipmap.integral_sign_img).override(200, 200).into(((RoundImageView) holder.getView(R.id.riv_img)));
                    } else {
                        Glide.with(getContext()).load(Url.getInstance().BASEURL + s.get("logo")).diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(true)
                                .error(R.mipmap.integral_sign_img).fallback(R.mipmap.integral_sign_img).override(200, 200).into(((RoundImageView) holder.getView(R.id.riv_img)));
                    }
                    // The click proceeds only when ClickUtils.isFastClick() returns true.
                    holder.getView(R.id.tv_state).setOnClickListener(v -> {
                        if (!ClickUtils.isFastClick()) {
                            return;
                        }
                        // Finds the first index whose label equals this row's label; that index,
                        // not the raw status, picks the action. Indexes past 2 do nothing.
                        for (int i = 0; i < statusInfoList.size(); i++) {
                            if (statusInfoList.get(i).equals(finalStatus)) {
                                // Index 0 reports the task, 1 opens it, 2 claims its reward. The
                                // id sent is p + 1, matching the 1-based keys requestData reads
                                // rows from.
                                if (i == 0) {
                                    //等待完成
                                    requestGetTask("everyday", String.valueOf(p + 1));
                                } else if (i == 1) {
                                    //去完成
                                    goDoTask("everyday", p + 1, type);
                                } else if (i == 2) {
                                    //领取奖励
                                    requestGetReward("everyday", String.valueOf(p + 1));
                                }
                                // Stops at the first match, so if two statuses share a label the
                                // lower index wins.
                                break;
                            }
                        }
                    });
                } catch (Exception e) {
                    // Any failure while binding a row is only logged, so one bad row does not stop
                    // the others.
                    e.printStackTrace();
                }
            }
        });
        rvRecyclerview1.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRecyclerview1.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRecyclerview1.setHasFixedSize(true);
        // Nested scrolling is turned off for this list, and fixed size is declared because row
        // changes do not resize it.
        rvRecyclerview1.setNestedScrollingEnabled(false);
        rvRecyclerview1.setAdapter(myCommonAdapter1);

        // Same binding as adapter 1, except clicks send the category "sprog" and the logo value is
        // reused for loading.
        myCommonAdapter2 = new MyCommonAdapter<HashMap>(getContext(),
                R.layout.item_integral_v3_layout, sprogTasks, new MyCommonAdapter.MyCommonListenner<HashMap>() {
            @Override
            public void convert(ViewHolder holder, HashMap s, int p) {
                try {
                    if (p == 0) {
                        holder.getView(R.id.v_line).setVisibility(View.GONE);
                    } else {
                        holder.getView(R.id.v_line).setVisibility(View.VISIBLE);
                    }
                    holder.setText(R.id.tv_title, String.valueOf(s.get("title")));
                    holder.setText(R.id.tv_des, "完成 (" + (s.get("nums")) + "/" + s.get("num") + ")");
                    final String type = String.valueOf(s.get("type"));
                    final Integer status = Integer.valueOf(String.valueOf(s.get("status")));
                    final String finalStatus = String.valueOf(statusInfoList.get(status));
                    if ("已完成".equals(finalStatus)) {
                        holder.setTextColor(R.id.tv_state, Color.parseColor("#BCBCBC"));
                        ((TextView) holder.getView(R.id.tv_state)).setBackgroundResource(R.drawable.shape_bg_yuan_11_gray_line);
                    } else {
                        holder.setTextColor(R.id.tv_state, Color.parseColor("#D92121"));
                        ((TextView) holder.getView(R.id.tv_state)).setBackgroundResource(R.drawable.shape_bg_yuan_11_red_line);
                    }
                    holder.setText(R.id.tv_state, finalStatus);
                    holder.setText(R.id.tv_integral_price, "+" + s.get("price"));
                    final String logo = String.valueOf(s.get("logo"));
                    if (!TextUtils.isEmpty(logo) && logo.contains("http")) {
                        Glide.with(getContext()).load(logo).diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(true)
                                .error(R.mipmap.integral_sign_img).fallback(R.mipmap.integral_sign_img).override(200, 200).into(((RoundImageView) holder.getView(R.id.riv_img)));
                    } else {
                        Glide.with(getContext()).load(Url.getInstance().BASEURL + logo).diskCacheStrategy(DiskCacheStrategy.RESOURCE).skipMemoryCache(true)
                                .error(R.mipmap.integral_sign_img).fallback(R.mipmap.integral_sign_img).override(200, 200).into(((RoundImageView) holder.getView(R.id.riv_img)));
                    }
                    // Same dispatch as the everyday list, with "sprog" as the category sent to the
                    // services.
                    holder.getView(R.id.tv_state).setOnClickListener(v -> {
                        if (!ClickUtils.isFastClick()) {
                            return;
                        }
                        for (int i = 0; i < statusInfoList.size(); i++) {
                            if (statusInfoList.get(i).equals(finalStatus)) {
                                if (i == 0) {
                                    //等待完成
                                    requestGetTask("sprog", String.valueOf(p + 1));
                                } else if (i == 1) {
                                    //去完成
                                    goDoTask("sprog", p + 1, type);
                                } else if (i == 2) {
                                    //领取奖励
                                    requestGetReward("sprog", String.valueOf(p + 1));
                                }
                                break;
                            }
                        }
                    });
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        });
        rvRecyclerview2.setLayoutManager(new LinearLayoutManager(getContext()));
        rvRecyclerview2.setHasFixedSize(true);
        rvRecyclerview2.setNestedScrollingEnabled(false);
        rvRecyclerview2.setAdapter(myCommonAdapter2);
    }

    /**
     * type is the list category, p the 1-based task id, and s the row's own "type" code, which
     * alone selects the destination.
     */
    private void goDoTask(String type, int p, String s) {
        // Code "1" returns to the main tab activity with a "gohome" extra of "/home" and closes
        // the host activity.
        if ("1".equals(s)) {
            Intent intent = new Intent(getContext(), MainTabAcitivity.class);
            intent.putExtra("gohome", "/home");
            startActivity(intent);
            getActivity().finish();
        } else if ("2".equals(s)) {
            LinkedTreeMap map = new LinkedTreeMap();
            map.put("url", "/invite");
            map.put("type", "0");
            map.put("label", "邀请好友");
            ActivityManager.getInstance().startActivity(getContext(), map);
            getActivity().finish();
        } else if ("3".equals(s)) {
            LinkedTreeMap map = new LinkedTreeMap();
            map.put("url", "/invite");
            map.put("type", "0");
            map.put("label", "邀请好友");
            ActivityManager.getInstance().startActivity(getContext(), map);
            getActivity().finish();
        } else if ("4".equals(s)) {
            getActivity().finish();
        } else if ("5".equals(s)) {
            HashMap maps = new HashMap();
            maps.put("id", p);
            maps.put("device", "android");
            maps.put("type", type);
            maps.put("sign_type", "point");
            ChanShanJiaUtil.openAdMedia(getContext(), ad_excitation_video, new Gson().toJson(maps), null);
        } else {
            // Any other code, including "null" when the row had no type, closes the host activity.
            getActivity().finish();
        }
    }

    /**
     * @Description: 请求完成任务
     */
    private void requestGetTask(String type, String id) {
        // Sends the category and 1-based id to MessageService.workTask, wrapping the listener with
        // this fragment.
        MessageService.getInstance(getContext()).workTask(type, id,
                new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(final HashMap message) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // Only a response code of "0" reloads the page; other codes and
                                // failures leave the screen as it was.
                                if ("0".equals(String.valueOf(message.get("code")))) {
                                    requestData();
                                }
                            }
                        });
                    }

                    // Failures are ignored, so the row keeps its current label.
                    @Override
                    public void fail(HashMap msg) {
                    }
                }, this));
    }

    /**
     * @Description: 请求领取奖励
     */
    private void requestGetReward(String type, String id) {
        // Claims a task's reward through MessageService.taskDraw, with the same refresh-on-"0"
        // handling as requestGetTask.
        MessageService.getInstance(getContext()).taskDraw(type, id,
                new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(final HashMap message) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                if ("0".equals(String.valueOf(message.get("code")))) {
                                    requestData();
                                }
                            }
                        });
                    }

                    @Override
                    public void fail(HashMap msg) {
                    }
                }, this));
    }

    /**
     * @Description: 请求数据
     */
    private void requestData() {
        // Fetches the whole page's data in one call; success fills header, sign-in card and both
        // lists on the handler's thread, and failure hides the sign-in card.
        MySelfService.getInstance(getContext()).getIntegralInfo(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(final HashMap message) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            // The sign-in card is shown as soon as any success arrives and hidden
                            // again by fail.
                            rlSignLayout.setVisibility(View.VISIBLE);
                            HashMap data = (HashMap) message.get("data");
                            if (data != null) {
                                HashMap user = (HashMap) data.get("user");
                                HashMap info = (HashMap) data.get("info");

                                // The points name comes from info.credit; when info is missing the
                                // previous value (initially "积分") is kept.
                                ruleTitle = info != null ? String.valueOf(info.get("credit")) : ruleTitle;
                                HashMap titlrInfo = new HashMap<>();
                                titlrInfo.put("credit1", ruleTitle);
                                // Saves the name as JSON {"credit1": name} under "titleInfo" in
                                // shared preferences before showing it in the title.
                                SharedPreferencesUtils.put(getContext(), "titleInfo", new Gson().toJson(titlrInfo));
                                setTitleName(ruleTitle);

                                tvTopRule.setText(ruleTitle + "规则");
                                // Replaces the status labels before the adapters rebind, so rows
                                // are drawn with the new list.
                                statusInfoList = (ArrayList) data.get("statusInfo");
                                //设置积分
                                if (user != null && user.size() > 0) {
                                    // The balance is shown only when the user map has entries;
                                    // otherwise the previous text stays.
                                    tvTopPrice.setText(String.valueOf(user.get("credit1")));
                                }

                                if (info != null && info.size() > 0) {
                                    // The ad id is kept for goDoTask code "5" and for the sign-in
                                    // dialog.
                                    ad_excitation_video = String.valueOf(info.get("ad_excitation_video"));
                                    try {
                                        // A missing or non-numeric double_status keeps the
                                        // previous value.
                                        double_status = Integer.valueOf(String.valueOf(info.get("double_status")));  //首次双倍
                                    } catch (Exception e) {

                                    }
                                    String isSign = String.valueOf(info.get("isSign"));
                                    String isNum = String.valueOf(info.get("isNum"));
                                    price = String.valueOf(info.get("price"));
                                    String day = String.valueOf(info.get("day"));   //连续签到天数
                                    String dayPrice = String.valueOf(info.get("dayPrice"));     //签到达标后的金额
                                    // isNum is the streak length shown on the card, e.g. "连续签到3天".
                                    tvSignState.setText("连续签到" + isNum + "天");

                                    //校对签到的价格
                                    try {
                                        // Bonus check: when the streak isNum reaches day, the
                                        // shown reward is price + dayPrice. Any parse failure
                                        // falls back to price alone.
                                        if (!TextUtils.isEmpty(price) && !TextUtils.isEmpty(dayPrice) && !TextUtils.isEmpty(day)) {
                                            int isNums = Integer.parseInt(isNum);
                                            int prices = Integer.parseInt(price);
                                            int days = Integer.parseInt(day);
                                            int dayPrices = Integer.parseInt(dayPrice);

                                            // Example: price 5, dayPrice 10, day 7. A streak of 7
                                            // shows "+15", a streak of 3 shows "+5".
                                            if (isNums >= days) {
                                                tvSignPrice.setText("+" + String.valueOf(prices + dayPrices));
                                            } else {
                                                tvSignPrice.setText("+" + price);
                                            }
                                        } else {
                                            tvSignPrice.setText("+" + price);
                                        }
                                    } catch (Exception e) {
                                        tvSignPrice.setText("+" + price);
                                        e.printStackTrace();
                                    }

                                    // isSign "0" means today's sign-in is still open: the card is
                                    // clickable and the clock button shows. Any other value shows
                                    // the done state with the streak text.
                                    if ("0".equals(isSign)) {
                                        rlSignLayout.setClickable(true);
                                        tvSignDes.setText("开始每日签到");
                                        ivSignStateImg.setVisibility(View.GONE);
                                        tvSignState.setVisibility(View.GONE);
                                        tvClock.setVisibility(View.VISIBLE);
                                    } else {
                                        rlSignLayout.setClickable(false);
                                        tvSignDes.setText("完成今日签到");
                                        ivSignStateImg.setVisibility(View.VISIBLE);
                                        tvSignState.setVisibility(View.VISIBLE);
                                        tvClock.setVisibility(View.GONE);
                                    }
                                    creditinfo = String.valueOf(info.get("creditinfo"));
                                    String mn = String.valueOf(info.get("mn"));
                                    String attorn = String.valueOf(info.get("attorn"));
                                    // Exchange line built from attorn and mn, e.g. attorn 100 and
                                    // mn 500 with the name 积分 reads "100积分=1元，最小兑换积分为500个积分".
                                    tvTopDes.setText(attorn + ruleTitle + "=1元，最小兑换" + ruleTitle + "为" + mn + "个" + ruleTitle);
                                    HashMap everyday = (HashMap) info.get("everyday");
                                    HashMap sprog = (HashMap) info.get("sprog");
                                    ArrayList arrayEveryday = new ArrayList();
                                    ArrayList arraySprog = new ArrayList();

                                    // Rows are read by string keys "1" through "n", where n is the
                                    // map's size, so row i's key is i + 1. That 1-based key is the
                                    // id click handlers send back.
                                    if (everyday != null && everyday.size() > 0) {
                                        arrayEveryday.clear();
                                        for (int i = 0; i < everyday.size(); i++) {
                                            arrayEveryday.add((HashMap) everyday.get(String.valueOf(i + 1)));
                                        }
                                        // Lists are replaced only when the server sends a
                                        // non-empty map; otherwise the previous rows remain.
                                        myCommonAdapter1.setData(arrayEveryday);
                                        myCommonAdapter1.notifyDataSetChanged();
                                    }

                                    if (sprog != null && sprog.size() > 0) {
                                        arraySprog.clear();
                                        for (int i = 0; i < sprog.size(); i++) {
                                            arraySprog.add((HashMap) sprog.get(String.valueOf(i + 1)));
                                        }
                                        myCommonAdapter2.setData(arraySprog);
                                        myCommonAdapter2.notifyDataSetChanged();
                                    }
                                }
                            }
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {
                // On failure the sign-in card is hidden. The null check covers a call that returns
                // after the views are unbound.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (rlSignLayout != null) {
                            rlSignLayout.setVisibility(View.GONE);
                        }
                    }
                });
            }
        }, this));
    }

    /**
     * The clock, rule, exchange and sign-image taps run only when ClickUtils.isFastClick() returns
     * true.
     */
    @OnClick({R.id.tv_clock, R.id.tv_top_rule, R.id.tv_top_exchange, R.id.riv_sign_img})
    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.tv_clock:
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // The first tap builds the dialog with the current ruleTitle, price, double_status
                // and ad id. Later taps only re-show it if it is not already visible.
                if (signinDialog == null) {
                    signinDialog = new SigninDialog(getContext(), ad_excitation_video, R.style.dialog, ruleTitle, price, double_status, new SigninDialog.OndismissLister() {
                        @Override
                        public void dismiss() {
                            // Closing the dialog reloads the page so the card shows the new streak
                            // and balance.
                            requestData();
                            handler.sendEmptyMessage(1);
                        }
                    });
                    signinDialog.show();
                } else {
                    if (!signinDialog.isShowing()) {
                        signinDialog.show();
                    }
                }
                break;
            case R.id.tv_top_rule:      //积分规则说明
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // The rules screen opens only when creditinfo has been loaded, passing the rules
                // text and points name as extras.
                if (!TextUtils.isEmpty(creditinfo)) {
                    Intent intent = new Intent(getContext(), MyIntegralRulesActivity.class);
                    intent.putExtra("rules", creditinfo);
                    intent.putExtra("title", ruleTitle);
                    startActivity(intent);
                    break;
                }
            case R.id.tv_top_exchange:      //去兑换
                if (!ClickUtils.isFastClick()) {
                    return;
                }
                // Opens the "/mall/myPoints" route through ActivityManager with the label "积分兑换".
                LinkedTreeMap map = new LinkedTreeMap();
                map.put("url", "/mall/myPoints");
                map.put("label", "积分兑换");
                ActivityManager.getInstance().startActivity(getContext(), map);
                break;
            // Taps on the sign image do nothing.
            case R.id.riv_sign_img:
                break;
        }
    }
}
