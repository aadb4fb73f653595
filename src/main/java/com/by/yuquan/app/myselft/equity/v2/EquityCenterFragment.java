/*
 * Shows the member-centre screen. Its header holds the user's avatar, level and either a growth
 * bar or a level description. Below it sit an embedded upgrade panel, an equity content panel and
 * an optional tabbed goods pager. User data, category and upgrade results arrive as Messages whose
 * what code is 1 for user data, 2 for categories, 3 for upgrade success, 4 for a refused upgrade
 * and 5 for an upgrade error, and one Handler applies them to the views. onViewCreated must run
 * initHandler, then initView, then initFragmetnContent, and each onResume reloads the user data,
 * the upgrade hint and the upgrade panel. The app bar's scroll offset drives pull-to-refresh, the
 * tab colours and the back-to-top button, and while no goods list exists it also limits how far
 * the header can scroll.
 */
package com.by.yuquan.app.myselft.equity.v2;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.design.widget.AppBarLayout;
import android.support.design.widget.CoordinatorLayout;
import android.support.design.widget.FloatingActionButton;
import android.support.v4.view.ViewPager;
import android.text.Html;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.adapter.ViewPagerAdapter;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RoundImageView;
import com.by.yuquan.app.base.dialog.EquityUpLevelDialog;
import com.by.yuquan.app.base.tablayout.SlidingTabLayout;
import com.by.yuquan.app.service.EquityCenterService;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity_forApi;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.ToastUtils;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.by.yuquan.base.view.SuperSwipeRefreshLayout;
import com.by.yuquan.base.view.SwipeRefreshLayoutHorizontal;
import com.felipecsl.gifimageview.library.GifImageView;

import java.util.ArrayList;
import java.util.HashMap;

public class EquityCenterFragment extends BaseFragment {
    private final static String TAG = "EquityCenterFragment";
    @BindView(R.id.titleBarLayout)
    AppBarLayout appbarlayout;
    @BindView(R.id.tv_level)
    TextView tv_level;
    @BindView(R.id.uplevel_des)
    TextView uplevel_des;
    @BindView(R.id.user_logo)
    RoundImageView user_logo;
    @BindView(R.id.user_upgrade_tishi_img)
    GifImageView user_upgrade_tishi_img;
    @BindView(R.id.user_upgrade_tishi_layout)
    LinearLayout user_upgrade_tishi_layout;
    @BindView(R.id.userName)
    TextView userName;
    @BindView(R.id.iv_leve_img)
    ImageView iv_leve_img;
    @BindView(R.id.equitycentertop_layout)
    RelativeLayout equitycentertop_layout;
    @BindView(R.id.level_btn)
    TextView level_btn;
    @BindView(R.id.level_btn_layout)
    LinearLayout level_btn_layout;
    @BindView(R.id.equity_goodlist_tablayout)
    SlidingTabLayout smartTabLayoutRecyclerView;
    @BindView(R.id.growup_layout)
    LinearLayout growup_layout;
    @BindView(R.id.user_growup_progressbar)
    ProgressBar user_growup_progressbar;
    @BindView(R.id.user_growup_value)
    TextView user_growup_value;
    @BindView(R.id.swiperefreshlayout)
    SwipeRefreshLayoutHorizontal swiperefreshlayout;
    @BindView(R.id.equity_pager)
    ViewPager equity_pager;
    @BindView(R.id.equity_coordinatorlayout)
    CoordinatorLayout coordinatorLayout;
    @BindView(R.id.gotoTop_btn)
    FloatingActionButton floatingactionbutton;
    private ViewPagerAdapter viewPagerAdapter;
    @BindView(R.id.goodlist_title_layout)
    LinearLayout goodlist_title_layout;
    /**
     * Set to true once goods pages have been built. While it is false, the app-bar offset listener
     * limits header scrolling to the part that overflows the screen.
     */
    private boolean hasListView = false;

    /**
     * Child panel found in initView by its id. Message 1 gives it the equity list, the more-page
     * URL and the more-entry visibility, and initUserInfoView sets its title.
     */
    EquityContentFragment equityContentFragment;
    /**
     * Created in initHandler on the thread running onViewCreated, so messages sent from service
     * callbacks are handled on that thread's looper.
     */
    private Handler handler;

