/*
 * Shows one product's detail page, first from the map passed in the "good" intent extra and then
 * from the network each time the page resumes, using the type code 31 that the icon switch maps to
 * the pinduoduo images. Network callbacks send Messages to a Handler built on the main thread, and
 * its callback redraws the page, refreshes the favourite state and fetches the shop link.
 * initGoodsView stores coupon URLs, shop fields and the latest data map in fields that the buy,
 * share, favourite and shop buttons read later, so those buttons depend on a finished load.
 * onCreate must build the handler before initData, because initView posts to it. Scroll position
 * drives the title bar, the tab selection and the back-to-top button.
 */
package com.by.yuquan.app.shopinfo;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.app.FragmentManager;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.GlideImageLoader;
import com.by.yuquan.app.base.RoundedCornersTransformation;
import com.by.yuquan.app.base.banner.Banner;
import com.by.yuquan.app.base.banner.Transformer;
import com.by.yuquan.app.base.banner.listener.OnBannerListener;
import com.by.yuquan.app.base.dialog.GotoAppLoadingDialog;
import com.by.yuquan.app.base.dialog.LoadingDialog;
import com.by.yuquan.app.base.dialog.NoTransactionPwdDialog;
import com.by.yuquan.app.base.dialog.PriceComparison;
import com.by.yuquan.app.base.dialog.TaoBaoQuanDaoDialog;
import com.by.yuquan.app.base.utils.JumpApp;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.component.util.AutoCreateView;
import com.by.yuquan.app.component.util.BottonTabUtils;
import com.by.yuquan.app.jpush.JpushLoginUtils;
import com.by.yuquan.app.login.MyLoginMobileActivity;
import com.by.yuquan.app.login.MyLoginSelectActivity;
import com.by.yuquan.app.material.FullImageActivity;
import com.by.yuquan.app.myselft.equity.EquityUtils;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.shopinfo.img.CustomImageActivity;
import com.by.yuquan.app.shopinfo.img.UserViewInfo;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ClipboardUtil;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.PriceUtils;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.Url;
import com.by.yuquan.base.UserInfoUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;
import com.previewlibrary.GPreviewBuilder;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

