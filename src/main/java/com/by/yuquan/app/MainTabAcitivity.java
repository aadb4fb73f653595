/*
 * Runs the app's main screen: a bottom tab bar whose tabs swap cached fragments into one
 * container, covered at launch by a splash-ad layer. onCreate binds views, registers EventBus and
 * a local push receiver, then requests the ad config. The countdown end, skip, ad tap, no-ad and
 * request-failure paths all reach showSthDialog, which runs its update check, floating menu and
 * startup dialogs once per instance. Two handlers split the work: handler drives the splash
 * countdown, while mHandler turns goods lookups and alias requests into screen launches or JPush
 * calls. A sticky EventBus message triggers the clipboard search prompt and the grade-upgrade
 * check, and two back presses within two seconds end the process.
 */
package com.by.yuquan.app;

import android.annotation.SuppressLint;
import android.content.BroadcastReceiver;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.content.IntentFilter;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.Log;
import android.view.KeyEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import cn.jpush.android.api.JPushInterface;
import cn.jpush.android.api.TagAliasCallback;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.app.base.dialog.ActivityDialog;
import com.by.yuquan.app.base.dialog.AgreenMentDialog;
import com.by.yuquan.app.base.dialog.IntelligentSearchDialog1;
import com.by.yuquan.app.base.dialog.LoadingDialog;
import com.by.yuquan.app.base.utils.CacheUtils;
import com.by.yuquan.app.base.utils.NetworkUtils;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.base.utils.ToolsUtils;
import com.by.yuquan.app.base.utils.module.ChanShanJiaUtil;
import com.by.yuquan.app.base.utils.module.GamesBxmUtils;
import com.by.yuquan.app.base.utils.module.IMSdkUtils;
import com.by.yuquan.app.component.BottomTab_1;
import com.by.yuquan.app.component.MoveMenu;
import com.by.yuquan.app.jpush.LocalBroadcastManager;
import com.by.yuquan.app.service.ConfigService;
import com.by.yuquan.app.service.DownLoadService;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.service.UpdateService;
import com.by.yuquan.app.shopinfo.ShopJingDongInfoactivity;
import com.by.yuquan.app.shopinfo.ShopPddInfoactivity;
import com.by.yuquan.app.shopinfo.ShopTaobaoInfoactivity;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.felipecsl.gifimageview.library.GifImageView;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.google.gson.reflect.TypeToken;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Set;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class MainTabAcitivity extends BaseActivity {

    @BindView(R.id.img_top_layout)
    public LinearLayout img_top_layout;

    @BindView(R.id.content_layout)
    public FrameLayout content_layout;

    @BindView(R.id.bottom_tab)
    public BottomTab_1 bottom_tab;

    /**
     * Index of the tab last shown. It is updated only after that tab's fragment is switched in,
     * saved under "position" on state save and clicked again on restore. Comparing it with the
     * newly tapped index before the update is how a repeat tap on tab 0 is detected.
     */
    private int currentPostion = 0;

    /**
     * Time of the last back press that showed the exit hint. It starts at 0, so the first press is
     * always more than 2000 ms after it and only shows the hint.
     */
    private long mExitTime;

    /**
     * Floating menu from MoveMenu.getInstance, fetched at the end of initView. It is hidden while
     * a custom splash ad shows and made visible by showSthDialog. After that it shows only on tab
     * 0, unless the user has closed it.
     */
    private MoveMenu moveMenu;

    /**
     * Tab fragments keyed by the url of the tab's link, so each fragment is built once through
     * ActivityManager and reused on later selections; tabs with the same url share one fragment.
     */
    private HashMap<String, BaseFragment> tabFragment = new HashMap<>();

    public boolean isGrideGlobal = false;

    /**
     * One-shot gate for showSthDialog. Several splash paths can reach it, for example a skip tap
     * followed by a callback still in flight, and only the first call does anything.
     */
    private boolean isOnlyOnce = true;

    /**
     * Static, so once the H5 home link has been opened it stays false for the rest of the process,
     * even for later instances of this activity.
     */
    public static boolean GOTOH5MAIN = true;

    // 闪屏页

    @BindView(R.id.iv_bg)
    public GifImageView iv_bg;

    @BindView(R.id.rl_splash_ad_layout)
    public RelativeLayout rl_splash_ad_layout;

    @BindView(R.id.tv_time)
    public TextView tv_time;

    @BindView(R.id.welcome_logo_img)
    public ImageView welcome_logo_img;

    @BindView(R.id.ll_jump)
    public LinearLayout ll_jump;

    /**
     * Splash handler built in initSplashAd. It receives the countdown messages with what 1 and
     * runs the ad-config callbacks. Because onCreate creates it, it is bound to the main thread's
     * looper.
     */
    private Handler handler;

    private LoadingDialog loadingDialog;

    @BindView(R.id.custom_ads_layout)
    RelativeLayout custom_ads_layout;

    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.maintabacitivity_layout);
        // Views must be bound before setQidongBg and initView, which read img_top_layout and
        // bottom_tab.
        unbinder = ButterKnife.bind(this);
        // 宝象盟
        initBxm();
        setQidongBg();
        // A sticky Message posted earlier is delivered to onEventSth as soon as this registration
        // runs, so the clipboard and upgrade checks can start before the splash ends.
        EventBus.getDefault().register(this);
        // initView has to run before initSplashAd, because showSthDialog, reachable from the
        // splash callbacks, uses the moveMenu that initView fetches.
        initView();
        registerMessageReceiver();
        AppApplication.IS_SHOW_SEARCH = false;
        initSplashAd();
        // 是否更新首页数据
        UpdateService.checkIsUpdateHtml(this, new AppUtils.CheckIsUpdatedHtmlLister() {
            @Override
            public void updated(boolean isCleared) {
                try {
                    // When the home H5 content is reported as changed, the WebView cache is
                    // cleared one second later on mHandler. A posted Runnable does not pass
                    // through mHandler's handleMessage switch.
                    mHandler.postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            if (isCleared) {
                                CacheUtils.getInstance().clearWebViewCacheData();
                            }
                        }
                    }, 1000);
                } catch (Exception e) {
                }

            }
        });
        AppUtils.getAvailMemory(this);
    }

    /**
     * 弹窗 activity-dialog
     */
    private void showSthDialog() {
        // Runs its body at most once per activity instance. In order, it starts the app update
        // check, shows the floating menu, shows the backend activity dialogs and then the
        // agreement dialog.
        if(isOnlyOnce){
            isOnlyOnce = false;
            UpdateAppUtil.getInstance(this).updateApp(false, null);
            moveMenu.setVisibility(View.VISIBLE);
            createActivityDialog();
            createAgreementDialog();
        }
    }

    private void setQidongBg() {
        ScreenTools screenTools = ScreenTools.instance(this);
        // Only on notch screens is img_top_layout resized to full width and the status bar height;
        // on other screens its inflated layout params stay as they are.
        if (screenTools.hasNotchScreen(this)) {
            RelativeLayout.LayoutParams params = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                    ScreenTools.instance(this).getStatusBarHeight());
            img_top_layout.setLayoutParams(params);
        }
    }

    private boolean gotoH5MainIndex() {
        // Opens the home H5 page from AppApplication.H5_SHOUYE once per process. It returns false
        // without doing anything when there is no config or GOTOH5MAIN is already false, and true
        // otherwise, even if the launch threw. The "link" value is passed on as is when it is a
        // Gson LinkedTreeMap. When it is a HashMap, its url, type and label are copied as strings
        // into a new LinkedTreeMap, and a missing key becomes the text "null".
        if (AppApplication.H5_SHOUYE == null) {
            return false;
        }
        if (GOTOH5MAIN == false) {
            return false;
        }
        try {
            // 取消动画
            overridePendingTransition(0, 0);
            boolean isLinkedTreeMap = AppApplication.H5_SHOUYE.get("link") instanceof LinkedTreeMap;
            if (isLinkedTreeMap) {
                LinkedTreeMap<String, String> link = (LinkedTreeMap<String, String>) AppApplication.H5_SHOUYE.get("link");
                ActivityManager.getInstance().startActivity(this, link);
                GOTOH5MAIN = false;
            } else {
                HashMap<String, String> link = (HashMap<String, String>) AppApplication.H5_SHOUYE.get("link");
                LinkedTreeMap<String, String> linke = new LinkedTreeMap<String, String>();
                linke.put("url", String.valueOf(link.get("url")));
                linke.put("type", String.valueOf(link.get("type")));
                linke.put("label", String.valueOf(link.get("label")));
                ActivityManager.getInstance().startActivity(this, linke);
                GOTOH5MAIN = false;
            }
        } catch (Exception e) {
        }

        return true;
    }

    private void initSplashAd() {
        // Countdown protocol: each what-1 message carries the seconds still shown. A non-zero
        // value displays one less and sends itself again after 1000 ms. Zero hides the splash,
        // opens the H5 home and runs showSthDialog. With TIMES 3, showCustomAds shows "3s" and
        // sends 3. The ticks show 2s, 1s and 0s at 1, 2 and 3 seconds, and the 0 message closes
        // the splash at about 4 seconds.
        handler = new Handler() {
            @Override
            public void handleMessage(Message msg) {
                super.handleMessage(msg);
                if (loadingDialog != null && loadingDialog.isShowing()) {
                    loadingDialog.dismiss();
                }
                if (msg.what == 1) {
                    try {
                        int time = (int) msg.obj;
                        if (time == 0) {// 结束页面
                            handler.removeMessages(0);
                            handler.postDelayed(new Runnable() {

                                @Override
                                public void run() {
                                    rl_splash_ad_layout.setVisibility(View.GONE);
                                }
                            }, 0);
                            gotoH5MainIndex();
                            showSthDialog();
                        } else {
                            // The label shows one less than the value received, so "0s" stays on
                            // screen during the final second.
                            tv_time.setText(time - 1 + "s");
                            Message msg1 = new Message();
                            msg1.what = 1;
                            msg1.obj = time - 1;
                            handler.sendMessageDelayed(msg1, 1000);
                        }
                    } catch (Exception e) {
                        // An obj that is not an Integer ends the splash the same way, but without
                        // opening the H5 home.
                        if (rl_splash_ad_layout != null) {
                            rl_splash_ad_layout.setVisibility(View.GONE);
                        }
                        showSthDialog();
                    }
                }
            }
        };
        // The request is sent only once handler exists, because both of its callbacks post to it.
        requestSplashAdData();
    }

    private void notAds() {
        // No-ad path. The H5 home opens at once, while hiding the splash layer and showing the
        // startup dialogs wait 1000 ms.
        gotoH5MainIndex();
        handler.postDelayed(new Runnable() {

            @Override
            public void run() {
                if (rl_splash_ad_layout != null) {
                    rl_splash_ad_layout.setVisibility(View.GONE);
                }
                showSthDialog();
            }
        }, 1000);
    }

    private void requestSplashAdData() {
        // Fetches the ad config and chooses the splash on handler's thread. The response's data
        // holds "ad-config" and may hold "chuanshanjia-config". An empty or missing ad-config
        // means no ad. With STATUS "1", TYPE "1" shows a custom image ad and TYPE "2" shows a
        // ChanShanJiaUtil splash; every other STATUS or TYPE goes to notAds. Values are read
        // through String.valueOf, so absent keys are compared as the text "null".
        ConfigService.getInstance(this).getAdInfo(new OnLoadListener<HashMap>() {

            @Override
            public void success(HashMap msg) {
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            HashMap dataMap = (HashMap) msg.get("data");
                            HashMap adMap = (HashMap) dataMap.get("ad-config");
                            HashMap cssjAdInfoMap = (HashMap) dataMap.get("chuanshanjia-config");
                            if (cssjAdInfoMap == null) {
                                cssjAdInfoMap = new HashMap();
                            }
                            if (adMap == null || adMap.size() <= 0) {
                                notAds();
                                return;
                            }
                            // 开关
                            String status = String.valueOf(adMap.get("STATUS"));
                            // 广告类型
                            String type = String.valueOf(adMap.get("TYPE"));
                            String imgurl = String.valueOf(adMap.get("ANDROID_IMG"));
                            String ios = String.valueOf(adMap.get("IOS_IMG"));
                            // TIMES falls back to 3 when it is absent or not an integer;
                            // showCustomAds also turns 0 or less into 3.
                            int timesCount = 3;
                            try {
                                timesCount = Integer.valueOf(String.valueOf(adMap.get("TIMES")));
                            } catch (Exception e) {

                            }
                            LinkedHashMap goTarget = new LinkedHashMap();
                            // JUMP_TARGET is a JSON string; on parse failure, or the text "null" of a missing
                            // target, goTarget is an empty map, so the ad jump gets "null" for url, label and type.
                            try {
                                goTarget = new Gson().fromJson(String.valueOf(adMap.get("JUMP_TARGET")), LinkedHashMap.class);
                            } catch (Exception e) {
                            }
                            if (goTarget == null) {
                                goTarget = new LinkedHashMap();
                            }

                            // 穿山甲配置信息 START
                            String chuanshanjia_appid = String.valueOf(cssjAdInfoMap.get("APPID"));
                            String chuanshanjia_open_screen = String.valueOf(cssjAdInfoMap.get("AD_OPEN_SCREEN"));
                            String chuanshanjia_excitation_video = String.valueOf(cssjAdInfoMap.get("AD_EXCITATION_VIDEO"));
                            // The ChanShanJiaUtil settings are saved and ChanShanJiaUtil.init runs
                            // only when the config has a real APPID. Type 2 then reads the appid
                            // back from preferences, so an appid saved on an earlier launch still
                            // enables that ad when the current config omits it.
                            if (!TextUtils.isEmpty(chuanshanjia_appid) && !"null".equals(chuanshanjia_appid)) {
                                SharedPreferencesUtils.put(MainTabAcitivity.this, "chuanshanjia_appid", chuanshanjia_appid);
                                SharedPreferencesUtils.put(MainTabAcitivity.this, "chuanshanjia_open_screen", chuanshanjia_open_screen);
                                SharedPreferencesUtils.put(MainTabAcitivity.this, "chuanshanjia_excitation_video", chuanshanjia_excitation_video);
                                // 穿山甲
                                ChanShanJiaUtil.init(MainTabAcitivity.this);
                            }
                            // 穿山甲开屏字段
                            String union_type = String.valueOf(adMap.get("UNION_TYPE"));
                            String union_logo = String.valueOf(adMap.get("UNION_LOGO"));
                            String union_text = String.valueOf(adMap.get("UNION_TEXT"));
                            String union_banner = String.valueOf(adMap.get("UNION_BANNER"));
                            // 穿山甲配置信息 END

                            if ("1".equals(status)) {
                                // Type 1: the jump target is reduced to url, label and type
                                // strings, the link shape that ActivityManager.startActivity
                                // receives when the image is tapped.
                                if ("1".equals(type)) {
                                    LinkedTreeMap currrentMap = (new LinkedTreeMap());
                                    currrentMap.put("url", String.valueOf(goTarget.get("url")));
                                    currrentMap.put("label", String.valueOf(goTarget.get("label")));
                                    currrentMap.put("type", String.valueOf(goTarget.get("type")));
                                    showCustomAds(imgurl, currrentMap, timesCount);
                                } else if ("2".equals(type)) {
                                    // 穿山甲开屏广告
                                    String appid = (String) SharedPreferencesUtils.get(MainTabAcitivity.this, "chuanshanjia_appid", "");
                                    if (!TextUtils.isEmpty(appid) && !"null".equals(appid)) {
                                        showChuansjAds(union_type, union_logo, union_text, union_banner);
                                    } else {
                                        notAds();
                                    }
                                } else {
                                    notAds();
                                }
                            } else {
                                notAds();
                            }
                        } catch (Exception e) {
                            // A malformed response only hides the loading dialog and the splash
                            // here. It does not go through notAds or showSthDialog.
                            if (loadingDialog != null && loadingDialog.isShowing()) {
                                loadingDialog.dismiss();
                            }
                            if (rl_splash_ad_layout != null) {
                                rl_splash_ad_layout.setVisibility(View.GONE);
                            }
                            e.printStackTrace();
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap msg) {
                // On request failure the server's msg is shown as a toast (the text "null" if it
                // is absent), the splash is hidden and the startup dialogs run.
                handler.post(new Runnable() {
                    @Override
                    public void run() {
                        if (loadingDialog != null && loadingDialog.isShowing()) {
                            loadingDialog.dismiss();
                        }
                        ToastUtils.show(MainTabAcitivity.this, String.valueOf(msg.get("msg")));
                        if (rl_splash_ad_layout != null) {
                            rl_splash_ad_layout.setVisibility(View.GONE);
                        }
                        showSthDialog();
                    }
                });
            }
        });
    }

    private void showChuansjAds(String union_type, String union_logo, String union_text, String union_banner) {
        // UNION_TYPE selects the extra assets for the ChanShanJiaUtil splash fragment. 3 passes
        // UNION_BANNER and UNION_TEXT, 2 passes UNION_LOGO and UNION_TEXT. Any other value,
        // including the default 1 used when parsing fails, passes two empty strings. The
        // fragment's click listener hides the splash and falls back to notAds.
        int adType = 1;
        try {
            adType = Integer.valueOf(union_type);
        } catch (Exception e) {
        }
        String splashLogoImg = "";
        String splashImgUrl = "";
        switch (adType) {
            case 3:
                splashLogoImg = union_banner;
                splashImgUrl = union_text;
                break;
            case 2:
                splashLogoImg = union_logo;
                splashImgUrl = union_text;
                break;
        }
        Fragment adFragment = ChanShanJiaUtil.getSplashFragment(adType, splashLogoImg, splashImgUrl, new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (rl_splash_ad_layout != null) {
                    rl_splash_ad_layout.setVisibility(View.GONE);
                    notAds();
                }
            }
        });
        // A null fragment leads to notAds. Otherwise the custom-ad container is hidden, the
        // ChanShanJiaUtil container is shown and the fragment is added to it.
        if (adFragment != null) {
            // 显示穿山甲广告
            try {
                custom_ads_layout.setVisibility(View.GONE);
                View chuanshanjia_ads_layout = findViewById(R.id.chuanshanjia_ads_layout);
                chuanshanjia_ads_layout.setVisibility(View.VISIBLE);
            } catch (Exception e) {

            }
            getSupportFragmentManager().beginTransaction().add(R.id.chuanshanjia_ads_layout, adFragment).commit();
        } else {// 隐藏穿山甲广告
            notAds();
        }
    }

    private void showCustomAds(String imgurl, LinkedTreeMap currrentMap, int timesCount) {
        // Shows a type-1 image ad with a countdown. The ChanShanJiaUtil container is hidden first.
        // An empty or "null" image url, or no file from ToolsUtils.getAdFileFromNet, falls back to
        // notAds. Otherwise the splash and skip button show, the floating menu is hidden, the
        // image is loaded, and the first countdown message is sent after one second.
        try {
            custom_ads_layout.setVisibility(View.VISIBLE);
            View chuanshanjia_ads_layout = findViewById(R.id.chuanshanjia_ads_layout);
            chuanshanjia_ads_layout.setVisibility(View.GONE);
        } catch (Exception e) {

        }
        try {
            if (TextUtils.isEmpty(imgurl) || "null".equals(imgurl)) {
                notAds();
                return;
            }
            if (rl_splash_ad_layout != null) {
                rl_splash_ad_layout.setVisibility(View.VISIBLE);
            }
            if (ll_jump != null) {
                ll_jump.setVisibility(View.VISIBLE);
            }
            if (moveMenu != null) {
                moveMenu.setVisibility(View.GONE);
            }
            // 加载图片
            File f = ToolsUtils.getAdFileFromNet(this, imgurl);
            if (f != null) {
                // 设置图片
                RelativeLayout.LayoutParams parames = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.MATCH_PARENT);
                iv_bg.setLayoutParams(parames);
                // Glide sizes the image to the full screen and shows a half-size thumbnail first.
                Glide.with(this).load(f).
                        override(ScreenTools.instance(this).getScreenWidth(), ScreenTools.instance(this).getScreenHeight()).
                        thumbnail(0.5f).into(iv_bg);
                iv_bg.setOnClickListener(v -> {
                    // Taps are ignored whenever ClickUtils.isFastClick returns false.
                    if (!ClickUtils.isFastClick())return;

                    // Removing pending what-1 messages stops the countdown, so it cannot later
                    // hide the splash and open the H5 home over the ad target that has just been
                    // launched.
                    handler.removeMessages(1);
                    ActivityManager.getInstance().startActivity(MainTabAcitivity.this, currrentMap);
                    if (rl_splash_ad_layout != null) {
                        rl_splash_ad_layout.setVisibility(View.GONE);
                    }
                    showSthDialog();
                });
                // Skip button: it stops the countdown and does what the zero tick would do, which
                // is open the H5 home, hide the splash and run showSthDialog.
                ll_jump.setOnClickListener(v -> {
                    handler.removeMessages(1);
                    gotoH5MainIndex();
                    if (rl_splash_ad_layout != null) {
                        rl_splash_ad_layout.setVisibility(View.GONE);
                    }
                    showSthDialog();
                });
                if (timesCount <= 0) {// 防止没有设置跳转时间，直接默认3秒自动跳转
                    timesCount = 3;
                }
                tv_time.setText(timesCount + "s");
                Message message = new Message();
                message.what = 1;
                message.obj = timesCount;
                handler.sendMessageDelayed(message, 1000);
            } else {
                if (rl_splash_ad_layout != null) {
                    rl_splash_ad_layout.setVisibility(View.GONE);
                }
                notAds();
            }
        } catch (Exception e) {
            if (loadingDialog != null && loadingDialog.isShowing()) {
                loadingDialog.dismiss();
            }
            if (rl_splash_ad_layout != null) {
                rl_splash_ad_layout.setVisibility(View.GONE);
            }
        }
    }


    private void createAgreementDialog() {
        // When the device is offline while AppApplication.IS_ON_FRONT is set, only a network toast
        // shows and the agreement is not requested. The stored "isAgree" defaults to "2", and the
        // dialog writes "1" or "0". So only a user who has never answered is asked, and one who
        // declined is not asked again.
        if (!NetworkUtils.isNetWorkAvailable(this) && AppApplication.IS_ON_FRONT) {
            ToastUtils.showCenter(this, "网络异常，请检查网络连接");
            return;
        }
        String isAgree = String.valueOf(SharedPreferencesUtils.get(this, "isAgree", "2"));
        if ("2".equals(isAgree)) {// 没有同意协议
            requestAgreementTipsData();
        }
    }

    private void requestAgreementTipsData() {
        // Takes the agreement text from data.tips and shows AgreenMentDialog only when that text
        // is non-empty and not "null"; the user's answer is stored as "isAgree". A failed request
        // shows nothing and leaves "isAgree" at "2", so the next creation asks the server again.
        MySelfService.getInstance(this).getAgreementTips(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        try {
                            HashMap map = (HashMap) msg.get("data");
                            String html = String.valueOf(map.get("tips"));
                            if (!TextUtils.isEmpty(html) && !"null".equals(html)) {
                                AgreenMentDialog agreenMent = new AgreenMentDialog(MainTabAcitivity.this, 0, html, new AgreenMentDialog.OnJumpListener() {
                                    @Override
                                    public void onClick(boolean isAgree) {
                                        if (isAgree) {// 同意
                                            SharedPreferencesUtils.put(MainTabAcitivity.this, "isAgree", "1");
                                        } else {// 不同意
                                            SharedPreferencesUtils.put(MainTabAcitivity.this, "isAgree", "0");
                                        }
                                    }
                                });
                                agreenMent.show();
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
        });
    }


    @Override
    @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
    protected void onResume() {
        super.onResume();
    }

    @Override
    protected void onPause() {
        super.onPause();
    }

    @Override
    protected void onRestart() {
        super.onRestart();
    }

    @Override
    protected void onRestoreInstanceState(Bundle savedInstanceState) {
        // Selects the saved tab again through the tab bar, so its listener rebuilds and shows that
        // fragment. A missing "position" reads as 0.
        currentPostion = savedInstanceState.getInt("position");
        if (bottom_tab != null) {
            bottom_tab.performClickTab(currentPostion);
        }
        super.onRestoreInstanceState(savedInstanceState);
    }

    @Override
    @SuppressLint("MissingSuperCall")
    protected void onSaveInstanceState(Bundle outState) {
        // Only the tab index is written here, under the key that onRestoreInstanceState reads
        // back.
        outState.putInt("position", currentPostion);
    }


    private void initView() {
        // Without a bound tab bar, everything below is skipped, including the tab listener, the
        // tab items and the fetch of moveMenu.
        if (bottom_tab == null) {
            return;
        }

        bottom_tab.setOnSelectChangedLister(new BottomTab_1.onSelectChangedLister() {
            @Override
            public void onchanged(int postion, View view) {
                try {
                    // Each tab view carries its config as its tag, a LinkedTreeMap whose "link"
                    // entry holds url, label and type. The link is copied into a new map of
                    // strings for ActivityManager, and the url also keys the fragment cache.
                    LinkedTreeMap map = (LinkedTreeMap) ((LinkedTreeMap) view.getTag()).get("link");
                    String url = String.valueOf(map.get("url"));
                    String label = String.valueOf(map.get("label"));
                    String type = String.valueOf(map.get("type"));
                    LinkedTreeMap linkedTreeMap = new LinkedTreeMap();
                    linkedTreeMap.put("url", url);
                    linkedTreeMap.put("type", type);
                    linkedTreeMap.put("label", label);
                    BaseFragment fragment = tabFragment.get(url);
                    if (fragment == null) {
                        // On a cache miss, the fragment is built asynchronously through
                        // ActivityManager and the tab switch happens in the callback. A null
                        // fragment is not cached, so the next selection of that tab tries again.
                        ActivityManager.getInstance().getFragmentFromLink(MainTabAcitivity.this,
                                linkedTreeMap, new ActivityManager.OnGetFragmentCallbcak() {
                            @Override
                            public void callbackFragment(BaseFragment fragment) {
                                if (null != fragment) {
                                    fragment.setFragmentTag("botton_tab_" + postion);
                                    tabFragment.put(url, fragment);
                                }
                                // Tapping tab 0 while it is already current posts a Message with
                                // what 11 on EventBus; onEventSth here takes no action for 11. The
                                // check uses currentPostion before it is overwritten.
                                if (currentPostion == 0 && postion == 0) {
                                    Message message2 = new Message();
                                    message2.what = 11;
                                    EventBus.getDefault().post(message2);
                                }
                                currentPostion = postion;
                                // commitAllowingStateLoss lets the switch go ahead even when the
                                // callback arrives after the instance state has been saved; that
                                // transaction is then not kept in the saved state.
                                switchFragment(R.id.fl_content, fragment).commitAllowingStateLoss();
                                switchMoveMenu(currentPostion);
                            }
                        });
                    } else {
                        if (currentPostion == 0 && postion == 0) {
                            Message message = new Message();
                            message.what = 11;
                            EventBus.getDefault().post(message);
                        }
                        currentPostion = postion;
                        switchFragment(R.id.fl_content, fragment).commitAllowingStateLoss();
                        switchMoveMenu(currentPostion);
                    }
                } catch (Exception e) {
                    Log.i("MainTabAcitivity", "=======error=====");
                }
            }
        });
        bottom_tab.setItems(AppApplication.FOOTERDATA);
        // moveMenu is fetched only after the tab bar is set up; switchMoveMenu and showSthDialog
        // both read it.
        moveMenu = MoveMenu.getInstance(this);
    }


    private void switchMoveMenu(int postion) {
        // Once the user has closed the menu (getCloseStatus returns true), its visibility is left
        // alone. Otherwise it is shown on tab 0 and hidden on every other tab.
        boolean status = moveMenu.getCloseStatus();
        if (!status) {// 未关闭
            if (postion == 0) {
                moveMenu.setVisibility(View.VISIBLE);
            } else {
                moveMenu.setVisibility(View.GONE);
            }
        }
    }


    @Override
    protected void onNewIntent(Intent intent) {
        // A new intent can steer the tabs. "gohome" equal to "/home" selects tab 0, and a positive
        // "tab_index" selects that tab. When both are present the index wins, because it is
        // clicked last. An index of 0, or a missing one (-1), is ignored, so tab 0 is reached only
        // through "gohome".
        String gohome = intent.getStringExtra("gohome");
        if ("/home".equals(gohome)) {
            if (bottom_tab != null) {
                bottom_tab.performClickTab(0);
            }
        }
        int pos = intent.getIntExtra("tab_index", -1);
        if (pos > 0) {
            try {
                bottom_tab.performClickTab(pos);
            } catch (Exception ex) {

            }
        }
        super.onNewIntent(intent);
    }


    @Override
    @SuppressLint("ResourceAsColor")
    public void onClick(View v) {
        // No view ids are handled; every click falls to the default branch.
        int id = v.getId();
        switch (id) {
            default:
                break;
        }
    }


    /**
     * Message code that makes mHandler update the JPush alias. It differs from the goods-type
     * codes 11, 12, 21 and 31 that the same handler switches on.
     */
    private static final int MSG_SET_ALIAS = 1001;


    private void setAlias() {
        // Sends the fixed alias "alias" to mHandler instead of calling JPush directly, so the
        // first attempt and the timeout retries go through the same handler case.
        mHandler.sendMessage(mHandler.obtainMessage(MSG_SET_ALIAS, "alias"));
    }


    @Subscribe(threadMode = ThreadMode.MAIN, sticky = true)
    public void onEventSth(Message event) {
        // Sticky subscription, so a Message posted before this activity registers is still
        // delivered. Code 86 is removed from the sticky store when it is handled, so a later
        // registration does not run the clipboard and upgrade checks again. Code 79 changes the
        // update dialog's button text, and other codes are ignored.
        switch (event.what) {
            case 86:
                EventBus.getDefault().removeStickyEvent(event);
                // 查询剪切板
                checkClipBoard();
                checkIsUpgrade();
                break;
            case 79:
                UpdateAppUtil.getInstance(MainTabAcitivity.this).setText("立即更新");
                break;
            default:
                break;
        }
    }

    /**
     * 检查剪切板
     */
    private void checkClipBoard() {
        try {
            // The read is posted to the decor view, so it runs later on the main thread and not
            // inside the caller's current work.
            getWindow().getDecorView().post(new Runnable() {

                @Override
                public void run() {
                    ClipboardManager clipboard = (ClipboardManager) getSystemService(Context
                            .CLIPBOARD_SERVICE);
                    if (clipboard.hasPrimaryClip()) {
                        ClipData clip = clipboard.getPrimaryClip();
                        if (clip.getItemCount() > 0) {
                            CharSequence text = clip.getItemAt(0).coerceToText(MainTabAcitivity.this);
                            if (text != null) {
                                String str = String.valueOf(text);
                                if (str != null && !TextUtils.isEmpty(str.trim())) {
                                    // AppApplication.IS_ON_FRONT acts as a one-shot flag. The
                                    // first non-blank text clears it and starts a search, and
                                    // blank text also clears it, so each setting of the flag
                                    // allows at most one search. A null text or an empty clipboard
                                    // leaves it unchanged.
                                    if (AppApplication.IS_ON_FRONT) {
                                        AppApplication.IS_ON_FRONT = false;
                                        requestIntelligentSearch(str);
                                    }
                                } else {
                                    AppApplication.IS_ON_FRONT = false;
                                }
                            }
                        }
                    }
                }
            });
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    private void requestIntelligentSearch(String clipboard) {
        // Asks GoodService about the clipboard text and builds the dialog's map. "str" always
        // holds the raw text; "obj" and "convert_str" are added when data.goods_detail is a
        // non-empty map, and "isqingchu" comes from the response. On success the dialog shows only
        // when data.istanchuang is "1". A malformed response or a failed request still shows it,
        // with only the keys collected so far.
        GoodService.getInstance(this).getTanChuang(clipboard, new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        HashMap selectedMap = new HashMap();
                        selectedMap.put("str", clipboard);
                        try {
                            HashMap mm = (HashMap) map.get("data");
                            String is_tanchuan = String.valueOf(mm.get("istanchuang"));
                            String isqingchu = String.valueOf(mm.get("isqingchu"));
                            String convert_str = String.valueOf(mm.get("convert_str"));
                            HashMap goods_detail = null;
                            // The nested try means a goods_detail that is not a map is treated as
                            // absent and the rest of the response is still used.
                            try {
                                goods_detail = (HashMap) mm.get("goods_detail");
                            } catch (Exception ex) {

                            }
                            if (goods_detail != null && goods_detail.size() > 0) {
                                selectedMap.put("obj", goods_detail);
                                selectedMap.put("convert_str", convert_str);
                            }
                            selectedMap.put("isqingchu", isqingchu);
                            if ("1".equals(is_tanchuan)) {
                                showIntelligentSearchDialog(selectedMap);
                            }
                        } catch (Exception ex) {
                            showIntelligentSearchDialog(selectedMap);
                        }
                    }
                });
            }

            @Override
            public void fail(HashMap map) {
                mHandler.post(new Runnable() {
                    @Override
                    public void run() {
                        HashMap selectedMap = new HashMap();
                        selectedMap.put("str", clipboard);
                        showIntelligentSearchDialog(selectedMap);
                    }
                });
            }
        });
    }

    private void showIntelligentSearchDialog(HashMap map) {
        // Nothing is shown unless isAlive() returns true.
        if (!isAlive()) {
            return;
        }
        // While a search dialog shows, later clipboard results are dropped; the field is reset once
        // the dialog is dismissed, so a later clipboard text gets its own dialog.
        if (intelligentSearchDialog == null && isAlive()) {
            try {
                intelligentSearchDialog = new IntelligentSearchDialog1(this, R.style.dialog, map);
                intelligentSearchDialog.setOnDismissListener(new DialogInterface.OnDismissListener() {
                    @Override
                    public void onDismiss(DialogInterface dialog) {
                        intelligentSearchDialog = null;
                    }
                });
                intelligentSearchDialog.updateContentValue(map);
                intelligentSearchDialog.show();
            } catch (Exception e) {
            }
        }
    }


    @Override
    protected void onDestroy() {
        // Undoes both registrations made in onCreate, the local receiver and EventBus, so neither
        // one delivers to a destroyed instance.
        LocalBroadcastManager.getInstance(this).unregisterReceiver(mMessageReceiver);
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    //for receive customer msg from jpush server
    private MessageReceiver mMessageReceiver;
    /**
     * Action the local push receiver filters on; only broadcasts with exactly this action reach
     * MessageReceiver.
     */
    public static final String MESSAGE_RECEIVED_ACTION = "com.example" + ".jpushdemo" + ".MESSAGE_RECEIVED_ACTION";
    /**
     * Intent extra names. KEY_EXTRAS holds the JSON that startActivity routes on.
     */
    public static final String KEY_TITLE = "title";
    public static final String KEY_MESSAGE = "message";
    public static final String KEY_EXTRAS = "extras";

    public void registerMessageReceiver() {
        // Registers with the LocalBroadcastManager from com.by.yuquan.app.jpush, with a filter
        // priority of 1000. onDestroy unregisters the same instance.
        mMessageReceiver = new MessageReceiver();
        IntentFilter filter = new IntentFilter();
        filter.setPriority(1000);
        filter.addAction(MESSAGE_RECEIVED_ACTION);
        LocalBroadcastManager.getInstance(this).registerReceiver(mMessageReceiver, filter);
    }


    /**
     * Turns a local push broadcast into navigation. The "extras" JSON is parsed as a
     * string-to-string map and passed to startActivity below. Any failure, including missing or
     * malformed extras, is caught, and the broadcast is then dropped without notice.
     */
    public class MessageReceiver extends BroadcastReceiver {
        @RequiresApi(api = Build.VERSION_CODES.Q)
        @Override
        public void onReceive(Context context, Intent intent) {
            try {
                if (MESSAGE_RECEIVED_ACTION.equals(intent.getAction())) {
                    String messge = intent.getStringExtra(KEY_MESSAGE);
                    String extras = intent.getStringExtra(KEY_EXTRAS);
                    Gson gson = new Gson();
                    java.lang.reflect.Type type = new TypeToken<HashMap<String, String>>() {
                    }.getType();
                    HashMap datahashMap = gson.fromJson(extras, type);
                    startActivity(MainTabAcitivity.this, datahashMap);
                }
            } catch (Exception e) {
            }
        }
    }

    /**
     * Routes a push payload by msg_type. "1" opens a goods detail only when goods_type parses to a
     * non-zero int and goods_id is non-empty. "2" opens the "/notice" route. Anything else,
     * including a type-1 payload with a bad goods_type, only brings the app to the foreground.
     * Example: msg_type "1", goods_type "21" and goods_id "abc" go to getGoodsInfo with 21 and end
     * in ShopJingDongInfoactivity.
     */
    @RequiresApi(api = Build.VERSION_CODES.Q)
    private void startActivity(Context context, HashMap<String, String> datahashMap) {
        String uniqueId = datahashMap.get("goods_id");
        int goods_type = 0;
        try {
            goods_type = Integer.valueOf(datahashMap.get("goods_type"));
        } catch (Exception e) {
        }
        String msg_type = datahashMap.get("msg_type");// 消息类型：1：商品，2：消息中心
        if ("1".equals(msg_type) && goods_type != 0 && !TextUtils.isEmpty(uniqueId)) {// 唤醒商品详情页
            gotoGoodDetails(context, goods_type, uniqueId);
        } else if ("2".equals(msg_type)) {// 唤醒消息中心
            LinkedTreeMap linkedTreeMap = new LinkedTreeMap();
            linkedTreeMap.put("url", "/notice");
            linkedTreeMap.put("label", "消息中心");
            ActivityManager.getInstance().startActivity(context, linkedTreeMap);
        } else {// 将应用切到前台
            AppUtils.setTopApp(context);
        }
    }

    /**
     * 跳转商品详情
     */
    private void gotoGoodDetails(Context cxt, int type, String uniquardId) {
        // Every goods type, listed or not, is passed to getGoodsInfo with the same arguments, and
        // getGoodsInfo chooses the lookup by type.
        HashMap parameter = new HashMap();
        parameter.put("origin_id", uniquardId);
        Intent intent = new Intent();
        switch (type) {
            case 11:// 淘宝
                getGoodsInfo(type, uniquardId);
                break;
            case 21:// 京东
                getGoodsInfo(type, uniquardId);
                break;
            case 31:// 拼多多
                getGoodsInfo(type, uniquardId);
                break;
            default:
                getGoodsInfo(type, uniquardId);
                break;
        }
    }

    /**
     * 根据商品类型获取商品详情
     */
    private void getGoodsInfo(int goods_type, String uniquardId) {
        // Chooses the GoodService lookup by goods type and sends the result to mHandler with what
        // set to that type, so the type also serves as the handler code that picks the detail
        // screen. Type 11 and any unlisted type use getGoodsInfoFromId; mHandler opens a screen
        // only for 11, 12, 21 and 31 and logs any other code. Three of the lookups wrap their
        // listener in OnLoadLifefulListener with this activity; the type-31 lookup does not.
        switch (goods_type) {
            case 11:// 淘宝
                GoodService.getInstance(this).getGoodsInfoFromId(uniquardId, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap map) {
                        Message message = new Message();
                        message.what = goods_type;
                        message.obj = map.get("data");
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void fail(HashMap map) {
                    }
                }, this));
                break;
            case 21:// 京东
                GoodService.getInstance(this).getmaterial_detail(String.valueOf(goods_type), uniquardId, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap map) {
                        if (null != map.get("data")) {
                            try {
                                // The result is a list, and only its first entry is used. The
                                // entry is skipped when its origin_id is empty; an absent
                                // origin_id reads as the text "null" and passes. An empty list or
                                // an unexpected type throws and is caught, so nothing opens.
                                if (TextUtils.isEmpty(String.valueOf(((HashMap) ((ArrayList) map
                                        .get("data")).get(0))
                                        .get("origin_id")))) {
                                    return;
                                } else {
                                    HashMap maps = (HashMap) ((ArrayList) map
                                            .get("data")).get(0);
                                    Message message = new Message();
                                    message.what = Integer.valueOf(goods_type);
                                    message.obj = maps;
                                    mHandler.sendMessage(message);
                                }
                            } catch (Exception e) {
                                return;
                            }
                        }
                    }

                    @Override
                    public void fail(HashMap map) {

                    }
                }, this));
                break;
            case 31:// 拼多多
                GoodService.getInstance(this).getGoods_pdd_DetailFromId(uniquardId, new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap map) {
                        // Only a non-null data map is forwarded to the handler.
                        HashMap map1 = (HashMap) map.get("data");
                        if (null != map1) {
                            Message message = new Message();
                            message.what = goods_type;
                            message.obj = map1;
                            mHandler.sendMessage(message);
                        }

                    }

                    @Override
                    public void fail(HashMap map) {
                    }
                });
                break;
            default:
                GoodService.getInstance(this).getGoodsInfoFromId(uniquardId, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap map) {
                        Message message = new Message();
                        message.what = goods_type;
                        message.obj = map.get("data");
                        mHandler.sendMessage(message);
                    }

                    @Override
                    public void fail(HashMap map) {
                    }
                }, this));
                break;
        }

    }

    /**
     * Handler shared by the goods lookups and the alias logic, created with this activity on the
     * main thread. Codes 11 and 12 open ShopTaobaoInfoactivity, 21 opens ShopJingDongInfoactivity
     * and 31 opens ShopPddInfoactivity, each with the result map as the extra "good".
     * MSG_SET_ALIAS calls JPushInterface.setAliasAndTags with the alias taken from obj. Runnables
     * posted to it do not go through this switch.
     */
    private final Handler mHandler = new Handler() {
        @Override
        public void handleMessage(android.os.Message msg) {
            super.handleMessage(msg);
            Intent intent = new Intent();
            switch (msg.what) {
                case 11:// 淘宝
                case 12:
                    // Null data is skipped, so the detail screen never gets a null map as the
                    // extra.
                    if (msg.obj != null && !TextUtils.isEmpty(String.valueOf(msg.obj))) {
                        intent.setClass(MainTabAcitivity.this, ShopTaobaoInfoactivity.class);
                        intent.putExtra("good", (HashMap) msg.obj);
                        startActivity(intent);
                    }
                    break;
                case 21:// 京东
                    // The type-21 and type-31 lookups send only non-null maps, so obj here is the
                    // detail map that is passed on.
                    if (!TextUtils.isEmpty(String.valueOf(msg.obj))) {
                        intent.setClass(MainTabAcitivity.this, ShopJingDongInfoactivity.class);
                        intent.putExtra("good", (HashMap) msg.obj);
                        startActivity(intent);
                    }
                    break;
                case 31:// 拼多多
                    if (!TextUtils.isEmpty(String.valueOf(msg.obj))) {
                        intent.setClass(MainTabAcitivity.this, ShopPddInfoactivity.class);
                        intent.putExtra("good", (HashMap) msg.obj);
                        startActivity(intent);
                    }
                    break;
                case MSG_SET_ALIAS:
                    Log.d(TAG, "Set alias in handler.");
                    JPushInterface.setAliasAndTags(getApplicationContext(), (String) msg.obj, null, mAliasCallback);
                    break;
                default:
                    Log.i(TAG, "Unhandled msg - " + msg.what);
            }
        }
    };

    final String TAG = "jpush";
    private final TagAliasCallback mAliasCallback = new TagAliasCallback() {

        @Override
        public void gotResult(int code, String alias, Set<String> tags) {
            // Code 0 and code 6002 are the two cases the log texts name. On 6002 the same alias is
            // sent to mHandler again after 1000 * 60 = 60000 ms; any other code is only logged.
            switch (code) {
                case 0:
                    Log.i(TAG, "Set tag and alias success");
                    break;
                case 6002:
                    Log.i(TAG, "Failed to set alias and tags due to timeout. Try again after 60s.");
                    mHandler.sendMessageDelayed(mHandler.obtainMessage(MSG_SET_ALIAS, alias), 1000 * 60);
                    break;
                default:
                    Log.e(TAG, "Failed with errorCode = " + code);
            }
        }
    };

    // 返回键
    @Override
    public boolean onKeyDown(int keyCode, KeyEvent event) {
        // Only the first event of a back press (repeat count 0) is handled and consumed. Held-key
        // repeats and other keys go to the default handling.
        if (keyCode == KeyEvent.KEYCODE_BACK && event.getRepeatCount() == 0) {
            exit();
            return true;
        }
        return super.onKeyDown(keyCode, event);
    }

    public void exit() {
        // Two-press exit with a 2000 ms window. A press more than 2000 ms after the last hint
        // shows the hint again and records the time; a press within the window exits. Example:
        // hint at t=10000, a press at 11500 (1500 ms later) exits, while a press at 12500 shows
        // the hint again. Exiting calls IMSdkUtils.unInitByIm, finishes the activity and then ends
        // the process with System.exit(0).
        if ((System.currentTimeMillis() - mExitTime) > 2000) {
            ToastUtils.showCenter(this, "再按一次退出程序");
            mExitTime = System.currentTimeMillis();
        } else {
            IMSdkUtils.unInitByIm(this);
            finish();
            System.exit(0);
        }
    }

    private void startDownService() {
        // Starts DownLoadService with an explicit intent that carries no extras.
        Intent intent = new Intent(this, DownLoadService.class);
        startService(intent);
    }

    /**
     * 后台配置的activity-dialog
     */
    private void createActivityDialog() {
        // Scans AppApplication.HOMEN_CHILD_CONTENT for components named "edit-activity-alert" and
        // shows an ActivityDialog built from each one's "params", so several matching entries give
        // several dialogs. A missing name reads as "null" and matches nothing. A failure while
        // building or showing one dialog is logged, and the loop continues.
        if (null != AppApplication.HOMEN_CHILD_CONTENT) {
            List listCompont = AppApplication.HOMEN_CHILD_CONTENT;
            for (int i = 0; i < listCompont.size(); i++) {
                LinkedTreeMap compontMap = (LinkedTreeMap) listCompont.get(i);
                String compontName = String.valueOf(compontMap.get("name"));
                switch (compontName) {
                    case "edit-activity-alert":
                        try {
                            LinkedTreeMap params = (LinkedTreeMap) compontMap.get("params");
                            ActivityDialog activityDialog = new ActivityDialog(this, R.style.dialog, params);
                            activityDialog.show();
                        } catch (Exception e) {
                            Log.e("ERROR", "------EDIT_ACTIVITY_ALERT--------ERROR----");
                        }
                        break;
                }
            }
        }
    }

    private void checkIsUpgrade() {
        // Asks the server about a grade upgrade only for users whose USER_EQUITY_TYPE "type" is 1
        // or 2 (0 if it cannot be parsed) and who have a stored TOKEN. A reply with code "0",
        // data.istanchuang 1 and a params object shows the upgrade dialog.
        if (AppApplication.USER_EQUITY_TYPE != null) {
            int equityType = 0;
            try {
                equityType = Integer.valueOf(String.valueOf(AppApplication.USER_EQUITY_TYPE.get("type")));
            } catch (Exception e) {

            }
            if ((equityType == 1 || equityType == 2)
                    && !TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", "")))) {
                MySelfService.getInstance(this).checkUpUserGrade(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap map) {
                        try {
                            if (map != null && "0".equals(String.valueOf(map.get("code")))) {
                                HashMap dataMap = (HashMap) map.get("data");
                                int is_upgrade = Integer.valueOf(String.valueOf(dataMap.get("istanchuang")));
                                // params is converted to JSON and back with Gson, so whatever map
                                // type it arrived as becomes the LinkedTreeMap that ActivityDialog
                                // takes.
                                LinkedTreeMap linkedTreeMap = new Gson().fromJson(new Gson().toJson(dataMap.get("params")), LinkedTreeMap.class);
                                if (1 == is_upgrade && linkedTreeMap != null) {
                                    // runOnUiThread moves the dialog onto the main thread, because
                                    // this callback does not post to a handler the way the other
                                    // callbacks in this class do.
                                    runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            createUserUpgradeDialog(linkedTreeMap);
                                        }
                                    });
                                }
                            }
                        } catch (Exception e) {
                        }
                    }

                    @Override
                    public void fail(HashMap map) {

                    }
                });
            }
        }
    }

    private void createUserUpgradeDialog(LinkedTreeMap linkedTreeMap) {
        try {
            // Shows the upgrade content in the same ActivityDialog used for backend activity
            // alerts; any failure to build or show it is ignored.
            ActivityDialog activityDialog = new ActivityDialog(this, R.style.dialog, linkedTreeMap);
            activityDialog.show();
        } catch (Exception e) {

        }
    }

    private void initBxm() {
        // Requests the GamesBxmUtils config for this package. GamesBxmUtils.init runs only when
        // the appid is real, but appid and menu_pid are both stored in AppApplication either way,
        // possibly as the text "null". A failed request leaves those fields unchanged.
        ConfigService.getInstance(this).getBxmConfigInfo(getPackageName(), new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap msg) {
                if (msg != null) {
                    HashMap dataMap = (HashMap) msg.get("data");
                    String bxm_appid = String.valueOf(dataMap.get("appid"));
                    String bxm_floatBtnId = String.valueOf(dataMap.get("menu_pid"));
                    if (!TextUtils.isEmpty(bxm_appid) && !"null".equals(bxm_appid)) {
                        GamesBxmUtils.init(MainTabAcitivity.this, AppUtils.getAppName(MainTabAcitivity.this), bxm_appid);
                    }
                    AppApplication.BXM_APPID = bxm_appid;
                    AppApplication.BXM_FLOATBTNID = bxm_floatBtnId;
                }
            }

            @Override
            public void fail(HashMap msg) {

            }
        });
    }

}