    /**
     * Pages and tab titles for the goods pager. The adapter is built over these same lists, so
     * they are cleared and refilled in place rather than replaced.
     */
    private ArrayList<BaseFragment> fragmentList = new ArrayList<>();
    private ArrayList<String> list_Title = new ArrayList<>();

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.equitycenterfragment_layout, null);
        // Binding here is what makes the @BindView fields and the @OnClick methods usable by every
        // later method.
        unbinder = ButterKnife.bind(this, mView);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        // The handler must exist before initFragmetnContent installs the award callback that posts
        // to it.
        initHandler();
        initView();
        initFragmetnContent();
    }

    /**
     * Upgrade panel chosen in initFragmetnContent. The handler and refreshView call into it after
     * checking its concrete type.
     */
    private BaseFragment baseFragment = null;

    /**
     * Picks the upgrade panel from the global equity type. Type 1 pays once for the next level and
     * shows the level description, and type 2 levels up by growth value and shows the growth bar.
     * With no global type at all, the pay-once panel is used and neither header row's visibility
     * is changed.
     */
    private void initFragmetnContent() {
        // 会员等级
        int type = 1;
        if (AppApplication.USER_EQUITY_TYPE != null) {
            try {
                // The value goes through its text form, so a missing key (read as "null") or
                // non-integer text such as "2.0" throws, and type stays at its default of 1.
                type = Integer.valueOf(String.valueOf(AppApplication.USER_EQUITY_TYPE.get("type")));
            } catch (Exception e) {
            }

            // A type other than 1 or 2 leaves baseFragment null, and no panel is then added.
            if (1 == type) {
                // 一次性支付
                baseFragment = new PayUpLevelFragment();
                growup_layout.setVisibility(View.GONE);
                uplevel_des.setVisibility(View.VISIBLE);
            } else if (2 == type) {
                // 按成长值升级
                growup_layout.setVisibility(View.VISIBLE);
                uplevel_des.setVisibility(View.GONE);
                baseFragment = new UpLevelFragment();
                // 收徒领奖励数据
                ((UpLevelFragment) baseFragment).setAwardlister(new UpLevelFragment.OnGetTaskAwardLister() {
                    @Override
                    public void awardCallBack(final int award) {
                        // Posted through the handler so that the text update runs on the handler's
                        // thread, whichever thread reports the award.
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                // This change is for display only: the award is added to the shown
                                // value, while growth_value and the progress bar keep the server
                                // figures. For example, value 30, award 5 and count 100 give
                                // "成长值：35/100".
                                user_growup_value.setText(growth_title+"："+(growth_value.intValue()+ award)+"/"+growth_count.intValue());
                            }
                        });
                    }
                });
            }
        } else {
            baseFragment = new PayUpLevelFragment();
        }
        // Added to the uplevelfragment container through the child manager, so the panel is tied
        // to this fragment's lifecycle.
        if (baseFragment != null)
            getChildFragmentManager().beginTransaction().add(R.id.uplevelfragment, baseFragment).commit();
    }

    private void initHandler() {
        // Each case reads what its sender put in msg.obj: a response map for 1, 3 and 4, a list
        // for 2, and text or null for 5.
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    case 1:
                        // Message 1 carries the response's data map, with the sections list,
                        // config, default and userInfo. Each section is applied in its own try, so
                        // a bad or missing section still lets the others update.
                        HashMap userInfo = (HashMap) msg.obj;
                        if (userInfo != null) {
                            // 获取用户的等级信息
                            try {
                                ArrayList equityList = (ArrayList) userInfo.get("list");
                                initEquityContentView(equityList);
                            } catch (Exception e) {
                            }
                            try {
                                HashMap config = (HashMap) userInfo.get("config");
                                String levelUpTips = String.valueOf(config.get("levelUpTips"));
                                // growth_title is stored before the userInfo section runs, so
                                // initUserInfoView and later award updates label the bar with the
                                // server's title instead of the default.
                                growth_title = String.valueOf(config.get("growth_title"));
                                String diyMorePageUrl = String.valueOf(config.get("diyMorePageUrl"));
                                String morePageRadio = String.valueOf(config.get("morePageRadio"));
                                // The value is matched whether its text is "2" or "2.0". A value
                                // of 2 hides the more-equities entry, and anything else, including
                                // a missing key, shows it.
                                if ("2".equals(morePageRadio) || "2.0".equals(morePageRadio)) {
                                    if (equityContentFragment != null)
                                        equityContentFragment.setMoreEquityVisibility(View.GONE);
                                } else {
                                    if (equityContentFragment != null)
                                        equityContentFragment.setMoreEquityVisibility(View.VISIBLE);
                                }
                                // The default map is handed to the panel after the tips and the
                                // growth title are merged into it. If the default map is missing,
                                // this line throws, and setDiyMorePageUrl below is skipped too.
                                HashMap defaultData = (HashMap) userInfo.get("default");
                                defaultData.put("levelUpTips", levelUpTips);
                                defaultData.put("growth_title", growth_title);
                                if (baseFragment instanceof PayUpLevelFragment)
                                    ((PayUpLevelFragment) baseFragment).setDefaultData(defaultData);
                                if (baseFragment instanceof UpLevelFragment)
                                    ((UpLevelFragment) baseFragment).setDefaultData(defaultData);
                                if (equityContentFragment != null)
                                    equityContentFragment.setDiyMorePageUrl(diyMorePageUrl);
                            } catch (Exception e) {
                            }
                            try {
                                // A missing userInfo map, or a growth value that won't parse,
                                // throws out of initUserInfoView before any header view is
                                // changed.
                                initUserInfoView((HashMap) userInfo.get("userInfo"));
                            } catch (Exception e) {
                            }

                            try {
                                // 等级列表的商品展示
                                HashMap config = (HashMap) userInfo.get("config");
                                if (config != null) {
                                    // There are three outcomes. "0" hides the goods area, and "1"
                                    // shows the tabs and requests categories, whose reply in
                                    // message 2 may hide them again. Any other text is taken as a
                                    // single category id, shown as one untitled page with no tab
                                    // strip.
                                    String selectedGoodChoice = String.valueOf(config.get("selectedGoodChoice"));
                                    if ("0".equals(selectedGoodChoice)) {
                                        // 不需要展示商品
                                        setShowGoodsTab(View.GONE, View.GONE);
                                    } else if ("1".equals(selectedGoodChoice)) {
                                        // 显示分类数据
                                        initClassifyData();
                                        setShowGoodsTab(View.VISIBLE, View.VISIBLE);
                                    } else {
                                        // Set before the page is built, so the header limit in the
                                        // offset listener stops as soon as this list exists.
                                        hasListView = true;
                                        // 显示指定分类ID的数据
                                        ArrayList classData = new ArrayList();
                                        HashMap data = new HashMap();
                                        data.put("id", selectedGoodChoice);
                                        data.put("title", "");
                                        classData.add(data);
                                        initClassityView(classData, true);
                                        setShowGoodsTab(View.GONE, View.VISIBLE);
                                    }
                                }
                            } catch (Exception e) {
                                // Any failure in this block, for example a config that is not a
                                // map, hides both the tab strip and the goods title.
                                setShowGoodsTab(View.GONE, View.GONE);
                            }
                        }
                        break;
                    case 2:
                        // 获取分类信息
                        ArrayList list = new ArrayList();
                        // Message 2 holds the categories from initClassifyData. If obj is not a
                        // list, the cast fails and the empty default stays, and a null obj makes
                        // list null; both cases take the hidden branch.
                        try {
                            list = (ArrayList) msg.obj;
                        } catch (Exception e) {

                        }
                        if (list != null && list.size() > 0) {
                            setShowGoodsTab(View.VISIBLE, View.VISIBLE);
                            initClassityView(list, false);
                            // hasListView follows whether pages exist, so an empty reply turns the
                            // header limit back on.
                            hasListView = true;
                        } else {
                            setShowGoodsTab(View.GONE, View.GONE);
                            hasListView = false;
                        }
                        break;
                    case 3:
                        // 升级成功
                        HashMap result_data = (HashMap) msg.obj;
                        // Message 3 carries the non-empty data map of a successful upgrade.
                        String url = String.valueOf(result_data.get("url"));
                        // String.valueOf turns a missing url into the text "null", so that text
                        // counts as no URL. With a URL the result page opens, and this screen is
                        // refreshed by onResume when the user returns.
                        if (!TextUtils.isEmpty(url) && !"null".equals(url)) {
                            Intent intent = new Intent(getContext(), AutoTitleWebViewActivity_forApi.class);
                            intent.putExtra("url", url);
                            startActivity(intent);
                        } else {
                            EquityUpLevelDialog mEquityUpLevelDialog = new EquityUpLevelDialog(getContext(), R.style.dialog, result_data);
                            mEquityUpLevelDialog.show();

                            // With no URL, a dialog shows the result, and refreshView reloads the
                            // level data, the hint and the upgrade panel straight away.
                            refreshView();
                        }
                        break;
                    case 4:
                        // 升级失败
                        HashMap data = (HashMap) msg.obj;
                        if (data != null) {
                            String msg_msg = String.valueOf(data.get("msg"));
                            ToastUtils.showCenter(getContext(), msg_msg);
                            String url4 = String.valueOf(data.get("url"));
                            if (!TextUtils.isEmpty(url4) && !"null".equals(url4)) {
                                Intent intent = new Intent(getContext(), AutoTitleWebViewActivity_forApi.class);
                                intent.putExtra("url", url4);
                                startActivity(intent);
                            }
                        }
                        break;
                    case 5:
                        // Message 5 may carry the server's text or nothing. sendEmptyMessage
                        // leaves obj null, which String.valueOf turns into "null", so the fixed
                        // network message is shown instead.
                        String err_msg = String.valueOf(msg.obj);
                        if (!TextUtils.isEmpty(err_msg) && !"null".equals(err_msg)) {
                            ToastUtils.showCenter(getContext(), err_msg);
                        } else {
                            ToastUtils.showCenter(getContext(), "升级失败，请检查网络或稍后再试...");
                        }
                        break;
                }
                // Returning false lets the Handler's own handleMessage run as well, and that
                // method does nothing for a plain Handler.
                return false;
            }
        });
    }

    /**
     * Last growth figures read by initUserInfoView, kept so the award callback can rebuild the bar
     * text. Both stay 0 until user data arrives.
     */
    Double growth_value = 0d, growth_count = 0d;

    /**
     * Sets up the title bar, the header animation, pull-to-refresh and the app-bar offset
     * listener. It runs once per view, before any data is loaded.
     */
    private void initView() {
        setTitleName("会员中心");
        setTitleColor("#FFFFFF");
        // 初始化升级图像
        try {
            Glide.with(this).load(R.mipmap.user_upgrade_tishi).into(user_upgrade_tishi_img);
            user_upgrade_tishi_img.startAnimation();
        } catch (Exception e) {
        }

        // Must be found here, before message 1 arrives, because the handler and initUserInfoView
        // push equity data into it.
        equityContentFragment = (EquityContentFragment) getChildFragmentManager().findFragmentById(R.id.equitycontentfragment);
        if (null != titlebar_layout) {
            titlebar_layout.setBackgroundColor(ColorUtil.formtColor("#282828"));
            // The title bar is shown in both cases. The back button is hidden only when the host
            // is not EquityCenterActivity.
            if (getActivity() instanceof EquityCenterActivity) {
                titlebar_layout.setVisibility(View.VISIBLE);
            } else {
                titlebar_layout.setVisibility(View.VISIBLE);
                titleBar_back.setVisibility(View.GONE);
            }
        }

        swiperefreshlayout.setHeaderView(createHeaderView(swiperefreshlayout));
        swiperefreshlayout.setTargetScrollWithLayout(true);
        swiperefreshlayout.setRefreshing(false);
        // A pull only stops the spinner, through reload. The data itself is refreshed by onResume
        // and after an upgrade.
        swiperefreshlayout.setOnPullRefreshListener(new SuperSwipeRefreshLayout.OnPullRefreshListener() {

            @Override
            public void onRefresh() {
                try {
                    reload();
                } catch (Exception e) {

                }
            }

            @Override
            public void onPullDistance(int distance) {

            }

            @Override
            public void onPullEnable(boolean enable) {
                // The header text switches between release-to-refresh and pull-to-refresh as the
                // pull crosses the trigger distance.
                refresh_textview.setText(enable ? "松开刷新" : "下拉刷新");
                refresh_imageview.setVisibility(View.VISIBLE);
            }
        });

        appbarlayout.addOnOffsetChangedListener(new AppBarLayout.OnOffsetChangedListener() {
            @Override
            public void onOffsetChanged(AppBarLayout appBarLayout, int verticalOffset) {
                try {
                    // verticalOffset is 0 with the header fully expanded and grows negative as it
                    // collapses. Pull-to-refresh is allowed only at 0, so a downward pull anywhere
                    // else scrolls the header instead.
                    if (verticalOffset >= 0) {
                        if (swiperefreshlayout != null) swiperefreshlayout.setEnabled(true);
                    } else {
                        if (swiperefreshlayout != null) swiperefreshlayout.setEnabled(false);
                    }
                    if (smartTabLayoutRecyclerView != null) {
                        // Full collapse, for example a scroll range of 800 with an offset of -800,
                        // turns the pinned tab strip into a dark bar with white text. Anything
                        // less gives a white bar with red accents.
                        if (Math.abs(verticalOffset) >= appBarLayout.getTotalScrollRange()) {
                            smartTabLayoutRecyclerView.setBackgroundColor(ColorUtil.formtColor("#ff282828"));
                            smartTabLayoutRecyclerView.setIndicatorColor(ColorUtil.formtColor("#FFFFFFFF"));
                            smartTabLayoutRecyclerView.setTextSelectColor(ColorUtil.formtColor("#FFFFFFFF"));
                            smartTabLayoutRecyclerView.setTextUnselectColor(ColorUtil.formtColor("#80FFFFFF"));
                        } else {
                            smartTabLayoutRecyclerView.setBackgroundColor(ColorUtil.formtColor("#FFFFFFFF"));
                            smartTabLayoutRecyclerView.setIndicatorColor(ColorUtil.formtColor("#D92121"));
                            smartTabLayoutRecyclerView.setTextSelectColor(ColorUtil.formtColor("#D92121"));
                            smartTabLayoutRecyclerView.setTextUnselectColor(ColorUtil.formtColor("#333333"));
                        }
                    }

                    if (floatingactionbutton != null) {
                        // The back-to-top button appears only after the header has scrolled more
                        // than 3000 pixels.
                        if (Math.abs(verticalOffset) > 3000) {
                            floatingactionbutton.setVisibility(View.VISIBLE);
                        } else {
                            floatingactionbutton.setVisibility(View.GONE);
                        }
                    }

                    // Without goods pages there is nothing below the header, so its scrolling is
                    // limited to the part that doesn't fit on screen.
                    if (!hasListView) {

                        CoordinatorLayout.LayoutParams appbarlayoutparames = (CoordinatorLayout.LayoutParams) appbarlayout.getLayoutParams();
                        CoordinatorLayout.Behavior appbarlayoutbehavior = appbarlayoutparames.getBehavior();

                        if (appbarlayoutbehavior instanceof AppBarLayout.Behavior) {
                            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) appbarlayoutbehavior;
                            float appbarlayoutheight = appbarlayout.getHeight();
                            int bottomBar_height = ScreenTools.instance(getContext()).dip2px(60);
                            // The visible height is the screen height minus a 60dp bottom bar.
                            float screen_height = ScreenTools.instance(getContext()).getScreenHeight() - bottomBar_height;

                            // For example, a 2400px header and a 1820px visible height give an
                            // offset of 580. Once the user scrolls 580px or more, the header is
                            // held at -580 so its end stays on screen. A header that fits is held
                            // at 0 and can't collapse.
                            if (appbarlayoutheight > screen_height) {
                                int parentPadding = ScreenTools.instance(getContext()).dip2px(0);// 父界面的padding
                                int offset = (int) (appbarlayoutheight - screen_height);
                                if (offset <= Math.abs(verticalOffset)) {
                                    behavior.setTopAndBottomOffset(-offset - parentPadding);
                                }
                            } else {
                                behavior.setTopAndBottomOffset(0);
                            }
                        }
                    }
                } catch (Exception e) {
                }
            }
        });
    }

    /**
     * 检测是否可以升级
     */
    private void checkIsUpgrade() {
        // Runs only while a TOKEN is stored. Code "0" with istanchuang equal to 1 shows the
        // upgrade hint, and any other istanchuang hides it. A failed request or any other code
        // leaves the hint as it was.
        if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(getContext(), "TOKEN", "")))) {
            MySelfService.getInstance(getContext()).checkUpUserGrade(new OnLoadListener<HashMap>() {
                @Override
                public void success(final HashMap data) {
                    try {
                        if (data != null) {
                            String code = String.valueOf(data.get("code"));
                            if ("0".equals(code)) {
                                HashMap info = (HashMap) data.get("data");
                                String istanchuang = String.valueOf(info.get("istanchuang"));

                                // Integer.valueOf rejects text such as "1.0" or "null", which
                                // lands in the catch and hides the hint.
                                if (1 == Integer.valueOf(istanchuang)) {
                                    // The view change is routed through runOnUiThread, and the
                                    // null check skips it when the bound view is gone.
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (user_upgrade_tishi_layout != null)
                                                user_upgrade_tishi_layout.setVisibility(View.VISIBLE);
                                        }
                                    });
                                } else {
                                    getActivity().runOnUiThread(new Runnable() {
                                        @Override
                                        public void run() {
                                            if (user_upgrade_tishi_layout != null)
                                                user_upgrade_tishi_layout.setVisibility(View.GONE);
                                        }
                                    });
                                }
                            }
                        }
                    } catch (Exception e) {
                        // If getActivity failed above, this second attempt can fail too, and the
                        // inner catch absorbs that.
                        try {
                            getActivity().runOnUiThread(new Runnable() {
                                @Override
                                public void run() {
                                    if (user_upgrade_tishi_layout != null)
                                        user_upgrade_tishi_layout.setVisibility(View.GONE);
                                }
                            });
                        } catch (Exception ex) {

                        }
                    }
                }

                @Override
                public void fail(HashMap data) {

                }
            });
        }
    }

    /**
     * show applies to the tab strip and show2 to the goods title row, so a single-category list
     * can keep its title while hiding its tabs.
     */
    private void setShowGoodsTab(int show, int show2) {
        smartTabLayoutRecyclerView.setVisibility(show);
        goodlist_title_layout.setVisibility(show2);
    }

    /**
     * Default bar label, replaced by the config's growth_title in message 1.
     */
    String growth_title = "成长值";

    /**
     * 初始化用户信息
     */
    private void initUserInfoView(HashMap data) {
        // Every field is read through String.valueOf, so a missing key becomes the text "null",
        // which the checks below treat as empty.
        String logoImg = String.valueOf(data.get("avatar"));
        String userName_str = String.valueOf(data.get("nickname"));
        String currentLevelName = String.valueOf(data.get("lvTitle"));
        String currentLevelId = String.valueOf(data.get("lv"));
        String currentLevelDes = String.valueOf(data.get("subTitleText"));
        String nextLevelId = String.valueOf(data.get("nextid"));
        String nextLevelName = String.valueOf(data.get("nextname"));
        // Both growth numbers are parsed first, so a missing or non-numeric value throws before
        // any view changes, and the caller's catch absorbs it.
        growth_value = Double.valueOf(String.valueOf(data.get("growth_value")));
        growth_count = Double.valueOf(String.valueOf(data.get("growth_count")));
        String upgrade_text = String.valueOf(data.get("button"));
        String levelIcon = String.valueOf(data.get("thumb"));

        // A zero target shows a full bar instead of a zero maximum. Otherwise both values are
        // scaled by 100 to keep two decimals: 12.5 of 50 gives progress 1250 of max 5000, a
        // quarter bar.
        if (growth_count == 0) {
            user_growup_progressbar.setMax(1);
            user_growup_progressbar.setProgress(1);
        } else {
            user_growup_progressbar.setMax((int) (growth_count * 100));
            user_growup_progressbar.setProgress((int) (growth_value * 100));
        }
        // The current value is shown as a whole number and the target as its raw text, so 12.5 of
        // "50" reads as 12/50 after the title.
        user_growup_value.setText(growth_title+"："+growth_value.intValue()+"/"+String.valueOf(data.get("growth_count")));
        // error covers a failed load and fallback covers a null model. The text "null" is not a
        // null model, so it ends in the error image.
        Glide.with(getContext())
                .load(logoImg)
                .error(R.mipmap.userlogo)
                .fallback(R.mipmap.userlogo)
                .into(user_logo);
        // The nickname is rendered as HTML, so any markup in it is interpreted rather than shown
        // as text.
        userName.setText(Html.fromHtml(userName_str));
        Glide.with(getContext())
                .load(levelIcon)
                .error(R.mipmap.level_default)
                .fallback(R.mipmap.level_default)
                .into(iv_leve_img);
        tv_level.setText(currentLevelName);
        uplevel_des.setText(currentLevelDes);
        // 升级按钮操作，如果为空表示没有按钮
        level_btn.setText(upgrade_text);
        // Empty or missing button text means no upgrade is offered, so the button row is hidden.
        if (TextUtils.isEmpty(upgrade_text) || "null".equals(upgrade_text)) {
            level_btn_layout.setVisibility(View.GONE);
        }

        // The equity panel is titled with the next level, or with the current level when no next
        // level exists.
        if (!TextUtils.isEmpty(nextLevelName) && !"null".equals(nextLevelName)) {
            equityContentFragment.setEquityTitle(nextLevelName);
        } else {
            // 已经为满级状态
            equityContentFragment.setEquityTitle(currentLevelName);
        }
    }

    /**
     * Hands the equity list from message 1 straight to the content panel.
     */
    private void initEquityContentView(ArrayList list) {
        equityContentFragment.updataView(list);
    }

    /**
     * 界面滑动到最顶部
     */
    @Override
    public void scroLlToTop() {
        // Scrolls the visible goods page to its top, then returns the header to the position where
        // the top layout meets the top edge.
        super.scroLlToTop();

        //恢复收徒数据的 viewpage 的显示的数据
        try{
            if(equity_pager!=null){
                // Only the page now showing in the pager is scrolled. An empty page list throws
                // here, and the catch ignores it.
                fragmentList.get(equity_pager.getCurrentItem()).scroLlToTop();
            }
        }catch (Exception e){

        }

        CoordinatorLayout.LayoutParams appbarlayoutparames = (CoordinatorLayout.LayoutParams) appbarlayout.getLayoutParams();
        CoordinatorLayout.Behavior appbarlayoutbehavior = appbarlayoutparames.getBehavior();
        if (appbarlayoutbehavior instanceof AppBarLayout.Behavior) {
            AppBarLayout.Behavior behavior = (AppBarLayout.Behavior) appbarlayoutbehavior;
            // Offsetting the header by minus the top layout's y places that layout at the top
            // edge. With the layout at y 0 this gives offset 0, the fully expanded header.
            int parentPadding = (int) (-equitycentertop_layout.getY());
            behavior.setTopAndBottomOffset(parentPadding);

        }
    }

    /**
     * 给 商品列表设置数据
     */
    private void initClassityView(ArrayList classData, boolean hasIdData) {
        // Each category becomes one GiftListFragment built from hasIdData and its id, with its
        // title as the tab label. An empty or null input keeps the previous pages and only
        // re-syncs the adapter.
        if (classData != null && classData.size() > 0) {
            fragmentList.clear();
            list_Title.clear();
            for (int i = 0; i < classData.size(); i++) {
                HashMap item = (HashMap) classData.get(i);
                String cateid = String.valueOf(item.get("id"));
                String title = String.valueOf(item.get("title"));
                fragmentList.add(new GiftListFragment(hasIdData, cateid));
                list_Title.add(title);
            }
        }
        // With fewer than two titles the tab strip is hidden, since there is nothing to switch
        // between.
        if (list_Title.size() == 1 || list_Title.size() == 0) {
            smartTabLayoutRecyclerView.setVisibility(View.GONE);
        }
        // The adapter is created once per pager view; later calls refill the same lists it holds and notify it.
        if (viewPagerAdapter == null || equity_pager.getAdapter() == null) {
            // The pages are held by this fragment's child manager.
            viewPagerAdapter = new ViewPagerAdapter(getChildFragmentManager(), getContext(), fragmentList, list_Title);
            equity_pager.setAdapter(viewPagerAdapter);

            smartTabLayoutRecyclerView.setViewPager(equity_pager);
        } else {
            viewPagerAdapter.notifyDataSetChanged();
        }
    }

    /**
     * 获取等级分类对应的商品数据
     */
    private void initClassifyData() {
        // Requests the category list and forwards the reply's data entry to the handler as message
        // 2. A failed request or a null reply sends nothing, which leaves the tabs as message 1
        // set them.
        EquityCenterService.getInstance(getContext()).getClassityData(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap data) {
                if (data != null) {
                    Message message = new Message();
                    message.what = 2;
                    message.obj = data.get("data");
                    handler.sendMessage(message);
                }
            }

            @Override
            public void fail(HashMap data) {

            }
        });
    }

    /**
     * 获取用户数据
     */
    private void initUserData() {
        // Requests the member data and forwards its data entry as message 1. A failed request
        // sends nothing, so the screen keeps its last state.
        EquityCenterService.getInstance(getContext()).getEquityUserInfo(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap data) {
                if (data != null) {
                    Message message = new Message();
                    message.what = 1;
                    message.obj = data.get("data");
                    handler.sendMessage(message);
                }
            }

            @Override
            public void fail(HashMap data) {

            }
        });
    }

    /**
     * 升级按钮
     */
    @OnClick(R.id.level_btn)
    public void onViewClick(View view) {
        // 升级操作
        EquityCenterService.getInstance(getContext()).updateEquityLevel(new OnLoadListener<HashMap>() {
            // Sorts the upgrade reply into three messages. A non-empty data map means success (3),
            // and otherwise the info map, with the reply's msg copied in, means a refusal (4). A
            // null reply or any reading error becomes a generic failure (5).
            @Override
            public void success(HashMap data) {
                if (data != null) {
                    Message message = new Message();
                    try {
                        // 先当成升级成功处理
                        HashMap realData = (HashMap) data.get("data");
                        if (realData != null && realData.size() > 0) {
                            // 表示升级成功
                            message.what = 3;
                            message.obj = realData;
                        } else {
                            HashMap info = (HashMap) data.get("info");
                            // If info is missing, this line throws, and the catch turns the reply
                            // into message 5 instead.
                            info.put("msg", String.valueOf(data.get("msg")));
                            message.what = 4;
                            message.obj = info;
                        }
                        handler.sendMessage(message);
                    } catch (Exception e) {
                        // 出现解析错误 =》 升级失败
                        handler.sendEmptyMessage(5);
                    }
                } else {
                    // 失败
                    handler.sendEmptyMessage(5);
                }
            }

            @Override
            public void fail(HashMap data) {
                // A failed request always ends as message 5. It carries the server's msg when that
                // has real text, and a null obj otherwise, so the handler falls back to its fixed
                // text.
                Message message = new Message();
                if (data != null) {
                    String msg = String.valueOf(data.get("msg"));
                    if (!TextUtils.isEmpty(msg) && !"null".equals(msg)) {
                        message.obj = msg;
                    }
                }
                message.what = 5;
                handler.sendMessage(message);
            }
        });
    }


    @Override
    public void onResume() {
        // Runs on every return to the screen, so data is reloaded after the user comes back from
        // the result page or any other screen.
        super.onResume();
        // 刷新界面操作
        refreshView();
    }

    /**
     * Reloads everything an upgrade can change: the hint, the user data (which arrives as message
     * 1) and the current upgrade panel.
     */
    private void refreshView() {
        // 刷新检测升级操作
        checkIsUpgrade();
        initUserData();
        if (baseFragment != null) {
            if (baseFragment instanceof PayUpLevelFragment) {
                ((PayUpLevelFragment) baseFragment).refreshView();
            }
            if (baseFragment instanceof UpLevelFragment) {
                ((UpLevelFragment) baseFragment).refreshView();
            }
        }
    }

    private void reload() {
        try {
            // Only ends the refresh animation; a pull fetches no data.
            this.swiperefreshlayout.setRefreshing(false);

        } catch (Exception e) {
        }

    }

    @OnClick(R.id.gotoTop_btn)
    public void gotoViewTop(View view) {
        // The floating button uses the same scroll-to-top path as the base class's scroLlToTop
        // callers.
        scroLlToTop();
    }
}