/**
 * The M requirement matches View.OnScrollChangeListener, which the scroll view accepts only from
 * API 23. The activity registers itself as the NestedScrollView's listener in onCreate.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class ShopPddInfoactivity extends BaseActivity implements View.OnScrollChangeListener {

    @BindView(R.id.goodName)
    public TextView goodName;
    @BindView(R.id.good_from_logo)
    public ImageView good_from_logo;
    @BindView(R.id.volume)
    public TextView volume;
    @BindView(R.id.shopinfo_banner)
    public Banner shopinfo_banner;
    @BindView(R.id.shopIcon)
    public ImageView shopIcon;
    @BindView(R.id.shopName)
    public TextView shopName;
    @BindView(R.id.score_1)
    public TextView score_1;
    @BindView(R.id.score_2)
    public TextView score_2;
    @BindView(R.id.score_3)
    public TextView score_3;
    @BindView(R.id.score_1_txt)
    public TextView score_1_txt;
    @BindView(R.id.score_2_txt)
    public TextView score_2_txt;
    @BindView(R.id.score_3_txt)
    public TextView score_3_txt;
    @BindView(R.id.gotoShop)
    public TextView gotoShop;
    @BindView(R.id.description)
    public TextView description;
    @BindView(R.id.copy_bu)
    public TextView copy_bu;
    @BindView(R.id.shopcomment_from_logo)
    public ImageView shopcomment_from_logo;
    @BindView(R.id.shopinfo_jiage_x)
    public TextView shopinfo_jiage_x;
    @BindView(R.id.shopinfo_jiage_x_yang)
    public TextView shopinfo_jiage_x_yang;
    @BindView(R.id.shopinfo_jiage_y)
    public TextView shopinfo_jiage_y;
    @BindView(R.id.coupon_at_time)
    public TextView coupon_at_time;
    @BindView(R.id.coupon_at_time_1)
    public TextView coupon_at_time_1;
    @BindView(R.id.shopinfo_yhq_num)
    public TextView shopinfo_yhq_num;
    @BindView(R.id.shopinfo_yhq_num_1)
    public TextView shopinfo_yhq_num_1;
    @BindView(R.id.momeny_txt_1)
    public TextView momeny_txt_1;
    @BindView(R.id.yugushouyi_layout)
    public RelativeLayout yugushouyi_layout;
    @BindView(R.id.yugushouyi_layout_new)
    LinearLayout yugushouyi_layout_new;
    @BindView(R.id.yujishouyi_layout_bg)
    public LinearLayout yujishouyi_layout_bg;
    @BindView(R.id.yujishouyi)
    public TextView yujishouyi;
    @BindView(R.id.yujishouyi_gone)
    public TextView yujishouyi_gone;
    @BindView(R.id.left_row_layout)
    public LinearLayout left_row_layout;
    @BindView(R.id.onGetYhqLayout)
    public LinearLayout ongetyhqlayout;

    @BindView(R.id.momeny_txt_1_yang)
    public TextView momeny_txt_1_yang;
    @BindView(R.id.momeny_txt_2)
    public TextView momeny_txt_2;
    @BindView(R.id.momeny_jia)
    public TextView momeny_jia;
    @BindView(R.id.momeny_txt_2_yang)
    public TextView momeny_txt_2_yang;


    @BindView(R.id.shopinfo_scrollView)
    public NestedScrollView shopinfo_scrollView;

    @BindView(R.id.description_title_txt)
    public TextView description_title_txt;
    @BindView(R.id.righ_row_shengji)
    public ImageView righ_row_shengji;
    @BindView(R.id.sale_num_layout)
    public LinearLayout sale_num_layout;
    @BindView(R.id.sale_num_txt)
    public TextView sale_num_txt;


    @BindView(R.id.gotoTop_btn)
    public FloatingActionButton gotoTop_btn;
    @BindView(R.id.purchase_btn)
    public LinearLayout purchase_btn;
    @BindView(R.id.share_zhuan)
    public TextView share_zhuan;
    @BindView(R.id.share_zhuan_new)
    public TextView share_zhuan_new;
    @BindView(R.id.zigou_zhuan)
    public TextView zigou_zhuan;
    @BindView(R.id.share_layout)
    public LinearLayout share_layout;

    @BindView(R.id._colletion_img)
    public ImageView _colletion_img;
    @BindView(R.id._colletion_txt)
    public TextView _colletion_txt;
    @BindView(R.id.rl_score1)
    public RelativeLayout rl_score1;
    @BindView(R.id.rl_score2)
    public RelativeLayout rl_score2;
    @BindView(R.id.rl_score3)
    public RelativeLayout rl_score3;
    @BindView(R.id.new_share_zhuan_layout)
    public LinearLayout new_share_zhuan_layout;
    @BindView(R.id.rl_shengji)
    public RelativeLayout rl_shengji;
    @BindView(R.id.pinlun_layout)
    public RelativeLayout pinlun_layout;
    @BindView(R.id.shengjizhuan_icon_img)
    public ImageView shengjizhuan_icon_img;
    @BindView(R.id.shengjizhuan)
    public TextView shengjizhuan;
    @BindView(R.id.noquna_txt)
    public TextView noquna_txt;
    @BindView(R.id.noquna_txt_1)
    public TextView noquna_txt_1;
    @BindView(R.id.shegnjiyunyingshang)
    public TextView shegnjiyunyingshang;
    @BindView(R.id.shengjizhuan_zhuan)
    public TextView shengjizhuan_zhuan;
    @BindView(R.id.shops_down_layout)
    public LinearLayout shops_down_layout;
    @BindView(R.id.back_icon)
    public ImageView back_icon;
    @BindView(R.id.shopinfo_tablayout)
    public TabLayout shopinfo_tablayout;
    @BindView(R.id.superTitleLayout)
    public RelativeLayout superTitleLayout;
    /**
     * Looked up in initView rather than bound. It stays null until initData runs, and
     * onScrollChange and the tab listener guard for that.
     */
    public ShopDetailsFragment shopdetailsfragment_layout;

    @BindView(R.id.youhuaquan_layout)
    public LinearLayout youhuaquan_layout;
    @BindView(R.id.youhuaquan_layout_1)
    public LinearLayout youhuaquan_layout_1;
    @BindView(R.id.pingtai_fan)
    TextView pingtai_fan;
    @BindView(R.id.buy_fan)
    TextView buy_fan;
    @BindView(R.id.quanhou_tishi_txt)
    TextView quanhou_tishi_txt;
    @BindView(R.id.goods_name_layout)
    LinearLayout goods_name_layout;
    @BindView(R.id.layout_shopping_detail_share)
    public LinearLayout layout_shopping_detail_share;
    @BindView(R.id.form_shop_icon_img)
    ImageView form_shop_icon_img;



    /**
     * Found by fragment id in initData and given the product id with type "31" once, at creation.
     */
    private RecommendGoodsFrafment recommendGoodsFrafment;
    /**
     * Found in initData; every initGoodsView run calls its initData, and its view's Y position
     * marks where the third tab starts.
     */
    public ShopTuijianFrafment shoptuijianfrafment_layout;

    /**
     * Built in onCreate and used only in startApp, where its callback decides whether the jump to
     * the shopping app happens.
     */
    private KamiUtils kamiUtils;

    private String TAG = "ShopPddInfoactivity";
    /**
     * Copied from the latest data map by initGoodsView. collentionGoods does nothing while it is
     * empty or the text "null", which is what String.valueOf yields for a missing key.
     */
    private String commission_rate = "";
    /**
     * Set by initGoodsData from origin_id, falling back to goodsId. startApp and shareOnClick read
     * it, so it is empty until the first resume.
     */
    private String goodid = "";
    private String des;
    /**
     * Set by initGoodsView. coupon_url comes from the data map, and the other two come from its
     * nested "coupons" map. startApp refuses to jump while all three are empty.
     */
    private String coupon_url, coupon_app_url, coupon_h5_url;
    /**
     * Created in initHandler on the main thread, so messages and runnables sent from network
     * callbacks run on the main looper.
     */
    private Handler handler;
    private LoadingDialog loadingDialog;
    /**
     * goodInfo is the intent's map and is never replaced by network data. shareGoods always points
     * at the map last drawn by initGoodsView, so it holds the network data once a load has
     * finished.
     */
    private HashMap goodInfo, shareGoods;
    /**
     * Shared by gotoShop and startApp. A tap on either one within one second of a tap on the other
     * is also dropped.
     */
    private long mLastClickTime = 0;
    private ArrayList<String> banner_top_images = new ArrayList<>();
    private ArrayList<String> banner_top_titles = new ArrayList<>();
    /**
     * Rebuilt by each initGoodsView. It is passed to the banner and also handed to the details
     * fragment when event 82 arrives.
     */
    private ArrayList images;
    /**
     * True only while onTabSelected scrolls the page. onScrollChange then skips moving the tab
     * indicator, which would otherwise fight the tab the user just picked.
     */
    private boolean isClickSmoot = false;
    /**
     * Filled from the "coupons" map and passed to JumpApp.openApp together with the two coupon
     * URLs.
     */
    private String xiaochengxuAppId = "", xiaochengxuPath = "", redirectType = "";

    /**
     * Set only from network data. "null" means the response had a shop map without an id, and
     * gotoShopGoods and getShopLink both treat that like empty.
     */
    private String shop_id = "";
    private String shop_name = "";
    private String desc = "";
    private String lgst = "";
    private String serv = "";
    /**
     * Preview entries built from banner_top_images, one for each image. The banner click listener
     * hands the list to the full-screen viewer together with the tapped index.
     */
    private ArrayList<UserViewInfo> mThumbViewInfoList = new ArrayList<>();
    private GotoAppLoadingDialog gotoAppLoadingDialog;
    /**
     * Written by initGoodsView from coupon_money. Nothing shown in this class reads it.
     */
    private boolean HAVEQUAN = true;
    /**
     * Non-empty only after network data. When set, startApp and shareOnClick show the
     * authorisation dialog instead of continuing.
     */
    private String oauth_url;
    /**
     * Lets startApp reload the goods once, silently, when all coupon URLs are empty. After that it
     * shows a retry dialog instead.
     */
    private boolean isFirstClick = true;//是否是第一次点击
    /**
     * Filled by getShopLink or by handler message 1. gotoShop opens it, and clears it when the
     * user is not logged in.
     */
    private String shopLinkUrl = "";

    /**
     * Cleared when the user closes the price-comparison dialog, so later reloads in onResume do
     * not show it again.
     */
    private boolean isShowPriceComparisonDialog = true;

    @TargetApi(Build.VERSION_CODES.O)
    @RequiresApi(api = Build.VERSION_CODES.O)
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shoppddinfoactivity_layout);
        // unbinder is declared outside this class. It holds the ButterKnife binding that releases
        // the bound views.
        unbinder = ButterKnife.bind(this);
        shopinfo_scrollView.setOnScrollChangeListener(this);

        // The handler has to exist before initData, because initView posts a delayed layout change
        // to it. Any exception here is swallowed, and a null handler would then fail later.
        try {
            initHandler();
        } catch (Exception e) {
        }
        //创建卡密工具
        kamiUtils = new KamiUtils(this);
        // Runs before initData, so the style-dependent layout is already in place when
        // initGoodsView first fills the views.
        setPageConfigView();
        initData();
        // Runs last because it reads goodInfo, which initData has just read from the intent.
        initShareView();
    }

    /**
     * Copied from goodInfo's origin_id and type by initShareView. The three auto-share buttons
     * pass them on. They stay null if the intent map lacks those keys.
     */
    private String sharedId;
    private String sharedType;
    private void initShareView(){
        // The row of share buttons shows only when USER_CONFIG exists and its FADAN_OPEN value,
        // converted with String.valueOf, is exactly "1". A missing key becomes "null" and hides
        // the row.
        if (AppApplication.USER_CONFIG != null && "1".equals(String.valueOf(AppApplication.USER_CONFIG.get("FADAN_OPEN")))) {
            layout_shopping_detail_share.setVisibility(View.VISIBLE);
        } else {
            layout_shopping_detail_share.setVisibility(View.GONE);
        }

        if (goodInfo != null && goodInfo.containsKey("origin_id")) {
            sharedId = String.valueOf(goodInfo.get("origin_id"));
        }

        if (goodInfo != null && goodInfo.containsKey("type")) {
            sharedType = String.valueOf(goodInfo.get("type"));
        }
    }


    /**
     * The three buttons share one handler. The two group-select buttons pass modes "1" and "2",
     * and the moments button uses a separate call.
     */
    @OnClick({R.id.auto_send_pyq_iv,R.id.auto_send_paidui_iv,R.id.auto_send_chadui_iv})
    public void onTopShareBtnClick(View v){
        switch (v.getId()){
            case R.id.auto_send_chadui_iv://插单
                ShoppingDetailShareUtils.showShareAutoSelectGroupDialog(this,sharedId,sharedType,"1");
                break;
            case R.id.auto_send_paidui_iv://排单
                ShoppingDetailShareUtils.showShareAutoSelectGroupDialog(this,sharedId,sharedType,"2");
                break;
            case R.id.auto_send_pyq_iv://发朋友圈
                ShoppingDetailShareUtils.autoSendPyq(this,sharedId,sharedType);
                break;
        }
    }


    @Override
    protected void onResume() {
        super.onResume();
        // The goods are fetched again on every resume, including the first one after onCreate. The
        // page therefore redraws with fresh data after the user returns from the shopping app or a
        // login screen.
        initGoodsData();
    }

    private void initHandler() throws Exception {
        // Messages are 0 for a loaded goods map, 1 for a shop link, 2 for a favourite status and
        // -1 when the shop link could not be fetched. The loading dialog is closed for every
        // message, whatever its type.
        handler = new Handler(new Handler.Callback() {
            @TargetApi(Build.VERSION_CODES.O)
            @RequiresApi(api = Build.VERSION_CODES.O)
            @Override
            public boolean handleMessage(Message msg) {

                if (loadingDialog != null) {
                    loadingDialog.dismiss();
                }
                try {
                    switch (msg.what) {
                        case 0:
                            // The network map replaces the intent map on screen. The favourite
                            // status is then queried with type "2", which sends nothing when
                            // commission_rate or coupon_url are still empty.
                            initGoodsView((HashMap) msg.obj, true);
                            collentionGoods("2");
                            // Asks for the shop link only when a token is stored, because gotoShop
                            // sends users without a token to the login screen anyway.
                            if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(ShopPddInfoactivity.this, "TOKEN", "")))) {
                                getShopLink();
                            }
                            break;
                        case 1://获取店铺地址
                            HashMap data = (HashMap) msg.obj;
                            shopLinkUrl = String.valueOf(data.get("shop_link"));
                            break;

                        case 2:
                            HashMap datas = (HashMap) msg.obj;
                            int collectStatus = 0;
                            try {
                                // A missing or non-numeric collectStatus leaves 0, which shows the
                                // not-favourited state. Only the value 1 shows it as favourited.
                                collectStatus = Integer.valueOf(String.valueOf(datas.get("collectStatus")));
                            } catch (Exception e) {
                            }
                            if (collectStatus != 1) {
                                // The null check on the text view also covers the image view,
                                // since both are bound together.
                                if (_colletion_txt != null) {
                                    _colletion_txt.setText("收藏");
                                    _colletion_img.setBackgroundResource(R.mipmap.collection1);
                                }
                            } else {
                                if (_colletion_txt != null) {
                                    _colletion_txt.setText("已收藏");
                                    _colletion_img.setBackgroundResource(R.mipmap.collection2);
                                }
                            }
                            break;

                        case -1:
                            // Sent when the shop link request fails or returns no link. Hiding the
                            // button keeps the user from tapping a shop entry that can only show
                            // the failure toast.
                            gotoShop.setVisibility(View.GONE);
                            break;

                    }
                } catch (Exception e) {
                    // Any exception while drawing is logged and dropped, and the callback still
                    // returns false.
                    Log.e("ShopPddInfoactivity", "----数据异步异常加载-----------");
                }

                return false;
            }
        });
    }

    private void setPageConfigView() {
        // With no page config, nothing in this block runs, and the views keep their XML layout.
        if (AppApplication.SHOPINFO_PAGE_CONFIG != null) {
            String tempStyle = "";
            try {
                // A config that lacks the key gives "null", which is treated like any value other
                // than "2".
                tempStyle = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GOODS_DETAIL_STYLE"));
            } catch (Exception e) {
            }
            // Style "2" uses the second coupon block, a larger red price, a visible description
            // title, a separate sales count row, and new margins for the comment, name and coupon
            // areas.
            if ("2".equals(tempStyle)) {
                youhuaquan_layout_1.setVisibility(View.VISIBLE);
                youhuaquan_layout.setVisibility(View.GONE);

                shopinfo_jiage_x.setTextColor(ColorUtil.formtColor("#D92121"));
                shopinfo_jiage_x_yang.setTextColor(ColorUtil.formtColor("#D92121"));
                shopinfo_jiage_x.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
                description_title_txt.setVisibility(View.VISIBLE);
                description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                description.setTextColor(ColorUtil.formtColor("#FF333333"));
                pinlun_layout.setBackgroundResource(R.color.white);


                // ScreenTools.dip2px converts each size from dp to pixels before it goes into the
                // margins and paddings.
                LinearLayout.LayoutParams lp1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp1.setMargins(0, ScreenTools.instance(this).dip2px(10), 0, 0);
                pinlun_layout.setLayoutParams(lp1);
                pinlun_layout.setPadding(ScreenTools.instance(this).dip2px(10), 0, ScreenTools.instance(this).dip2px(10), 0);

                RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp.addRule(RelativeLayout.RIGHT_OF, R.id.description_title_txt);
                lp.addRule(RelativeLayout.BELOW, R.id.description);
                lp.setMargins(ScreenTools.instance(this).dip2px(5), 0, 0, 0);
                copy_bu.setLayoutParams(lp);
                copy_bu.setPadding(0, ScreenTools.instance(this).dip2px(5), 0, ScreenTools.instance(this).dip2px(5));
                copy_bu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

                sale_num_layout.setVisibility(View.VISIBLE);
                volume.setVisibility(View.GONE);

                // Places the name block below the upgrade row. The next params put the coupon
                // block, 70 dp tall, below the name block.
                RelativeLayout.LayoutParams lp2 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                lp2.addRule(RelativeLayout.BELOW, R.id.rl_shengji);
                lp2.setMargins(0, ScreenTools.instance(this).dip2px(10), 0, 0);
                goods_name_layout.setLayoutParams(lp2);

                RelativeLayout.LayoutParams volumnnlp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
                volume.setLayoutParams(volumnnlp);

                RelativeLayout.LayoutParams ststpams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ScreenTools.instance(this).dip2px(70));
                ststpams.setMargins(0,ScreenTools.instance(this).dip2px(10),0,ScreenTools.instance(this).dip2px(10));
                ststpams.addRule(RelativeLayout.BELOW,R.id.goods_name_layout);
                ongetyhqlayout.setLayoutParams(ststpams);
            } else {
                // Any other style keeps the first coupon block and restyles the upgrade and
                // estimated-earnings badges as bordered red tags at the right edge.
                youhuaquan_layout_1.setVisibility(View.GONE);
                youhuaquan_layout.setVisibility(View.VISIBLE);
                shengjizhuan_icon_img.setVisibility(View.GONE);
                rl_shengji.setBackgroundResource(R.drawable.shopinfo_shengji_bg);
                shengjizhuan.setTextColor(ColorUtil.formtColor("#FF0036"));
                shengjizhuan_zhuan.setTextColor(ColorUtil.formtColor("#FF0036"));
                righ_row_shengji.setVisibility(View.GONE);
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                );
                layoutParams.setMargins(0, 0, ScreenTools.instance(this).dip2px(5), 0);
                layoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                shegnjiyunyingshang.setLayoutParams(layoutParams);
                int i = ScreenTools.instance(this).dip2px(10);
                int j = ScreenTools.instance(this).dip2px(3);
                shegnjiyunyingshang.setPadding(i, j, i, j);
                shegnjiyunyingshang.setTextColor(ColorUtil.formtColor("#FF0036"));
                shegnjiyunyingshang.setBackgroundResource(R.drawable.border_color_6);

                RelativeLayout.LayoutParams layoutParams1 = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ScreenTools.instance(this).dip2px(22)
                );
                layoutParams1.setMargins(0, 0, ScreenTools.instance(this).dip2px(5), 0);
                layoutParams1.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                layoutParams1.addRule(RelativeLayout.CENTER_VERTICAL);
                yugushouyi_layout.setLayoutParams(layoutParams1);
                yugushouyi_layout.setBackgroundResource(R.drawable.border_color_5);
                yujishouyi.setTextColor(ColorUtil.formtColor("#FF0036"));

                left_row_layout.setBackgroundResource(0);
                yujishouyi_layout_bg.setBackgroundResource(0);
                description_title_txt.setVisibility(View.GONE);
                description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                pinlun_layout.setBackgroundResource(R.drawable.shopinfo_tuijian_bg);
                sale_num_layout.setVisibility(View.GONE);
                volume.setVisibility(View.VISIBLE);
                quanhou_tishi_txt.setVisibility(View.GONE);

                LinearLayout.LayoutParams layoutParams2 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT
                );
                // This margin is a raw 10 pixels with no dp conversion, unlike the other sizes in
                // this method.
                layoutParams2.setMargins(0, 10, 0, 0);
                shopinfo_jiage_y.setLayoutParams(layoutParams2);
            }
        }

        //share_layout
        share_layout.setBackgroundResource(R.drawable.shopdetail_down_left);
        purchase_btn.setBackgroundResource(R.drawable.shopdetail_down_right);

        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams.setMargins(ScreenTools.instance(this).dip2px(10), ScreenTools.instance(this).dip2px(5), 0, ScreenTools.instance(this).dip2px(5));
        layoutParams.weight = 1;
        share_layout.setLayoutParams(layoutParams);


        LinearLayout.LayoutParams layoutParams1 = new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.MATCH_PARENT);
        layoutParams1.setMargins(0, ScreenTools.instance(this).dip2px(5), ScreenTools.instance(this).dip2px(10), ScreenTools.instance(this).dip2px(5));
        layoutParams1.weight = 1;
        purchase_btn.setLayoutParams(layoutParams1);

        new_share_zhuan_layout.setVisibility(View.VISIBLE);
        share_zhuan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        zigou_zhuan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);

        //赚钱样式
        String tempBut = "";
        // If SHOPINFO_PAGE_CONFIG is null, the get throws, the catch keeps tempBut empty, and the
        // final else branch runs.
        try {
            tempBut = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("BUY_BUTTON_TYPE"));
        } catch (Exception e) {
        }
        // Types "2" and "3" leave the second amount visible, and every other value hides it.
        // initGoodsView later decides which amount goes into which view.
        if ("2".equals(tempBut) || "3".equals(tempBut) ) {//收益和优惠券都展示
        } else if ("4".equals(tempBut)) {//收益和优惠券合在一起
            momeny_jia.setVisibility(View.GONE);
            momeny_txt_2_yang.setVisibility(View.GONE);
            momeny_txt_2.setVisibility(View.GONE);
        } else {//收益-优惠券
            momeny_jia.setVisibility(View.GONE);
            momeny_txt_2_yang.setVisibility(View.GONE);
            momeny_txt_2.setVisibility(View.GONE);
        }

    }

    /**
     * The danmu fragment comes from the layout. If the fragment is missing, nothing happens.
     */
    private void initBobao(String goodId) {
        FragmentManager supportFragmentManager = getSupportFragmentManager();
        //弹幕播报
        ShopbuyDanmuFragment bobaoFragment = (ShopbuyDanmuFragment) supportFragmentManager
                .findFragmentById(R.id.goods_bobao_fragment);
        if (bobaoFragment != null) {
            bobaoFragment.initData(goodId);
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void initData() {
        // Registered here and unregistered in onDestroy. onEventGetMore receives Message events on
        // the main thread.
        EventBus.getDefault().register(this);

        // The intent must carry a "good" map. A missing extra makes the next line throw, because
        // goodInfo is read without a null check.
        goodInfo = (HashMap) getIntent().getSerializableExtra("good");
        String goodId = String.valueOf(goodInfo.get("origin_id"));

        FragmentManager supportFragmentManager = getSupportFragmentManager();

        recommendGoodsFrafment = (RecommendGoodsFrafment) supportFragmentManager
                .findFragmentById(R.id.recommendgoodsfrafment_layout);
        // The product id and type "31" are passed to the recommendation fragment once. Later
        // reloads do not call it again.
        recommendGoodsFrafment.initData(goodId, "31");

        shoptuijianfrafment_layout = (ShopTuijianFrafment) supportFragmentManager
                .findFragmentById(R.id.shoptuijianfrafment_layout);

        // Tabs, views and the first drawing from intent data run in that order. initGoodsView
        // needs shopdetailsfragment_layout, which initView looks up.
        initTab();
        initView();
        initGoodsView(goodInfo, false);
    }

    @OnClick(R.id.gotoshopgoods_list)
    public void gotoShopGoods(View view) {
        // Before network data arrives, shop_id is empty, so the tap does nothing.
        if (TextUtils.isEmpty(shop_id) || "null".equals(shop_id)) {
        } else {
            Intent intent = new Intent(this, ShopGoodsListActivity.class);
            intent.putExtra("shopName", shop_name);
            // The whole intent map goes along as JSON, together with the shop name, the id and,
            // when present, the type as "fromId".
            intent.putExtra("obj", new Gson().toJson(goodInfo));
            intent.putExtra("shopId", shop_id);

            if (goodInfo != null)
                intent.putExtra("fromId",String.valueOf(goodInfo.get("type")));
            startActivity(intent);
        }
    }

    /**
     * 预加载分享赚图片
     */
    @RequiresApi(api = Build.VERSION_CODES.O)
    private void preloadImg() {
        // Builds the share-image URL from the current data map and preloads it with Glide, so the
        // share screen can load it from the resource disk cache. Glide waits at most 10 seconds.
        if (shareGoods != null) {
            String coupon_url = String.valueOf(shareGoods.get("coupon_url"));
            String origin_id = String.valueOf(shareGoods.get("origin_id"));

            // Appending "" makes a missing value the text "null" rather than throwing. The "null"
            // checks below depend on that.
            String title = String.valueOf(shareGoods.get("title") + "");
            String image = String.valueOf(shareGoods.get("thumb"));

            String couponmoney = String.valueOf(shareGoods.get("coupon_money"));
            String couponprice = String.valueOf(shareGoods.get("coupon_price") + "");
            String originprice = String.valueOf(shareGoods.get("origin_price") + "");
            String phone = String.valueOf(SharedPreferencesUtils.get(this, "USERID", ""));
            String type = String.valueOf(shareGoods.get("type") + "");
            // Volume comes from goodInfo, the intent map, not from shareGoods. Only the empty or
            // "null" case switches to sales_num.
            String volume = String.valueOf(goodInfo.get("volume") + "");

            if (TextUtils.isEmpty(volume)|| "null".equals(volume)){
                try {
                    volume = String.valueOf(goodInfo.get("sales_num") + "");
                }catch (Exception e){}
            }

            // The user id stored under "USERID" is passed in the phone slot, and the slot before
            // volume gets an empty string.
            String shareIamge = GoodService.getInstance(this).getShareIamge(origin_id, coupon_url, type, title, image, couponmoney, couponprice, originprice, phone, "",volume);
            Log.i("AAA", shareIamge);
            RequestOptions options = new RequestOptions().timeout(10000);
            Glide.with(this).applyDefaultRequestOptions(options)
                    .load(shareIamge).diskCacheStrategy(DiskCacheStrategy.RESOURCE).preload();
        }
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void initGoodsView(HashMap data, boolean isNetData) {
        if (isNetData) {
            HashMap shop = (HashMap) data.get("shop");
            if (shop != null) {
                // Missing shop fields become "null". setShopLevl then shows its fallback grade for
                // them.
                shop_id = String.valueOf(shop.get("id"));
                shop_name = String.valueOf(shop.get("name"));
                desc = String.valueOf(shop.get("desc"));
                lgst = String.valueOf(shop.get("lgst"));
                serv = String.valueOf(shop.get("serv"));
                setShopLevl(score_1_txt, desc, rl_score1, shop);
                setShopLevl(score_2_txt, serv, rl_score2, shop);
                setShopLevl(score_3_txt, lgst, rl_score3, shop);

                // initGoodsView and handler case 0 both ask for the shop link when a token exists,
                // so each successful load can start two requests.
                if (!TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", "")))) {
                    getShopLink();
                }
            }
            dingzhi_438(data);
            oauth_url = String.valueOf(data.get("oauth_url"));

            final String notify_info = String.valueOf(data.get("notify_info"));

            int is_notify = 0;
            try {
                // is_notify must parse to 1, and notify_info must be present and not "null",
                // before the comparison dialog can show.
                is_notify = Integer.valueOf(String.valueOf(data.get("is_notify")));
            } catch (Exception e) {
            }

            if (1 == is_notify && !TextUtils.isEmpty(notify_info)&&!"null".equals(notify_info)) {
                if (isShowPriceComparisonDialog) {
                    new PriceComparison(this, R.style.dialog, notify_info, new PriceComparison.OnCloseDialogLister() {
                        @Override
                        public void closeDialog() {
                            isShowPriceComparisonDialog = false;
                        }
                    }).show();
                }
            }
        }

        // From this point the method runs for both sources. It records the map for sharing and
        // reads the coupon URLs from its nested "coupons" map.
        shareGoods = data;
        coupon_url = String.valueOf(data.get("coupon_url"));
        try {
            // If "coupons" is missing, the cast gives null and the first get throws. The catch
            // then leaves the app URL, H5 URL, redirect type and applet fields at their previous
            // values.
            HashMap coupons = (HashMap) data.get("coupons");
            coupon_app_url = String.valueOf(coupons.get("coupon_app_url"));
            coupon_h5_url = String.valueOf(coupons.get("coupon_h5_url"));
            redirectType = String.valueOf(coupons.get("redirect_type"));

            xiaochengxuAppId = String.valueOf(coupons.get("applet_appId"));
            xiaochengxuPath = String.valueOf(coupons.get("applet_path"));

        } catch (Exception e) {
        }

        commission_rate = String.valueOf(data.get("commission_rate"));
        preloadImg();

        // Image sources are tried in order: the small_images list, then thumb, then good_image.
        // For example, an empty small_images list with a thumb gives a one-image banner.
        images = new ArrayList();
        ArrayList small_images = new ArrayList<>();

        try {
            if (data.get("small_images") != null)
                small_images = (ArrayList) data.get("small_images");
        } catch (Exception e) {
        }
        if (small_images.size() == 0) {
            try {
                if (data.get("thumb") != null)
                    small_images.add(String.valueOf(data.get("thumb")));
            } catch (Exception e) {
            }
        }

        if (small_images.size() == 0) {
            try {
                if (data.get("good_image") != null)
                    small_images.add(String.valueOf(data.get("good_image")));
            } catch (Exception e) {
            }
        }
        for (int i = 0; i < small_images.size(); i++) {
            images.add(String.valueOf(small_images.get(i)));
        }

        initBarnerData(images);

        // The sales line prefers goodInfo's volume. If volume prints as empty or "null", sales_num
        // is shown instead, even when that is "null" as well.
        if (goodInfo != null) {
            try {
                if (!TextUtils.isEmpty(String.valueOf(goodInfo.get("volume"))) && !"null".equals(String.valueOf(goodInfo.get("volume")))) {
                    volume.setText(goodInfo.get("volume") + "人已购买");
                    sale_num_txt.setText(String.valueOf(goodInfo.get("volume")));
                } else {
                    volume.setText(goodInfo.get("sales_num") + "人已购买");
                    sale_num_txt.setText(String.valueOf(goodInfo.get("sales_num")));
                }
            } catch (Exception e) {
            }
        }

        // The type goes through Double, so "31" and "31.0" both reach case 31. A missing or
        // non-numeric type keeps 31.0.
        Double type = 31.0;
        try {
            type = Double.valueOf(String.valueOf(data.get("type")));

        } catch (Exception e) {
        }
        // resouecid starts as the taobao icon and is changed only for types 12, 21 and 31. The
        // title's inline icon uses it further down.
        int resouecid = R.mipmap.taobao_icon;
        switch (type.intValue()) {
            case 11:
                good_from_logo.setBackgroundResource(R.mipmap.taobao_icon);
                shopIcon.setBackgroundResource(R.mipmap.taobao_icon);
                shopcomment_from_logo.setBackgroundResource(R.mipmap.taobao_icon);
                form_shop_icon_img.setBackgroundResource(R.mipmap.tb_shop_iocn);
                break;
            case 12:
                resouecid = R.mipmap.tianmao_icon;
                good_from_logo.setBackgroundResource(R.mipmap.tianmao_icon);
                shopIcon.setBackgroundResource(R.mipmap.tianmao_big);
                shopcomment_from_logo.setBackgroundResource(R.mipmap.tianmao_icon);
                form_shop_icon_img.setBackgroundResource(R.mipmap.tm_shop_iocn);
                break;
            case 21:
                resouecid = R.mipmap.jidong_icon;
                good_from_logo.setBackgroundResource(R.mipmap.jidong_icon);
                shopIcon.setBackgroundResource(R.mipmap.jidong_icon);
                shopcomment_from_logo.setBackgroundResource(R.mipmap.jidong_icon);
                form_shop_icon_img.setBackgroundResource(R.mipmap.jd_shop_iocn);
                break;

            case 31:
                resouecid = R.mipmap.pinduoduo_icon;
                good_from_logo.setBackgroundResource(R.mipmap.pinduoduo_icon);
                shopIcon.setBackgroundResource(R.mipmap.pinduoduo_big);
                shopcomment_from_logo.setBackgroundResource(R.mipmap.pinduoduo_icon);
                form_shop_icon_img.setBackgroundResource(R.mipmap.pdd_shop_iocn);
                break;
            default:
                good_from_logo.setBackgroundResource(R.mipmap.taobao_icon);
                shopIcon.setBackgroundResource(R.mipmap.taobao_icon);
                shopcomment_from_logo.setBackgroundResource(R.mipmap.taobao_icon);
                break;
        }

        shopinfo_jiage_x.setText(String.valueOf(data.get("coupon_price")));
        shopinfo_jiage_y.setText("￥" + data.get("zk_final_price"));
        // setFlags replaces all the paint's flags with the strike-through flag.
        shopinfo_jiage_y.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        yujishouyi.setText("预估收益￥" + data.get("commission_money"));
        yujishouyi_gone.setText("预估收益￥" + data.get("commission_money"));
        String coupon_money = String.valueOf(data.get("coupon_money"));
        if (AppApplication.SHOPINFO_PAGE_CONFIG != null) {
            String tempStyle = "";
            try {
                tempStyle = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GOODS_DETAIL_STYLE"));
            } catch (Exception e) {
            }
            if ("2".equals(tempStyle)) {
            }
            String tempBut = "";
            try {
                tempBut = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("BUY_BUTTON_TYPE"));
            } catch (Exception e) {
            }
            // BUY_BUTTON_TYPE "2" shows the commission first and the coupon second, and "3"
            // reverses them.
            if ("2".equals(tempBut)) {
                momeny_txt_1.setText(String.valueOf(data.get("commission_money")));
                momeny_txt_2.setText(String.valueOf(coupon_money));
            } else if ("3".equals(tempBut)) {
                momeny_txt_1.setText(String.valueOf(coupon_money));
                momeny_txt_2.setText(String.valueOf(data.get("commission_money")));
            }else if ("4".equals(tempBut)){
                // Type "4" adds both amounts as floats. For example, coupon "3" and commission
                // "1.5" give 4.5 before keepTwo formats it. A value that does not parse counts as
                // 0.
                float yhj = 0f;
                float sy = 0f;
                try {
                    yhj = Float.valueOf(coupon_money);
                }catch (Exception e){

                }
                try {
                    sy = Float.valueOf(String.valueOf(data.get("commission_money")));
                }catch (Exception e){

                }
                momeny_txt_1.setText(PriceUtils.keepTwo(String.valueOf(yhj+sy)));
                momeny_jia.setVisibility(View.GONE);
                momeny_txt_2_yang.setVisibility(View.GONE);
                momeny_txt_2.setVisibility(View.GONE);
            } else {
                momeny_txt_1.setText(String.valueOf(data.get("commission_money")));
                momeny_jia.setVisibility(View.GONE);
                momeny_txt_2_yang.setVisibility(View.GONE);
                momeny_txt_2.setVisibility(View.GONE);
            }
            // With page config present, the buy button text comes from the server's
            // buy_button_text. Without config it shows "领券￥" plus the coupon amount.
            zigou_zhuan.setText(String.valueOf(data.get("buy_button_text")));

        } else {
            zigou_zhuan.setText("领券￥" + coupon_money);
        }


        // A coupon amount of "0", "0.0", "0.00", "null" or empty counts as no coupon. The page
        // then shows the no-coupon background and text, hides every amount and validity view, and
        // labels the buy button "立即下单".
        if ("0.0".equals(coupon_money) || "0".equals(coupon_money) || "0.00".equals(coupon_money)||"null".equals(coupon_money)|| TextUtils.isEmpty(coupon_money)) {
            HAVEQUAN = false;
            youhuaquan_layout_1.setVisibility(View.GONE);
            youhuaquan_layout.setVisibility(View.VISIBLE);

            ongetyhqlayout.setVisibility(View.VISIBLE);
            ongetyhqlayout.setBackground(ImageUtils.getGoodNoquanBg(this, R.drawable.shopinfo_yhq));
            if (!isNetData) {
                // The 21 sp size is set only on the intent-data pass, so a network redraw keeps
                // the size from the first pass.
                shopinfo_yhq_num.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
            }
            shopinfo_yhq_num.setText("暂无优惠券");
            shopinfo_yhq_num.setVisibility(View.VISIBLE);
            shopinfo_yhq_num_1.setVisibility(View.GONE);
            coupon_at_time.setVisibility(View.GONE);
            coupon_at_time_1.setVisibility(View.GONE);
            noquna_txt.setVisibility(View.GONE);
            noquna_txt_1.setVisibility(View.GONE);
            momeny_jia.setVisibility(View.GONE);
            momeny_txt_2_yang.setVisibility(View.GONE);
            momeny_txt_2.setVisibility(View.GONE);
            momeny_txt_1.setVisibility(View.GONE);
            momeny_txt_1_yang.setVisibility(View.GONE);
            zigou_zhuan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            momeny_jia.setVisibility(View.GONE);
            momeny_txt_2_yang.setVisibility(View.GONE);
            momeny_txt_2.setVisibility(View.GONE);
            momeny_txt_1.setVisibility(View.GONE);
            momeny_txt_1_yang.setVisibility(View.GONE);
            zigou_zhuan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

            zigou_zhuan.setText("立即下单");
        } else {
            HAVEQUAN = true;
            ongetyhqlayout.setVisibility(View.VISIBLE);
            shopinfo_yhq_num.setText(String.valueOf(coupon_money));
            shopinfo_yhq_num_1.setText(String.valueOf(coupon_money));
            // When the config is null, the get throws, the catch keeps tempStyle empty, and the
            // second coupon amount stays hidden.
            String tempStyle = "";
            try {
                tempStyle = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GOODS_DETAIL_STYLE"));
            } catch (Exception e) {
            }
            if ("2".equals(tempStyle)) {
                shopinfo_yhq_num_1.setVisibility(View.VISIBLE);
            }
        }
        // The dates are used as received, with every hyphen replaced by a dot, and the start and
        // end are joined by a hyphen. Both coupon layouts get the same range, with different
        // labels.
        coupon_at_time.setText("使用期限：" + String.valueOf(data.get("coupon_start_at")).replace("-", ".") + "-" + String.valueOf(data.get("coupon_end_at")).replace("-", "."));
        coupon_at_time_1.setText("使用时间：" + String.valueOf(data.get("coupon_start_at")).replace("-", ".") + "-" + String.valueOf(data.get("coupon_end_at")).replace("-", "."));

        des = String.valueOf(data.get("description"));
        // String.valueOf never returns an empty string for a missing description, because it
        // returns "null". This empty branch runs only when the server sends an empty string.
        if (TextUtils.isEmpty(des)) {
            description.setText(Html.fromHtml("暂无商品描述"));
            pinlun_layout.setVisibility(View.GONE);
            copy_bu.setVisibility(View.GONE);
            description_title_txt.setVisibility(View.GONE);
        } else {
            description.setVisibility(View.VISIBLE);
            String dest = "";
            if (AppApplication.SHOPINFO_PAGE_CONFIG != null) {
                String tempStyle = "";
                try {
                    tempStyle = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GOODS_DETAIL_STYLE"));
                } catch (Exception e) {
                }
                // Style "2" shows the bare description. Other styles and a missing config wrap it
                // in HTML with an inline image and a red "推荐理由:" label.
                if ("2".equals(tempStyle)) {
                    dest = des;
                } else {
                    dest = "<div><img src='" + R.mipmap.tuijianliyou + "'><span style='color:#ff0000'><big>推荐理由:</big></span>" + des + "</div>";
                }
            } else {
                dest = "<div><img src='" + R.mipmap.tuijianliyou + "'><span style='color:#ff0000'><big>推荐理由:</big></span>" + des + "</div>";
            }

            description.setText(Html.fromHtml(dest, new Html.ImageGetter() {
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public Drawable getDrawable(String source) {
                    // The img src is parsed back into a drawable resource id. This getter
                    // therefore works only for img tags whose src is a numeric id, as in the HTML
                    // built above; any other src gets no drawable.
                    int imageResource;
                    try {
                        imageResource = Integer.parseInt(source);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                    Drawable drawable = getResources().getDrawable(imageResource, null);
                    // The icon is drawn 15 by 14 dp, with its top at -5 pixels to lift it above
                    // the text line.
                    drawable.setBounds(0, -5, ScreenTools.instance(ShopPddInfoactivity.this).dip2px(15), ScreenTools.instance(ShopPddInfoactivity.this).dip2px(14));
                    return drawable;
                }
            }, null));
            copy_bu.setVisibility(View.VISIBLE);
        }
        String levelName = String.valueOf(data.get("level_name"));
        shengjizhuan.setText("现在升级" + levelName + "，最高获得￥");
        shengjizhuan_zhuan.setText(String.valueOf(data.get("level_commission_money")));


        if (AppApplication.SHOPINFO_PAGE_CONFIG != null) {
            String tempStyle = "";
            try {
                tempStyle = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GOODS_DETAIL_STYLE"));
            } catch (Exception e) {
            }
            if ("2".equals(tempStyle)) {
                share_zhuan_new.setText(String.valueOf(data.get("commission_money")));
                share_zhuan.setText("分享赚");
            } else {
                share_zhuan_new.setText(String.valueOf(data.get("commission_money")));
                share_zhuan.setText("分享赚");
            }
        } else {
            share_zhuan.setText("分享赚￥" + data.get("commission_money"));
        }

        StringBuilder stringBuilder = new StringBuilder();
        // The title is prefixed with the platform icon picked in the type switch. Here the src is
        // the int resource id written as text.
        stringBuilder.append("<img src='").append(resouecid).append("'>  ").append(TextUtils.htmlEncode(String.valueOf(data.get("title"))));
        goodName.setText(Html.fromHtml(stringBuilder.toString(), new Html.ImageGetter() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public Drawable getDrawable(String source) {
                int imageResource = Integer.parseInt(source);
                Drawable drawable = getResources().getDrawable(imageResource, null);
                drawable.setBounds(0, 0, ScreenTools.instance(ShopPddInfoactivity.this).dip2px(17), ScreenTools.instance(ShopPddInfoactivity.this).dip2px(17));
                return drawable;
            }
        }, null));

        goodName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                // Long-pressing the title copies the title of the map drawn in this call as plain
                // text. Returning false lets the event continue to other handlers.
                String copy = String.valueOf(data.get("title"));
                ClipboardManager myClipboard = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData myClip;
                myClip = ClipData.newPlainText("text", copy);
                myClipboard.setPrimaryClip(myClip);
                ToastUtils.showCenter(getApplicationContext(), "复制了标题");
                return false;
            }
        });

        HashMap shop = (HashMap) data.get("shop");
        if (shop != null) {
            shopName.setText(String.valueOf(shop.get("name")));
            score_1.setText(String.valueOf(shop.get("desc")));
            score_2.setText(String.valueOf(shop.get("serv")));
            score_3.setText(String.valueOf(shop.get("lgst")));
        }


        // The upgrade row shows only when level_commission_money parses to a non-zero number and
        // IS_LEVEL_COMMISSION is "1". With no config the get throws, the "1" default is kept, and
        // the number alone decides.
        String level_commission_money = String.valueOf(data.get("level_commission_money"));
        String commission_money = String.valueOf(data.get("commission_money"));
        double levelDouble = 0;
        try {
            levelDouble = Double.valueOf(level_commission_money);
        } catch (Exception e) {
        }
        String is_level_commission = "1";
        try {
            // If the config exists but lacks the key, this gives "null", which hides the row.
            is_level_commission = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("IS_LEVEL_COMMISSION"));
        } catch (Exception e) {
        }
        if (levelDouble != 0 && "1".equals(is_level_commission)) {
            rl_shengji.setVisibility(View.VISIBLE);

        } else {
            rl_shengji.setVisibility(View.GONE);
        }

        if (shoptuijianfrafment_layout != null) {
            shoptuijianfrafment_layout.initData("11", "");

        }

        //将商品详情界面默认收起一点
        if (isNetData) {
            // Only network data collapses the details fragment, so the intent pass does not change
            // its open state.
            shopdetailsfragment_layout.isDefOpen(false);
        }
    }

    /**
     * Maps the grade text "高", "中" or "低" to its badge background and label. Any other value,
     * including "null" from a missing field, shows "平" with the neutral badge. The shop argument
     * is not used.
     */
    private void setShopLevl(TextView txt, String level, RelativeLayout rl, HashMap shop) {
        if (level.equals("高")) {
            rl.setBackgroundResource(R.drawable.shop_pinlun_num_bg);
            txt.setText("高");
        } else if (level.equals("中")) {
            rl.setBackgroundResource(R.drawable.shop_pinlun_num_bg_mid);
            txt.setText("中");
        } else if (level.equals("低")) {
            rl.setBackgroundResource(R.drawable.shop_pinlun_num_bg_low);
            txt.setText("低");
        } else {
            rl.setBackgroundResource(R.drawable.shop_pinlun_num_bg_ping);
            txt.setText("平");
        }


    }

    @OnClick(R.id.gotoShop)
    public void gotoShop(View view) {
        // Taps within one second are dropped. For example, taps at 5000 ms and 5600 ms differ by
        // 600, so the second one returns here.
        long nowTime = System.currentTimeMillis();
        if (nowTime - mLastClickTime > 1000) {
            mLastClickTime = nowTime;
        } else {
            return;
        }
        // With no stored token, the login screen opens and any cached shop link is cleared, so it
        // is fetched again after login.
        if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", "")))) {
            Intent intent = new Intent();
            intent.setClass(this, MyLoginSelectActivity.class);
            startActivity(intent);
            shopLinkUrl = "";
            return;
        } else {
            if (!TextUtils.isEmpty(shopLinkUrl) && !"null".equals(shopLinkUrl)) {
                // Opens the shop link with a VIEW intent. If no app can handle it, or parsing
                // fails, the exception is swallowed.
                try {
                    Intent intent = new Intent();
                    intent.setAction("android.intent.action.VIEW");
                    Uri content_url = Uri.parse(shopLinkUrl);
                    intent.addCategory(Intent.CATEGORY_DEFAULT);
                    intent.setData(content_url);
                    startActivity(intent);
                } catch (Exception e) {

                }

            }else {
                ToastUtils.showCenter(this,"获取店铺地址失败");
            }

        }
    }

    /**
     * 获取店铺地址
     */
    private void getShopLink() {
        // Does nothing until network data has supplied a shop id. Type "31" is sent with the id.
        if (!TextUtils.isEmpty(shop_id) && !"null".equals(shop_id)) {
            GoodService.getInstance(this).getShopInfoFromId(shop_id,"31", new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap map) {
                    try {
                        HashMap data = (HashMap) map.get("data");
                        // The link is stored straight from the callback without going through the
                        // handler. An empty, "null" or unreadable link sends message -1, which
                        // hides the shop button.
                        shopLinkUrl =String.valueOf(data.get("shop_link"));
                        if (TextUtils.isEmpty(shopLinkUrl)||"null".equals(shopLinkUrl)){
                            handler.sendEmptyMessage(-1);
                        }
                    }catch (Exception e){
                        handler.sendEmptyMessage(-1);
                    }
                }

                @Override
                public void fail(HashMap map) {
                    handler.sendEmptyMessage(-1);
                }
            });
        }

    }


    private void initView() {
        // The details fragment must be found here, before initGoodsView, which calls isDefOpen on
        // it after a network load.
        shopdetailsfragment_layout = (ShopDetailsFragment) getSupportFragmentManager()
                .findFragmentById(R.id.shopdetailsfragment_layout);

        // The scroll view first fills the whole parent while the bottom bar slides in.
        RelativeLayout.LayoutParams lp = new RelativeLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT);
        shopinfo_scrollView.setLayoutParams(lp);
        shopinfo_scrollView.setFillViewport(true);

        //底部栏从屏幕下方滑入
        int j = ScreenTools.instance(this).getScreenHeight();
        // The bottom bar starts one screen height below its place and slides to its current
        // translation over 500 ms.
        TranslateAnimation translateAnimation = new TranslateAnimation(0, 0, j, shops_down_layout.getTranslationY());
        translateAnimation.setDuration(500);
        shops_down_layout.startAnimation(translateAnimation);
        shops_down_layout.setVisibility(View.VISIBLE);
        // The activity handles purchase_btn itself through onClick, which calls startApp.
        purchase_btn.setOnClickListener(this);
        // After the 500 ms slide, the scroll view is placed above the bottom bar, so its last
        // content is not hidden behind the bar.
        handler.postDelayed(new Runnable() {
            @Override
            public void run() {
                try {
                    lp.addRule(RelativeLayout.ABOVE, shops_down_layout.getId());
                    shopinfo_scrollView.setLayoutParams(lp);
                } catch (Exception e) {
                }

            }
        }, 500);
        gotoTop_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                // FOCUS_UP makes fullScroll go to the top. The tab listener also triggers this
                // button for tab 0.
                shopinfo_scrollView.fullScroll(NestedScrollView.FOCUS_UP);
                shopinfo_scrollView.fullScroll(NestedScrollView.FOCUS_UP);
            }
        });

        //引导领券图
        if (TextUtils.isEmpty(AppApplication.GOODINFOLINGQUANBG)) {
            ongetyhqlayout.setBackgroundResource(R.drawable.shopinfo_yhq);
        } else {
            Glide.with(this).load(AppApplication.GOODINFOLINGQUANBG)
                    .skipMemoryCache(true).error(R.drawable.shopinfo_yhq).fallback(R.drawable.shopinfo_yhq).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    ongetyhqlayout.setBackground(resource);
                }
            });
        }
    }

    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onEventGetMore(Message msg) {
        switch (msg.what) {
            // Only event 82 is handled. It gives the details fragment the current banner image
            // list, and images may still be null if no goods have been drawn yet.
            case 82:
                if (shopdetailsfragment_layout != null)
                    shopdetailsfragment_layout.initData(images);
                break;
            default:
                break;
        }
    }

    @OnClick(R.id.copy_bu)
    public void copyDes() {
        // ClickUtils.isFastClick returns false when the tap should be ignored. The description
        // copied here is the last one drawn.
        if (!ClickUtils.isFastClick())
            return;
        ClipboardUtil.copeValue(this, des);
    }

    private void dingzhi_438(HashMap data) {//BIZID 为 438 或开启补贴配置时显示购买返/平台补贴

        // Shows the purchase-rebate and platform-subsidy badges when BIZID is 438, or when
        // BUTIE_CONFIG parses to a non-zero number. A missing config or key counts as 0 and
        // returns early.
        if (Url.getInstance().BIZID != 438) {
            int isGoodsBubu = 0;
            try {
                isGoodsBubu = Integer.valueOf(String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("BUTIE_CONFIG")));
            } catch (Exception e) {

            }
            if (isGoodsBubu == 0) {
                return;
            }
        }


        // The layouts are switched before the data check. The null call from initGoodsData
        // therefore shows the new badge area before any amounts arrive.
        yugushouyi_layout_new.setVisibility(View.VISIBLE);
        yugushouyi_layout.setVisibility(View.GONE);

        if (data == null)
            return;


        String gm_commission_money = String.valueOf(data.get("gm_commission_money"));
        String bt_commission_money = String.valueOf(data.get("bt_commission_money"));
        // Both amounts must be present and not "null". Otherwise the badges keep their previous
        // colours and text.
        if (TextUtils.isEmpty(gm_commission_money) || "null".equals(gm_commission_money)) {
            return;
        }
        if (TextUtils.isEmpty(bt_commission_money) || "null".equals(bt_commission_money)) {
            return;
        }

        LinearLayout pingtai_fan_layout = findViewById(R.id.pingtai_fan_layout);
        // This local shadows the rl_shengji field and refers to the yugushouyi_layout_new
        // container.
        LinearLayout rl_shengji = findViewById(R.id.yugushouyi_layout_new);

        String GMF_BGCOLOR = "#FF301C";  //购买返背景
        String PTBT_BGCOLOR = "#333333";  //平台补贴背景
        String GMF_FONTCOLOR = "#ffffff";//购买返标题
        String PTBT_FONTCOLOR = "#ffffff"; //平台补贴标题
        // For BIZID 438 the default colours above are used. For every other BIZID each colour
        // comes from the page config, where a missing key gives "null" before
        // ColorUtil.formtColor.
        if (Url.getInstance().BIZID != 438){
            GMF_BGCOLOR = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GMF_BGCOLOR"));
            PTBT_BGCOLOR = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("PTBT_BGCOLOR"));
            GMF_FONTCOLOR = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GMF_FONTCOLOR"));
            PTBT_FONTCOLOR = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("PTBT_FONTCOLOR"));
        }

        int firstColorInt = ColorUtil.formtColor(GMF_BGCOLOR);
        int secondColorInt = ColorUtil.formtColor(PTBT_BGCOLOR);
        int gmf_fontcolor = ColorUtil.formtColor(GMF_FONTCOLOR);
        int ptbt_fontcolor = ColorUtil.formtColor(PTBT_FONTCOLOR);

        // Both gradient stops share the same colour, so the background is a solid fill with
        // rounded corners.
        int middleColorInt = firstColorInt;

        int round = ScreenTools.instance(this).dip2px(16);
        // GradientDrawable takes eight radii, an x and y pair for each corner, so all four corners
        // use the same 16 dp value.
        final float[] radii = {round, round, round, round, round, round, round, round};
        int[] colors = new int[]{firstColorInt, middleColorInt};
        rl_shengji.setBackground(AutoCreateView.CreateGradientDrawable(colors, radii));

        // The subsidy image gets rounded top-right and bottom-right corners with radius round / 2
        // - 1. If dip2px(16) gave 32 px, the radius would be 15 px.
        RoundedCornersTransformation transformation = new RoundedCornersTransformation(round / 2 - 1, 0, RoundedCornersTransformation.CornerType.TOP_RIGHT);
        RoundedCornersTransformation transformation1 = new RoundedCornersTransformation(round / 2 - 1, 0, RoundedCornersTransformation.CornerType.BOTTOM_RIGHT);
        MultiTransformation<Bitmap> multiTransformation = new MultiTransformation<>(new CenterCrop(), transformation, transformation1);
        Glide.with(this).load(R.drawable.pintaibu_bg).apply(RequestOptions.bitmapTransform(multiTransformation)).into(new SimpleTarget<Drawable>() {
            @Override
            public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                // SRC_IN keeps the image's shape and fills it with the subsidy background colour.
                resource.setColorFilter(new PorterDuffColorFilter(secondColorInt, PorterDuff.Mode.SRC_IN));
                pingtai_fan_layout.setBackground(resource);
            }
        });


        TextView txt_1 = findViewById(R.id.buy_fan_txt);
        TextView txt_2 = findViewById(R.id.pingtai_fan_txt);


        buy_fan.setTextColor(gmf_fontcolor);
        txt_1.setTextColor(gmf_fontcolor);
        txt_1.setText("购买返");

        pingtai_fan.setTextColor(ptbt_fontcolor);
        txt_2.setTextColor(ptbt_fontcolor);
        txt_2.setText("平台补贴");


        buy_fan.setText("¥" + gm_commission_money);
        pingtai_fan.setText("¥" + bt_commission_money);


    }

    private void initGoodsData() {
        // Called with null first, so the badge area switches as soon as the page resumes. The
        // amounts are filled later, when the network data arrives.
        dingzhi_438(null);
        if (goodInfo == null)
            return;
        goodid = String.valueOf(goodInfo.get("origin_id"));
        // String.valueOf turns a missing origin_id into "null", which triggers the goodsId
        // fallback. If both are missing, nothing is fetched and no loading dialog appears.
        if (TextUtils.isEmpty(goodid) || "null".equals(goodid)) {
            goodid = String.valueOf(goodInfo.get("goodsId"));
        }
        if (!TextUtils.isEmpty(goodid) && !"null".equals(goodid)) {
            initBobao(goodid);
            // One loading dialog is reused across resumes. The handler closes it on any message,
            // and the fail path closes it directly.
            if (loadingDialog == null) {
                loadingDialog = new LoadingDialog(this, R.style.common_dialog);
            }
            loadingDialog.show();
            GoodService.getInstance(this).getGoods_pdd_DetailFromId(goodid, new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap map) {
                    final HashMap data = ((HashMap) map.get("data"));
                    // A response without a "data" map sends nothing and only closes the loading
                    // dialog.
                    if (data != null) {
                        Message message = new Message();
                        message.what = 0;
                        message.obj = data;
                        handler.sendMessage(message);
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                loadingDialog.dismiss();
                            }
                        });
                    }

                }

                @Override
                public void fail(HashMap map) {
                    handler.post(new Runnable() {
                        @Override
                        public void run() {
                            loadingDialog.dismiss();
                        }
                    });
                }
            }, this));
        }
    }

    @OnClick(R.id._colletion_layout)
    public void _colletion_layout() {
        // Guests are sent to login. Logged-in users send type "1", and the returned status comes
        // back through handler message 2.
        if (!ClickUtils.isFastClick())
            return;
        if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", "")))) {
            startActivity(new Intent(this, MyLoginSelectActivity.class));
            return;
        }
        collentionGoods("1");
    }

    private void collentionGoods(String type) {
        // Both conditions depend on initGoodsView having run, because commission_rate and
        // coupon_url are set only there.
        if (TextUtils.isEmpty(commission_rate) || "null".equals(commission_rate)) {

        } else {
            if (!TextUtils.isEmpty(coupon_url) && !"null".equals(coupon_url)) {
                // Apart from the rate and the coupon URL, every field sent is read from goodInfo,
                // the intent map, not from the newer network data.
                String origin_id = String.valueOf(goodInfo.get("origin_id"));
                String coupon_money = String.valueOf(goodInfo.get("coupon_money"));
                String thumb_img = String.valueOf(goodInfo.get("thumb"));
                String sales_num = "0";
                try {
                    // String.valueOf returns "null" for a missing volume instead of throwing, so
                    // the sales_num fallback in the catch runs only on an unexpected exception.
                    sales_num = String.valueOf(goodInfo.get("volume"));
                } catch (Exception e) {
                    try {
                        sales_num = String.valueOf(goodInfo.get("sales_num"));
                    } catch (Exception e1) {
                    }
                }
                String coupon_url = this.coupon_url;
                String coupon_price = String.valueOf(goodInfo.get("coupon_price"));
                String orgin_price = String.valueOf(goodInfo.get("origin_price"));
                String level_commission_money = String.valueOf(goodInfo.get("level_commission_money"));
                String commission_money = String.valueOf(goodInfo.get("commission_money"));
                String good_name = String.valueOf(goodInfo.get("title"));
                Double good_type = 31.0;
                try {
                    // Same Double-then-int parse as initGoodsView. For example, "31.0" is sent as
                    // "31", and a parse failure also sends "31".
                    good_type = Double.valueOf(String.valueOf(goodInfo.get("type")));
                } catch (Exception e) {
                    Log.e(TAG, "=============");
                }
                GoodService.getInstance(this).collection(origin_id, commission_rate, type, coupon_money, thumb_img, sales_num, coupon_url, coupon_price, orgin_price, level_commission_money, commission_money, good_name, String.valueOf(good_type.intValue()), new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap map) {

                        // Only a response with a "data" map reaches the handler. A failure leaves
                        // the favourite icon unchanged.
                        if (map.get("data") != null) {
                            Message message = new Message();
                            message.obj = map.get("data");
                            message.what = 2;
                            handler.sendMessage(message);
                        }
                    }

                    @Override
                    public void fail(HashMap map) {
                    }
                }, this));
            }
        }
    }

    /**********************
     * 初始化banner顶部  start
     *********************/
    private void initBarnerData(ArrayList data) {
        // Both lists are cleared and refilled together, so there is one empty title for each
        // image.
        banner_top_images.clear();
        banner_top_titles.clear();
        if (data != null) {
            for (int i = 0; i < data.size(); i++) {
                banner_top_images.add(String.valueOf(data.get(i)));
                banner_top_titles.add("");
            }
        }
        if (shopinfo_banner == null) {
            return;
        }

        // The banner is a square as wide as the screen.
        FrameLayout.LayoutParams lp = new FrameLayout.LayoutParams(ScreenTools.instance(ShopPddInfoactivity.this).getScreenWidth(), ScreenTools.instance(ShopPddInfoactivity.this).getScreenWidth());
        shopinfo_banner.setLayoutParams(lp);

        // The banner auto-plays with a 3000 ms delay. The style value 2 and the indicator gravity
        // 7 are passed to the Banner class as they are.
        shopinfo_banner.setBannerStyle(2);
        shopinfo_banner.setImageLoader(new GlideImageLoader());
        shopinfo_banner.setImages(banner_top_images);
        shopinfo_banner.setBannerAnimation(Transformer.Default);
        shopinfo_banner.setBannerTitles(banner_top_titles);
        shopinfo_banner.isAutoPlay(true);
        shopinfo_banner.setDelayTime(3000);
        shopinfo_banner.setIndicatorGravity(7);

        //点击放大查看图片
        mThumbViewInfoList.clear();
        for (int i = 0; i < banner_top_images.size(); i++) {
            final UserViewInfo userViewInfo = new UserViewInfo(banner_top_images.get(i));
            mThumbViewInfoList.add(userViewInfo);
        }

        shopinfo_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                GPreviewBuilder.from(ShopPddInfoactivity.this)
                        .to(CustomImageActivity.class)
                        .setData(mThumbViewInfoList)
                        .setCurrentIndex(position)
                        .setSingleFling(true)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();
            }
        });

        // start() runs last, after images, titles and listeners are set, so the banner starts with
        // the new list.
        shopinfo_banner.start();
    }

    /**********************
     * 初始化banner顶部  end
     *********************/

    private void openImage(String url) {
        // Opens FullImageActivity with the URL in the "url" extra. No code in this class calls it.
        Intent intent = new Intent(this, FullImageActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }

    @OnClick(R.id.shegnjiyunyingshang)
    public void shegnjiyunyingshang() {
        if (!ClickUtils.isFastClick())
            return;
        // The equity screen's intent is built by EquityUtils. Fast repeated taps are ignored.
        startActivity(EquityUtils.getEquityIntent(this));
    }

    @Override
    protected void onDestroy() {
        // Unregisters the subscriber that initData registered, so EventBus no longer delivers
        // events to this finished activity.
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    private void initTab() {
        // The tab order 0, 1, 2 matches the top of the page, the details fragment and the
        // recommendation fragment. onScrollChange uses the same indices.
        shopinfo_tablayout.addTab(shopinfo_tablayout.newTab().setText("宝贝"), 0);
        shopinfo_tablayout.addTab(shopinfo_tablayout.newTab().setText("详情"), 1);
        shopinfo_tablayout.addTab(shopinfo_tablayout.newTab().setText("推荐"), 2);
        reflex(shopinfo_tablayout);// 把指示器改小一点
        shopinfo_tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.i(TAG, "------" + tab.getPosition());
                // The flag stays set only while the scroll runs synchronously inside this
                // callback. scrollTo triggers onScrollChange at once, and the flag stops it from
                // moving the indicator.
                isClickSmoot = true;

                switch (tab.getPosition()) {
                    case 0:
                        gotoTop_btn.performClick();
                        break;
                    case 1:
                        // Scrolls to the fragment's Y position in the scroll content. Before the
                        // fragment has a view, nothing happens.
                        if (shopdetailsfragment_layout.getView() != null)
                            shopinfo_scrollView.scrollTo(0, (int) shopdetailsfragment_layout.getView().getY());

                        break;
                    case 2:
                        if (shoptuijianfrafment_layout.getView() != null)
                            shopinfo_scrollView.scrollTo(0, (int) shoptuijianfrafment_layout.getView().getY());
                        break;
                }
                isClickSmoot = false;
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {

            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                // Tapping the first tab again scrolls to the top, because onTabSelected does not
                // fire for a tab that is already selected.
                if (tab.getPosition() == 0) {
                    gotoTop_btn.performClick();
                }
            }
        });

    }

    @Override
    public void onClick(View v) {
        // Only purchase_btn is registered with this listener, in initView.
        switch (v.getId()) {
            case R.id.purchase_btn:
                startApp();
                break;
        }
    }

    @OnClick(R.id.backHome)
    public void gohome() {
        if (!ClickUtils.isFastClick())
            return;
        // The activity finishes first, then the configured first tab opens when BottonTabUtils
        // returns one. Otherwise MainTabAcitivity opens with "gohome" set to "/home".
        finish();
        LinkedTreeMap linkedTreeMap = BottonTabUtils.isOneTab();
        if (linkedTreeMap != null) {
            ActivityManager.getInstance().startActivity(this, linkedTreeMap);
        } else {
            Intent intent = new Intent(this, MainTabAcitivity.class);
            intent.putExtra("gohome", "/home");
            startActivity(intent);
        }
    }

    @OnClick(R.id.shops_down_buy)
    public void startApp() {
        // Shares mLastClickTime with gotoShop, so both buttons follow one shared one-second
        // debounce.
        long nowTime = System.currentTimeMillis();
        if (nowTime - mLastClickTime > 1000) {
            mLastClickTime = nowTime;
        } else {
            return;
        }

        if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", "")))) {
            Intent intent = new Intent();
            intent.setClass(this, MyLoginSelectActivity.class);
            startActivity(intent);
            return;
        } else {
            // A logged-in user without a mobile number sees a toast and goes to phone binding.
            // Binding goes through JVerification when it is available and PHONE_LOGIN_MODE is "1"
            // or "2", and to the mobile login screen in every other case.
            if (TextUtils.isEmpty(UserInfoUtils.getInstance(this).getMobile())) {

                Toast toast = Toast.makeText(this, "您还未绑定手机号，赶快去设置吧~", Toast.LENGTH_SHORT);
                //设置显示的位置
                toast.setGravity(Gravity.CENTER_HORIZONTAL | Gravity.CENTER, 0, 0);
                toast.show();

                if (JVerificationInterface.checkVerifyEnable(this)) {
                    if (AppApplication.USER_CONFIG != null) {
                        if ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))
                                || "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))) {
                            JpushLoginUtils.getInstance(this).bindPhone_jpush("", UserInfoUtils.getInstance(this).getToken());
                        } else {
                            Intent intent = new Intent(this, MyLoginMobileActivity.class);
                            intent.putExtra("isAllowJump", false);
                            intent.putExtra("isBind", true);
                            startActivity(intent);
                        }
                    } else {
                        Intent intent = new Intent(this, MyLoginMobileActivity.class);
                        intent.putExtra("isAllowJump", false);
                        intent.putExtra("isBind", true);
                        startActivity(intent);
                    }
                } else {
                    Intent intent = new Intent(this, MyLoginMobileActivity.class);
                    intent.putExtra("isAllowJump", false);
                    intent.putExtra("isBind", true);
                    startActivity(intent);
                }
                return;
            }

            // The authorisation URL blocks the jump. The dialog opens the URL with a VIEW intent
            // on confirm, and falls back to the in-app web view if that throws.
            if (!TextUtils.isEmpty(oauth_url) && !"null".equals(oauth_url)) {
                TaoBaoQuanDaoDialog taoBaoQuanDaoDialog = new TaoBaoQuanDaoDialog(this, R.style.dialog, "由于拼多多需要对渠道加强精细化管理，邀请您进行拼多多身份认证操作，届时没有进行身份认证得，将可能无法分享推广拼多多商品功能，请您提前认证。"
                        , new TaoBaoQuanDaoDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        if (confirm) {
                            try {
                                Intent intent = new Intent();
                                intent.setAction("android.intent.action.VIEW");
                                Uri content_url = Uri.parse(oauth_url);
                                intent.addCategory(Intent.CATEGORY_DEFAULT);
                                intent.setData(content_url);
                                startActivity(intent);
                            } catch (Exception e) {
                                Intent intent = new Intent(ShopPddInfoactivity.this, AutoTitleWebViewActivity1.class);
                                intent.putExtra("url", oauth_url);
                                startActivity(intent);
                            }
                        }
                    }
                }).setTitle("拼多多渠道认证");
                taoBaoQuanDaoDialog.show();


                return;
            }

            // A coupon URL that is empty or the text "null" counts as missing.
            if ((TextUtils.isEmpty(coupon_url) || "null".equals(coupon_url)) && (TextUtils.isEmpty(coupon_app_url) || "null".equals(coupon_app_url)) && (TextUtils.isEmpty(coupon_h5_url) || "null".equals(coupon_h5_url))) {
                //为空就重新刷新
                if (isFirstClick) {
                    isFirstClick = false;
                    initGoodsData();
                    return;
                }

                NoTransactionPwdDialog dialog = new NoTransactionPwdDialog(this, R.style.common_dialog,
                        "网络加载失败", "刷新重试", new NoTransactionPwdDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        initGoodsData();
                    }
                });
                dialog.show();
                return;
            }

            if (gotoAppLoadingDialog == null) {
                gotoAppLoadingDialog = new GotoAppLoadingDialog(this, R.style.dialogstyle);
            }

            // The dialog's amounts come from goodInfo, the intent map, with "￥" added in front. A
            // missing kesheng shows as "null".
            String commission_money = "￥" + String.valueOf(goodInfo.get("commission_money"));
            String coupon_money = "￥" + String.valueOf(goodInfo.get("coupon_money"));
            String teamPrice = String.valueOf(goodInfo.get("kesheng"));
            gotoAppLoadingDialog.setDialogViewVaule("正在跳转拼多多",
                    commission_money, "领券",
                    coupon_money, teamPrice,
                    R.mipmap.pdd_logo_icon);
            gotoAppLoadingDialog.show();
            //调用接口
            kamiUtils.changeReduceMonney(goodid, "31", new KamiUtils.CheckKamiLister() {
                @Override
                public void checkOverLister(int adzoneStatus) {
                    if (adzoneStatus == 0) {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                gotoAppLoadingDialog.dismiss();
                                JumpApp.getInstance(ShopPddInfoactivity.this).openApp(redirectType, "jump_pdd", coupon_app_url, coupon_h5_url, xiaochengxuAppId, xiaochengxuPath);
                            }
                        });
                    } else {
                        handler.post(new Runnable() {
                            @Override
                            public void run() {
                                gotoAppLoadingDialog.dismiss();
                            }
                        });
                    }
                }
            });
        }

    }

    @SuppressLint("RestrictedApi")
    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        if (shopdetailsfragment_layout != null) {
            // The details fragment receives every scroll position before the title bar and tabs
            // update.
            shopdetailsfragment_layout.scrollY(shopinfo_scrollView, scrollY);
        }
        // Past 5 px the title bar turns white, the tabs appear and the back icon changes. At 5 px
        // or less the bar is transparent and the tabs are hidden.
        if (scrollY > 5) {
            superTitleLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            shopinfo_tablayout.setVisibility(View.VISIBLE);
            back_icon.setBackgroundResource(R.mipmap.shopback_icon_1);
        } else {
            superTitleLayout.setBackgroundColor(0);
            shopinfo_tablayout.setVisibility(View.GONE);
            back_icon.setBackgroundResource(R.mipmap.shopinfo_back);
        }
        // The back-to-top button shows only after scrolling more than 1000 px.
        if (scrollY > 1000) {
            gotoTop_btn.setVisibility(View.VISIBLE);
        } else {
            gotoTop_btn.setVisibility(View.GONE);
        }

        if (!isClickSmoot) {
            // The deepest section whose Y the scroll has passed wins. For example, with details at
            // Y 1200 and recommendations at Y 3000, scrollY 1500 selects tab 1.
            if (shoptuijianfrafment_layout.getView() != null && scrollY > shoptuijianfrafment_layout.getView().getY()) {
                shopinfo_tablayout.setScrollPosition(2, 0, true);
            } else if (shopdetailsfragment_layout.getView() != null && scrollY > shopdetailsfragment_layout.getView().getY()) {
                shopinfo_tablayout.setScrollPosition(1, 0, true);
            } else {
                shopinfo_tablayout.setScrollPosition(0, 0, true);
            }
        }

    }

    @OnClick(R.id.share_layout)
    public void shareOnClick() {
        if (!ClickUtils.isFastClick())
            return;
        // The same login, phone-binding and authorisation gates as startApp. This version checks
        // all binding conditions in one expression, and it has no debounce shared with startApp.
        if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", "")))) {
            startActivity(new Intent(this, MyLoginSelectActivity.class));
            return;
        }
        if (TextUtils.isEmpty(UserInfoUtils.getInstance(this).getMobile())) {
            Toast toast = Toast.makeText(this, "您还未绑定手机号，赶快去设置吧~", Toast.LENGTH_SHORT);
            toast.setGravity(Gravity.CENTER, 0, 0);
            toast.show();

            if (JVerificationInterface.checkVerifyEnable(this) && AppApplication.USER_CONFIG != null
                    && ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))
                    || "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) {
                JpushLoginUtils.getInstance(this).bindPhone_jpush("", UserInfoUtils.getInstance(this).getToken());
            } else {
                Intent intent = new Intent(this, MyLoginMobileActivity.class);
                intent.putExtra("isAllowJump", false);
                intent.putExtra("isBind", true);
                startActivity(intent);
            }
            return;
        }

        if (!TextUtils.isEmpty(oauth_url) && !"null".equals(oauth_url)) {
            TaoBaoQuanDaoDialog taoBaoQuanDaoDialog = new TaoBaoQuanDaoDialog(this, R.style.dialog, "由于拼多多需要对渠道加强精细化管理，邀请您进行拼多多身份认证操作，届时没有进行身份认证得，将可能无法分享推广拼多多商品功能，请您提前认证。"
                    , new TaoBaoQuanDaoDialog.OnCloseListener() {
                @Override
                public void onClick(Dialog dialog, boolean confirm) {
                    if (confirm) {
                        try {
                            Intent intent = new Intent();
                            intent.setAction("android.intent.action.VIEW");
                            Uri content_url = Uri.parse(oauth_url);
                            intent.addCategory(Intent.CATEGORY_DEFAULT);
                            intent.setData(content_url);
                            startActivity(intent);
                        } catch (Exception e) {
                            Intent intent = new Intent(ShopPddInfoactivity.this, AutoTitleWebViewActivity1.class);
                            intent.putExtra("url", oauth_url);
                            startActivity(intent);
                        }
                    }
                }
            }).setTitle("拼多多渠道认证");
            taoBaoQuanDaoDialog.show();
            return;
        }

        try {
            Intent intent = new Intent(this, ShareActivityV3_2.class);
            // The id is written into the shared map and the map is sent as the "obj" extra with
            // type 1. If shareGoods is null, the exception is swallowed and nothing opens.
            shareGoods.put("goodid", goodid);
            intent.putExtra("obj", shareGoods);
            intent.putExtra("type", 1);
            startActivity(intent);
        } catch (Exception e) {
        }
    }

    @OnClick(R.id.back_layout)
    public void onBackClick() {
        // Closes only this activity. gohome also opens the home tab.
        finish();
    }

    public void reflex(final TabLayout tabLayout) {
        //线的宽度是根据 tabView 的宽度来设置的
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    int dp24 = ScreenTools.instance(ShopPddInfoactivity.this).dip2px(23);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性  tab的字数不固定一定用反射取mTextView
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        //字多宽线就多宽，所以测量mTextView的宽度
                        int width = 0;
                        width = mTextView.getWidth();
                        // A text view that has not been laid out has width 0, so it is measured
                        // unconstrained and its measured width is used.
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距 这里不能使用Padding 因为线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        // Tab width and margins are set through layout params rather than padding,
                        // because the indicator is drawn as wide as the tab view.
                        params.width = width;
                        params.leftMargin = dp24;
                        params.rightMargin = dp24;
                        tabView.setLayoutParams(params);

                        tabView.invalidate();
                    }

                } catch (NoSuchFieldException e) {
                    e.printStackTrace();
                } catch (IllegalAccessException e) {
                    e.printStackTrace();
                }
            }
        });
    }


}
