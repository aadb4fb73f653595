/*
 * Shows a detail page for one product whose data arrives as the HashMap extra "good". It fills
 * prices, coupon, commission, description, title and a square image banner from that map, restyles
 * the layout from AppApplication.SHOPINFO_PAGE_CONFIG, and loads a product page into an embedded
 * WebView. onCreate runs in a fixed order (bind views, create the Handler, configure the WebView,
 * apply config styling, create KamiUtils, read the map), so each later step finds the handler and
 * views ready. GoodService results come back through callbacks that post Messages to the handler
 * (what 2 for purchase links, 3 for collection status, -1 for a missing shop link), and the
 * handler updates views on the main thread. The short link and coupon fields set by message 2 are
 * shared state that the purchase, share and collection actions depend on. Scroll position drives
 * the title bar, the back-to-top button and which of the three tabs is marked.
 */
package com.by.yuquan.app.shopinfo;

import android.annotation.SuppressLint;
import android.annotation.TargetApi;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.Html;
import android.text.TextUtils;
import android.util.Log;
import android.util.TypedValue;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import cn.jiguang.verifysdk.api.JVerificationInterface;

import com.bumptech.glide.Glide;
import com.bumptech.glide.RequestBuilder;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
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
import com.by.yuquan.app.base.kaipule.KaipuleUtils;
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
import com.tencent.smtt.sdk.WebChromeClient;
import com.tencent.smtt.sdk.WebSettings;
import com.tencent.smtt.sdk.WebView;
import com.tencent.smtt.sdk.WebViewClient;

import java.lang.reflect.Field;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;

/**
 * @description 京东商详
 */
@RequiresApi(api = 23)
public class ShopJingDongInfoactivity extends BaseActivity implements View.OnScrollChangeListener {


    /**
     * Square image carousel; initBarnerData resizes it to screen width by screen width, fills it
     * from the product's small_images (or its thumb) and opens a full-screen preview on tap.
     */
    @BindView(R.id.shopinfo_banner)
    public Banner shopinfo_banner;
    @BindView(R.id.shopinfo_jiage_x)
    public TextView shopinfo_jiage_x;
    @BindView(R.id.shopinfo_jiage_x_yang)
    public TextView shopinfo_jiage_x_yang;
    @BindView(R.id.shopinfo_jiage_y)
    public TextView shopinfo_jiage_y;
    @BindView(R.id.sale_num_layout)
    public LinearLayout sale_num_layout;
    @BindView(R.id.sale_num_txt)
    public TextView sale_num_txt;
    @BindView(R.id.volume)
    public TextView volume;
    /**
     * Coupon views come in pairs: the "_1" variants sit in youhuaquan_layout_1, shown for
     * GOODS_DETAIL_STYLE "2", and the plain ones in youhuaquan_layout, shown otherwise.
     * initGoodsData writes both, so whichever container is visible already holds the data.
     */
    @BindView(R.id.coupon_at_time)
    public TextView coupon_at_time;
    @BindView(R.id.coupon_at_time_1)
    public TextView coupon_at_time_1;
    @BindView(R.id.description)
    public TextView description;
    @BindView(R.id.yujishouyi)
    public TextView yujishouyi;
    @BindView(R.id.yujishouyi_gone)
    public TextView yujishouyi_gone;
    @BindView(R.id.yujishouyi_layout_bg)
    public LinearLayout yujishouyi_layout_bg;
    @BindView(R.id.zigou_zhuan)
    public TextView zigou_zhuan;
    @BindView(R.id.purchase_btn)
    public LinearLayout purchase_btn;
    @BindView(R.id.righ_row_shengji)
    public ImageView righ_row_shengji;
    @BindView(R.id.shengjizhuan_icon_img)
    public ImageView shengjizhuan_icon_img;
    @BindView(R.id.rl_shengji)
    public RelativeLayout rl_shengji;
    @BindView(R.id.goods_details_title_layout)
    LinearLayout goods_details_title_layout;
    @BindView(R.id.shegnjiyunyingshang)
    public TextView shegnjiyunyingshang;
    @BindView(R.id.pingtai_fan)
    TextView pingtai_fan;
    @BindView(R.id.momeny_jia)
    public TextView momeny_jia;
    @BindView(R.id.momeny_txt_1)
    public TextView momeny_txt_1;
    @BindView(R.id.momeny_txt_1_yang)
    public TextView momeny_txt_1_yang;
    @BindView(R.id.momeny_txt_2)
    public TextView momeny_txt_2;
    @BindView(R.id.momeny_txt_2_yang)
    public TextView momeny_txt_2_yang;
    @BindView(R.id.yugushouyi_layout)
    public RelativeLayout yugushouyi_layout;
    @BindView(R.id.yugushouyi_layout_new)
    LinearLayout yugushouyi_layout_new;
    @BindView(R.id.shengjizhuan)
    public TextView shengjizhuan;


    @BindView(R.id.shengjizhuan_zhuan)
    public TextView shengjizhuan_zhuan;
    @BindView(R.id.share_zhuan_new)
    public TextView share_zhuan_new;
    @BindView(R.id.share_zhuan)
    public TextView share_zhuan;
    @BindView(R.id.buy_fan)
    TextView buy_fan;
    @BindView(R.id.goodName)
    public TextView goodName;
    @BindView(R.id.shopinfo_yhq_num)
    public TextView shopinfo_yhq_num;
    @BindView(R.id.shopinfo_yhq_num_1)
    public TextView shopinfo_yhq_num_1;
    @BindView(R.id.good_from_logo)
    public ImageView good_from_logo;

    @BindView(R.id.tv_detail_more)
    public TextView tv_detail_more;
    @BindView(R.id.open_icon)
    public ImageView open_icon;
    @BindView(R.id.tv_detail_more_layout)
    public LinearLayout tv_detail_more_layout;
    @BindView(R.id.shopLogo)
    public ImageView shopLogo;
    @BindView(R.id.youhuaquan_layout_1)
    public LinearLayout youhuaquan_layout_1;
    @BindView(R.id.youhuaquan_layout)
    public LinearLayout youhuaquan_layout;
    @BindView(R.id.superTitleLayout)
    public RelativeLayout superTitleLayout;


    @BindView(R.id.shopinfo_tablayout)
    public TabLayout shopinfo_tablayout;
    /**
     * Bound from the id shopdetailsfragment_layout. initGoodsData() loads Url.JD_DETAIL plus the
     * item id into it, and the "more" toggle in initView shows it; onScrollChange and tab 1 read
     * its Y to find the detail section.
     */
    @BindView(R.id.shopdetailsfragment_layout)
    public WebView shopdetailsfragment_webveiw;
    /**
     * Not bound by ButterKnife. initGoodsData(HashMap) looks it up in the fragment manager, and
     * tab 2 and onScrollChange call getView() on it, so those paths depend on that lookup having
     * found the fragment in the layout.
     */
    public ShopTuijianFrafment shoptuijianfrafment_layout;
    @BindView(R.id.shopinfo_scrollView)
    public NestedScrollView shopinfo_scrollView;
    @BindView(R.id.back_icon)
    public ImageView back_icon;
    @BindView(R.id.noquna_txt_1)
    public TextView noquna_txt_1;
    @BindView(R.id.noquna_txt)
    public TextView noquna_txt;

    @BindView(R.id.shops_down_layout)
    public LinearLayout shops_down_layout;
    @BindView(R.id.form_shop_icon_img)
    ImageView form_shop_icon_img;
    @BindView(R.id.gotoShop)
    public TextView gotoShop;
    @BindView(R.id.description_title_txt)
    public TextView description_title_txt;

    @BindView(R.id.copy_bu)
    public TextView copy_bu;
    @BindView(R.id.goods_name_layout)
    LinearLayout goods_name_layout;
    @BindView(R.id.gotoTop_btn)
    public FloatingActionButton gotoTop_btn;

    @BindView(R.id.shopName_layout)
    public RelativeLayout shopName_layout;
    @BindView(R.id.shopName)
    public TextView shopName_txt;


    @BindView(R.id.pinlun_layout)
    public RelativeLayout pinlun_layout;
    @BindView(R.id.v_line)
    public View v_line;
    @BindView(R.id.left_row_layout)
    public LinearLayout left_row_layout;

    @BindView(R.id.layout_shopping_detail_share)
    public LinearLayout layout_shopping_detail_share;
    @BindView(R.id.share_layout)
    public LinearLayout share_layout;
    /**
     * 优惠券
     */
    @BindView(R.id.onGetYhqLayout)
    public LinearLayout ongetyhqlayout;
    @BindView(R.id.new_share_zhuan_layout)
    public LinearLayout new_share_zhuan_layout;
    @BindView(R.id.quanhou_tishi_txt)
    TextView quanhou_tishi_txt;

    /**
     * Collect button icon and label; the handler's message 3 switches them between the collected
     * and not-collected states after every collection request.
     */
    @BindView(R.id._colletion_img)
    public ImageView _colletion_img;
    @BindView(R.id._colletion_txt)
    public TextView _colletion_txt;

    private String TAG = "ShopTaobaoInfoactivity";
    /**
     * Time of the last accepted tap on the shop name; gotoShop ignores taps that come within 1000
     * ms of it.
     */
    private long mLastClickTime = 0;
    /**
     * Image URLs handed to the banner; initBarnerData clears this list and refills it on every
     * call, appending one empty string to banner_top_titles per image.
     */
    private ArrayList<String> banner_top_images = new ArrayList<>();
    private ArrayList<String> banner_top_titles = new ArrayList<>();
    /**
     * Raw description text from the map; it holds the text "null" when the key is missing, and
     * copy_bu, the only way to copy it, is hidden in that case.
     */
    private String des;
    /**
     * True only while a tab-click handler scrolls the page. scrollTo reports to onScrollChange
     * synchronously, so the flag stops that callback from moving the tab indicator away from the
     * tab the user just picked.
     */
    private boolean isClickSmoot = false;

    /**
     * Created in onCreate, so it runs on the main thread; every network callback and delayed
     * action in this class reaches the views through it.
     */
    private Handler handler;

    /**
     * Product origin_id, set by initGoodsData(); passed to the broadcast fragment, the detail URL,
     * KamiUtils and the share screen.
     */
    private String item_id = "";
    private GotoAppLoadingDialog gotoAppLoadingDialog;
    private String coupon_url = "";
    /**
     * Short purchase link from the getJdUri response (message 2). While it is empty, startApp
     * refuses to open the purchase flow; collentionGoods and the share screen send it along with
     * the product.
     */
    private String shortURL = "";
    private String coupon_url_jd = "";

    /**
     * The next five fields come from the "coupons" map in message 2 and are passed unchanged to
     * JumpApp.openApp when a purchase goes ahead.
     */
    private String coupon_app_url;
    private String coupon_h5_url;
    private String xiaochengxuAppId = "";
    private String xiaochengxuPath = "";
    private String redirectType = "";

    /**
     * The product map from the intent. initData never checks it for null before
     * initGoodsData(HashMap) dereferences it, so the activity requires the "good" extra.
     */
    private HashMap goodInfo;
    private HashMap<String, Object> jdDetail;
    /**
     * Created in onCreate before any click can reach startApp, whose changeReduceMonney call
     * decides whether the purchase jump happens.
     */
    private KamiUtils kamiUtils;

    private String shopUrl = "";
    private String shopName = "";
    /**
     * shopId and shopName come from the "shop" sub-map of goodInfo; an absent value becomes the
     * text "null", which is why every check on them also compares with "null".
     */
    private String shopId = "";
    /**
     * Filled by getShopLink on each resume and read by gotoShop; cleared when gotoShop sends an
     * unlogged user to login, so a fresh link is fetched after returning.
     */
    private String shopLinkUrl = "";//店铺地址
    /**
     * Set from the product map only while still empty or "null"; collentionGoods does nothing
     * until it holds a value.
     */
    private String commission_rate = "";
    /**
     * initData passes goodInfo into initGoodsData(HashMap), so this is the same map object as
     * goodInfo; entries shareOnClick puts into it therefore also appear in goodInfo.
     */
    private HashMap shareGoods;//大图分享

    /**
     * JavaScript injected into the detail page through loadUrl("javascript:..."): after a 200 ms
     * timeout it hides every element with the class nav-mesg in the loaded document.
     */
    String hideTitle = "setTimeout(function(){var tag =  document.getElementsByClassName('nav-mesg');" +
            "for(i=0;i<tag.length;i++){document.getElementsByClassName('nav-mesg')[i].style.display='none';}},200)";

    /**
     * Order matters: the handler must exist before initData because initGoodsData() posts a
     * delayed layout change to it, the WebView settings must be in place before that method loads
     * the detail URL, and setPageConfigView must run before initGoodsData(HashMap), which
     * overrides some of its visibility choices when there is no coupon.
     */
    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shopjingdonginfoactivity_layout);
        unbinder = ButterKnife.bind(this);

        // View.OnScrollChangeListener needs API 23, which is why the class carries
        // @RequiresApi(api = 23).
        shopinfo_scrollView.setOnScrollChangeListener(this);
        initHandler();
        initWebViewSettings();
        setPageConfigView();
        kamiUtils = new KamiUtils(this);
        initData();
        initShareView();
    }

    /**
     * Product id and type for the top share buttons; initShareView copies them from goodInfo, and
     * they stay null when the keys are missing.
     */
    private String sharedId;
    private String sharedType;

    private void initShareView() {
        // The share strip is shown only when USER_CONFIG exists and its FADAN_OPEN value prints as
        // "1"; any other value or a missing config hides it.
        if (AppApplication.USER_CONFIG != null && "1".equals(String.valueOf(AppApplication.USER_CONFIG.get("FADAN_OPEN")))) {
            layout_shopping_detail_share.setVisibility(View.VISIBLE);
        } else {
            layout_shopping_detail_share.setVisibility(View.GONE);
        }
        if (goodInfo != null && goodInfo.containsKey("origin_id")) {
            // Runs after initData, so goodInfo is already read from the intent by the time these
            // keys are copied.
            sharedId = String.valueOf(goodInfo.get("origin_id"));
        }
        if (goodInfo != null && goodInfo.containsKey("type")) {
            sharedType = String.valueOf(goodInfo.get("type"));
        }
    }

    @OnClick({R.id.auto_send_pyq_iv, R.id.auto_send_paidui_iv, R.id.auto_send_chadui_iv})
    public void onTopShareBtnClick(View view) {
        // The two queue buttons open the same group-selection dialog and differ only in the last
        // argument ("1" or "2"); the third sends straight through autoSendPyq.
        switch (view.getId()) {
            case R.id.auto_send_chadui_iv://插队
                ShoppingDetailShareUtils.showShareAutoSelectGroupDialog(this, sharedId, sharedType, "1");
                break;
            case R.id.auto_send_paidui_iv://排队
                ShoppingDetailShareUtils.showShareAutoSelectGroupDialog(this, sharedId, sharedType, "2");
                break;
            case R.id.auto_send_pyq_iv:
                ShoppingDetailShareUtils.autoSendPyq(this, sharedId, sharedType);
                break;
        }
    }


    private void initHandler() {
        // One callback serves three message codes. It always returns false, and the whole switch
        // sits in a try, so a malformed response logs one line and leaves the remaining views of
        // that message untouched.
        handler = new Handler(new Handler.Callback() {


            @Override
            @SuppressLint("LongLogTag")
            @TargetApi(Build.VERSION_CODES.O)
            @RequiresApi(api = Build.VERSION_CODES.O)
            public boolean handleMessage(Message msg) {
                try {
                    switch (msg.what) {

                        case 2:
                            // Unpacks the getJdUri response. A missing "coupons" map throws here
                            // and the catch below drops the rest of this message, so none of the
                            // purchase fields are set.
                            HashMap data_1 = (HashMap) msg.obj;
                            HashMap couponMap = (HashMap) data_1.get("coupons");
                            coupon_app_url = String.valueOf(couponMap.get("coupon_app_url"));
                            coupon_h5_url = String.valueOf(couponMap.get("coupon_h5_url"));
                            redirectType = String.valueOf(couponMap.get("redirect_type"));
                            xiaochengxuAppId = String.valueOf(couponMap.get("applet_appId"));
                            xiaochengxuPath = String.valueOf(couponMap.get("applet_path"));
                            shortURL = data_1.get("shortURL") == null ? "" : String.valueOf(data_1.get("shortURL"));
                            // Without a short link the bottom purchase/share bar is hidden; with
                            // one, the share poster is warmed into Glide's cache so the share
                            // screen can show it sooner.
                            if (TextUtils.isEmpty(shortURL)) {
                                shops_down_layout.setVisibility(View.GONE);
                            } else {
                                preloadImg();
                            }

                            // Asks the server for the collection status with op "2" now that the
                            // short link is known; the answer comes back as message 3. Nothing is
                            // sent while commission_rate is still empty.
                            collentionGoods("2");
                            break;
                        case 3:
                            HashMap data = (HashMap) msg.obj;
                            int collectStatus = 0;
                            // A missing or non-numeric collectStatus leaves 0, so only a value of
                            // exactly 1 shows the collected state; "1" gives the collection2 icon,
                            // "0" or "abc" gives collection1.
                            try {
                                collectStatus = Integer.valueOf(String.valueOf(data.get("collectStatus")));
                            } catch (Exception e) {
                            }

                            if (collectStatus != 1) {
                                _colletion_txt.setText("收藏");
                                _colletion_img.setBackgroundResource(R.mipmap.collection1);
                            } else {
                                _colletion_txt.setText("已收藏");
                                _colletion_img.setBackgroundResource(R.mipmap.collection2);
                            }
                            break;
                        case -1:
                            // Sent by getShopLink when no usable shop link exists; hiding the
                            // button keeps users from a shop jump that would only show a failure
                            // toast.
                            gotoShop.setVisibility(View.GONE);
                            break;

                    }
                } catch (Exception e) {
                    Log.e("ShopJingDongInfoactivity", "----数据异步异常加载-----------");
                }
                return false;
            }
        });

    }

    @OnClick(R.id.copy_bu)
    public void copyDes() {
        // Continues only when ClickUtils.isFastClick() returns true, the same gate used by the
        // other click handlers here.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        ClipboardUtil.copeValue(this, des);
    }

    /**
     * 设置根据config显示不同样式
     */
    private void setPageConfigView() {
        // With no page config nothing in the first block runs and the XML layout stays as is;
        // GOODS_DETAIL_STYLE "2" selects the alternate coupon block and red price, any other value
        // the default block with red upgrade and earnings badges.
        if (AppApplication.SHOPINFO_PAGE_CONFIG != null) {
            String goodsDetailStyle = "";
            try {
                // String.valueOf turns a missing key into "null", so an absent style falls into
                // the default branch.
                goodsDetailStyle = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GOODS_DETAIL_STYLE"));
            } catch (Exception e) {
            }

            if ("2".equals(goodsDetailStyle)) {
                youhuaquan_layout_1.setVisibility(View.VISIBLE);
                youhuaquan_layout.setVisibility(View.GONE);
                shopinfo_jiage_x.setTextColor(ColorUtil.formtColor("#D92121"));
                shopinfo_jiage_x_yang.setTextColor(ColorUtil.formtColor("#D92121"));
                shopinfo_jiage_x.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30 + 0);
                description_title_txt.setVisibility(View.VISIBLE);
                description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                description.setTextColor(ColorUtil.formtColor("#FF333333"));
                pinlun_layout.setBackgroundResource(R.color.white);
                // Review block gets a 10dp top margin and 10dp side padding on a white background
                // in this style.
                LinearLayout.LayoutParams reLayoutParams_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                reLayoutParams_1.setMargins(0, ScreenTools.instance(this).dip2px(10), 0, 0);
                pinlun_layout.setLayoutParams(reLayoutParams_1);
                pinlun_layout.setPadding(ScreenTools.instance(this).dip2px(10), 0, ScreenTools.instance(this).dip2px(10), 0);
                // Places the copy button to the right of the description title and below the
                // description text, with a 5dp left margin.
                RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                layoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.description_title_txt);
                layoutParams.addRule(RelativeLayout.BELOW, R.id.description);
                layoutParams.setMargins(ScreenTools.instance(this).dip2px(5), 0, 0, 0);

                copy_bu.setLayoutParams(layoutParams);
                copy_bu.setPadding(0, ScreenTools.instance(this).dip2px(5), 0, ScreenTools.instance(this).dip2px(5));
                copy_bu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
                sale_num_layout.setVisibility(View.VISIBLE);
                volume.setVisibility(View.GONE);
                // Puts the goods name block under the upgrade row with a 10dp gap.
                RelativeLayout.LayoutParams reLayoutParams_2 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,
                        RelativeLayout.LayoutParams.WRAP_CONTENT);
                reLayoutParams_2.addRule(RelativeLayout.BELOW, R.id.rl_shengji);
                reLayoutParams_2.setMargins(0, ScreenTools.instance(this).dip2px(10), 0, 0);
                goods_name_layout.setLayoutParams(reLayoutParams_2);
                RelativeLayout.LayoutParams reLayoutParams_3 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                volume.setLayoutParams(reLayoutParams_3);
                // The coupon block gets a fixed 70dp height under the goods name, with 10dp above
                // and below.
                RelativeLayout.LayoutParams reLayoutParams_4 = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, ScreenTools.instance(this).dip2px(70));
                reLayoutParams_4.setMargins(0, ScreenTools.instance(this).dip2px(10), 0, ScreenTools.instance(this).dip2px(10));
                reLayoutParams_4.addRule(RelativeLayout.BELOW, R.id.goods_name_layout);
                ongetyhqlayout.setLayoutParams(reLayoutParams_4);

            } else {
                youhuaquan_layout_1.setVisibility(View.GONE);
                youhuaquan_layout.setVisibility(View.VISIBLE);
                shengjizhuan_icon_img.setVisibility(View.GONE);
                rl_shengji.setBackgroundResource(R.drawable.shopinfo_shengji_bg);
                shengjizhuan.setTextColor(ColorUtil.formtColor("#FF0036"));
                shengjizhuan_zhuan.setTextColor(ColorUtil.formtColor("#FF0036"));

                righ_row_shengji.setVisibility(View.GONE);
                // Upgrade badge aligned right and centred vertically in its row, with a 5dp right
                // margin and a bordered background.
                RelativeLayout.LayoutParams reLayoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
                reLayoutParams.setMargins(0, 0, ScreenTools.instance(this).dip2px(5), 0);
                reLayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                reLayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                shegnjiyunyingshang.setLayoutParams(reLayoutParams);
                shegnjiyunyingshang.setPadding(ScreenTools.instance(this).dip2px(10), ScreenTools.instance(this).dip2px(3), ScreenTools.instance(this).dip2px(10), ScreenTools.instance(this).dip2px(3));
                shegnjiyunyingshang.setTextColor(ColorUtil.formtColor("#FF0036"));
                shegnjiyunyingshang.setBackgroundResource(R.drawable.border_color_6);

                // Earnings badge is 22dp tall, pinned right and centred in its row.
                RelativeLayout.LayoutParams reLayoutParams_yujishuouyi = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ScreenTools.instance(this).dip2px(22));
                reLayoutParams_yujishuouyi.setMargins(0, 0, ScreenTools.instance(this).dip2px(5), 0);
                reLayoutParams_yujishuouyi.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                reLayoutParams_yujishuouyi.addRule(RelativeLayout.CENTER_VERTICAL);
                yugushouyi_layout.setLayoutParams(reLayoutParams_yujishuouyi);
                yugushouyi_layout.setBackgroundResource(R.drawable.border_color_5);
                yujishouyi.setTextColor(ColorUtil.formtColor("#FF0036"));


                description_title_txt.setVisibility(View.GONE);
                description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
                pinlun_layout.setBackgroundResource(R.drawable.shopinfo_tuijian_bg);
                left_row_layout.setBackgroundResource(0);
                yujishouyi_layout_bg.setBackgroundResource(0);
                sale_num_layout.setVisibility(View.GONE);
                volume.setVisibility(View.VISIBLE);
                quanhou_tishi_txt.setVisibility(View.GONE);
                LinearLayout.LayoutParams reLayoutParams_1 = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
                reLayoutParams_1.setMargins(0, 10, 0, 0);
                shopinfo_jiage_y.setLayoutParams(reLayoutParams_1);
            }
        }

        // Bottom bar styling applies in every style: two buttons of equal weight, 10dp from the
        // outer edges and 5dp from top and bottom.
        share_layout.setBackgroundResource(R.drawable.shopdetail_down_left);
        purchase_btn.setBackgroundResource(R.drawable.shopdetail_down_right);
        LinearLayout.LayoutParams reLayoutParams_layout_left = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        reLayoutParams_layout_left.setMargins(ScreenTools.instance(this).dip2px(10), ScreenTools.instance(this).dip2px(5), 0, ScreenTools.instance(this).dip2px(5));
        reLayoutParams_layout_left.weight = 1;
        share_layout.setLayoutParams(reLayoutParams_layout_left);

        LinearLayout.LayoutParams reLayoutParams_layout = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
        reLayoutParams_layout.setMargins(0, ScreenTools.instance(this).dip2px(5), ScreenTools.instance(this).dip2px(10), ScreenTools.instance(this).dip2px(5));
        reLayoutParams_layout.weight = 1;
        purchase_btn.setLayoutParams(reLayoutParams_layout);

        new_share_zhuan_layout.setVisibility(View.VISIBLE);
        share_zhuan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
        zigou_zhuan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);

        // A null page config makes the get throw; the catch leaves "" so the bar falls back to the
        // single-amount layout.
        String buy_button_type = "";
        try {
            buy_button_type = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("BUY_BUTTON_TYPE"));
        } catch (Exception e) {

        }
        // Only types "2" and "3" show two amounts joined by a plus sign; every other type hides
        // the plus sign and the second amount, and initGoodsData fills the first one.
        if (!"2".equals(buy_button_type) && !"3".equals(buy_button_type)) {
            if ("4".equals(buy_button_type)) {
                momeny_jia.setVisibility(View.GONE);
                momeny_txt_2_yang.setVisibility(View.GONE);
                momeny_txt_2.setVisibility(View.GONE);
            } else {
                momeny_jia.setVisibility(View.GONE);
                momeny_txt_2_yang.setVisibility(View.GONE);
                momeny_txt_2.setVisibility(View.GONE);
            }
        }

        if (AppApplication.SHOPINFO_PAGE_CONFIG != null) {
            // Unless GOODS_DETAIL is "1", the expandable detail section and its title are hidden,
            // so the WebView can never be opened.
            if (!"1".equals(String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GOODS_DETAIL")))) {
                tv_detail_more_layout.setVisibility(View.GONE);
                goods_details_title_layout.setVisibility(View.GONE);
            }
        }

    }

    private void initWebViewSettings() {
        // JavaScript must stay enabled because hideTitle is run through a javascript: URL; file
        // access is turned off while DOM storage, app cache and multiple windows are allowed.
        WebSettings ws = shopdetailsfragment_webveiw.getSettings();
        ws.setJavaScriptEnabled(true);
        ws.setJavaScriptCanOpenWindowsAutomatically(true);
        ws.setAllowFileAccess(false);
        ws.setLayoutAlgorithm(WebSettings.LayoutAlgorithm.NARROW_COLUMNS);
        ws.setSupportZoom(false);
        ws.setBuiltInZoomControls(false);
        ws.setUseWideViewPort(true);
        ws.setSupportMultipleWindows(true);
        ws.setAppCacheEnabled(true);
        ws.setDomStorageEnabled(true);
        ws.setGeolocationEnabled(true);
        ws.setAppCacheMaxSize(Long.MAX_VALUE);
        ws.setMediaPlaybackRequiresUserGesture(false);
        ws.setCacheMode(WebSettings.LOAD_DEFAULT); // load online by default
        ws.setLoadWithOverviewMode(true);
        ws.setSavePassword(true);
        ws.setSaveFormData(true);

        shopdetailsfragment_webveiw.requestFocus();

        shopdetailsfragment_webveiw.setWebViewClient(new WebViewClient() {
            @Override
            public boolean shouldOverrideUrlLoading(WebView view, String str) {
                if (str.contains("http://") || str.contains("https://")) {
                    //加载的url可以在这里做过滤处理
                    return super.shouldOverrideUrlLoading(view, str);
                }
                return true;
            }

            @Override
            public void onReceivedError(WebView view, int errorCode, String description, String failingUrl) {
            }
        });

        shopdetailsfragment_webveiw.setWebChromeClient(new WebChromeClient() {
            @Override
            public void onProgressChanged(WebView view, int newProgress) {
                super.onProgressChanged(view, newProgress);
            }
        });
    }

    @RequiresApi(api = Build.VERSION_CODES.O)
    private void preloadImg() {
        // Builds the share poster URL from the product fields, the short link and the stored
        // USERID, then preloads it through Glide with a 10 s timeout and RESOURCE disk caching;
        // only runs once a short link exists because the URL carries it.
        if (shareGoods != null) {
            String tkl = shortURL;
            String origin_id = String.valueOf(shareGoods.get("origin_id"));
            String title = String.valueOf(shareGoods.get("title"));
            String picurl = String.valueOf(shareGoods.get("thumb"));
            String quanhou_jiage = String.valueOf(shareGoods.get("coupon_money"));
            String coupon_price = String.valueOf(shareGoods.get("coupon_price"));
            String origin_price = String.valueOf(shareGoods.get("origin_price"));
            String xiaoliang = "";

            // Sales count tries volume as an integer, then sales_num, then "0"; e.g. volume "1200"
            // gives "1200", while volume "12.5" or missing falls through to sales_num.
            try {
                xiaoliang = String.valueOf(Integer.valueOf(String.valueOf(goodInfo.get("volume"))));
            } catch (Exception e) {
                try {
                    xiaoliang = String.valueOf(Integer.valueOf(String.valueOf(goodInfo.get("sales_num"))));
                } catch (Exception ee) {
                    xiaoliang = "0";
                }

            }
            String shareDiscount = String.valueOf(SharedPreferencesUtils.get(this, "USERID", ""));
            String type = String.valueOf(shareGoods.get("type"));
            String url = GoodService.getInstance(this).getShareIamge(origin_id, tkl, type, title, picurl, quanhou_jiage, coupon_price, origin_price, shareDiscount, "", xiaoliang);
            Log.i("AAA", url);
            RequestOptions mOptions = new RequestOptions();
            mOptions.timeout(10000);
            RequestBuilder mBuilder = Glide.with(this)
                    .applyDefaultRequestOptions(mOptions)
                    .load(url)
                    .diskCacheStrategy(DiskCacheStrategy.RESOURCE);
            mBuilder.preload();
        }
    }

    private void initData() {
        // Everything below reads this map; the "shop" lookup is guarded, but
        // initGoodsData(HashMap) later reads it without a check.
        goodInfo = (HashMap) getIntent().getSerializableExtra("good");
        try {
            HashMap shop = (HashMap) goodInfo.get("shop");
            if (shop != null) {
                shopId = String.valueOf(shop.get("id"));
                shopName = String.valueOf(shop.get("title"));
            }
        } catch (Exception e) {
        }


        // Shop row: with a shop id it is shown with its name; with only a name it is shown but the
        // "go to shop" button is made INVISIBLE (keeping its space); with neither it is removed.
        if (!TextUtils.isEmpty(shopId) && !"null".equals(shopId)) {
            shopName_layout.setVisibility(View.VISIBLE);
            if (!TextUtils.isEmpty(shopName) && !"null".equals(shopName)) {
                shopName_txt.setText(shopName);
                shopName_txt.setTag(shopUrl);
            }
        } else {
            if (!TextUtils.isEmpty(shopName) && !"null".equals(shopName)) {
                shopName_layout.setVisibility(View.VISIBLE);
                shopName_txt.setText(shopName);
                gotoShop.setVisibility(View.INVISIBLE);
            } else {
                shopName_layout.setVisibility(View.GONE);
            }
        }

        // initGoodsData(HashMap) must come before initGoodsData() because it sets
        // shoptuijianfrafment_layout and commission_rate, which the second call and the later
        // collection request use.
        initTab();
        initView();
        initGoodsData(goodInfo);
        initGoodsData();
    }

    private void initBobao(String id) {
        // The broadcast fragment is optional in the layout; when present it receives the product
        // id.
        ShopbuyDanmuFragment bobaoFragment = (ShopbuyDanmuFragment) getSupportFragmentManager().findFragmentById(R.id.goods_bobao_fragment);
        if (bobaoFragment != null) {
            bobaoFragment.initData(id);
        }
    }


    /**
     * 438 特殊处理
     */
    private void dingzhi_438(HashMap goodInfo) {

        // Shows the split "buy return / platform subsidy" badge instead of the single earnings
        // badge when BIZID is 438 or BUTIE_CONFIG parses to a non-zero number; a missing or
        // non-numeric BUTIE_CONFIG counts as 0.
        int show_butieConfig = 0;
        try {
            show_butieConfig = Integer.valueOf(String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("BUTIE_CONFIG")));
        } catch (Exception e) {

        }

        if (Url.getInstance().BIZID != 438) {
            if (show_butieConfig == 0) {
                return;
            }
        }

        yugushouyi_layout_new.setVisibility(View.VISIBLE);
        yugushouyi_layout.setVisibility(View.GONE);
        if (goodInfo != null) {
            String gm_commission_money = String.valueOf(goodInfo.get("gm_commission_money"));
            String bt_commission_money = String.valueOf(goodInfo.get("bt_commission_money"));
            // Both amounts must be present; a missing key prints as "null" and stops the badge
            // from being filled.
            if (TextUtils.isEmpty(gm_commission_money) || "null".equals(gm_commission_money) || TextUtils.isEmpty(bt_commission_money) || "null".equals(bt_commission_money)) {
                return;
            }
            LinearLayout yugushouyi_layout_new = findViewById(R.id.yugushouyi_layout_new);
            LinearLayout pingtai_fan_layout = findViewById(R.id.pingtai_fan_layout);

            int gmcolor, ptbtColor, gmTextColor, ptbtTextColor;

            // For BIZID 438 the colours are fixed; otherwise the backgrounds and text colours come
            // from GMF_BGCOLOR, PTBT_BGCOLOR, GMF_FONTCOLOR and PTBT_FONTCOLOR in the page config.
            if (Url.getInstance().BIZID == 438) {
                gmcolor = ColorUtil.formtColor("#FF301C");
                ptbtColor = ColorUtil.formtColor("#333333");
            } else {
                gmcolor = ColorUtil.formtColor(String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GMF_BGCOLOR")));
                ptbtColor = ColorUtil.formtColor(String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("PTBT_BGCOLOR")));
            }

            if (Url.getInstance().BIZID == 438) {
                gmTextColor = ColorUtil.formtColor("#ffffff");
            } else {
                gmTextColor = ColorUtil.formtColor(String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GMF_FONTCOLOR")));
            }
            if (Url.getInstance().BIZID == 438) {
                ptbtTextColor = ColorUtil.formtColor("#ffffff");
            } else {
                ptbtTextColor = ColorUtil.formtColor(String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("PTBT_FONTCOLOR")));
            }

            // Radius is 16dp; the two equal colours make the gradient a solid fill, and the eight
            // radii (x,y pairs for four corners) round every corner.
            int radius = ScreenTools.instance(this).dip2px(16);
            int[] colors = {gmcolor, gmcolor};
            yugushouyi_layout_new.setBackground(AutoCreateView.CreateGradientDrawable(colors, new float[]{radius, radius, radius, radius, radius, radius, radius, radius}));
            // The subsidy half is the pintaibu_bg image, centre-cropped, with only its right
            // corners rounded by radius / 2 - 1 pixels; at a density of 3, radius is 48 and the
            // corners get 23.
            RoundedCornersTransformation roundedCornersTransformation = new RoundedCornersTransformation(radius / 2 - 1, 0, RoundedCornersTransformation.CornerType.TOP_RIGHT);
            RoundedCornersTransformation roundedCornersTransformation1 = new RoundedCornersTransformation(radius / 2 - 1, 0, RoundedCornersTransformation.CornerType.BOTTOM_RIGHT);
            MultiTransformation multi = new MultiTransformation(new CenterCrop(), roundedCornersTransformation, roundedCornersTransformation1);
            Glide.with(this).load(R.drawable.pintaibu_bg).apply(RequestOptions.bitmapTransform(multi)).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // SRC_IN keeps the image's shape and replaces its colour with ptbtColor, so
                    // the same image serves any configured colour.
                    resource.setColorFilter(new PorterDuffColorFilter(ptbtColor, PorterDuff.Mode.SRC_IN));
                    pingtai_fan_layout.setBackground(resource);
                }
            });

            TextView gm_fan_txt = findViewById(R.id.buy_fan_txt);
            TextView pt_fan_txt = findViewById(R.id.pingtai_fan_txt);
            buy_fan.setTextColor(gmTextColor);
            gm_fan_txt.setTextColor(gmTextColor);
            gm_fan_txt.setText("购买返");
            pingtai_fan.setTextColor(ptbtTextColor);
            pt_fan_txt.setTextColor(ptbtTextColor);
            pt_fan_txt.setText("平台补贴");
            // Amounts are shown as received, prefixed with ¥ and not reformatted.
            buy_fan.setText("¥" + gm_commission_money);
            pingtai_fan.setText("¥" + bt_commission_money);
        }
    }

    /**
     * 商品推荐
     */
    private RecommendGoodsFrafment recommendGoodsFrafment;

    private void initGoodsData(HashMap data) {

        // Passes goodInfo rather than data; both refer to the same map because initData calls this
        // method with goodInfo.
        dingzhi_438(goodInfo);

        this.shareGoods = data;
        String origin_id = String.valueOf(goodInfo.get("origin_id"));

        // The recommendation fragment is taken from the layout and must be there; it is loaded for
        // this product with type "21".
        recommendGoodsFrafment = (RecommendGoodsFrafment) getSupportFragmentManager().findFragmentById(R.id.recommendgoodsfrafment_layout);
        recommendGoodsFrafment.initData(origin_id, "21");

        shoptuijianfrafment_layout = (ShopTuijianFrafment) getSupportFragmentManager().findFragmentById(R.id.shoptuijianfrafment_layout);
        if (TextUtils.isEmpty(commission_rate) || "null".equals(commission_rate)) {
            commission_rate = String.valueOf(data.get("commission_rate"));
        }
        // Banner images come from small_images; a null or wrongly typed value is caught, and an
        // empty result falls back to the single thumb.
        ArrayList banner_images = new ArrayList();
        try {
            ArrayList<String> small_images = (ArrayList<String>) data.get("small_images");
            banner_images.addAll(small_images);
        } catch (Exception e) {

        }
        if (banner_images.size() == 0) {
            try {
                banner_images.add(String.valueOf(data.get("thumb")));
            } catch (Exception e) {

            }
        }


        initBarnerData(banner_images);


        // Parsed as a double so both "21" and "21.0" work, then truncated to an int; a missing or
        // non-numeric type throws here, since nothing catches it.
        double type = Double.valueOf(String.valueOf(data.get("type")));
        switch ((int) type) {
            //淘宝
            case 11:
                good_from_logo.setBackgroundResource(R.mipmap.taobao_icon);
                shopLogo.setBackgroundResource(R.mipmap.taobao_icon);
                form_shop_icon_img.setBackgroundResource(R.mipmap.tb_shop_iocn);
                break;
            case 12:
                good_from_logo.setBackgroundResource(R.mipmap.tianmao_icon);
                shopLogo.setBackgroundResource(R.mipmap.tianmao_icon);
                form_shop_icon_img.setBackgroundResource(R.mipmap.tm_shop_iocn);
                break;
            // Only type 21 loads the large shop logo through Glide; the other types set fixed
            // icons as backgrounds.
            case 21:
                good_from_logo.setBackgroundResource(R.mipmap.jidong_icon);
                form_shop_icon_img.setBackgroundResource(R.mipmap.jd_shop_iocn);

                // The later transform call sets the final chain: centre crop, then 12dp rounded
                // corners, loaded at 58dp square.
                RequestOptions options = RequestOptions
                        .bitmapTransform(new RoundedCorners(ScreenTools.instance(this).dip2px(12)))
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)
                        .skipMemoryCache(false);

                options = options.transform(new CenterCrop(), new RoundedCorners(ScreenTools.instance(this).dip2px(12)));
                int logWHIcon = ScreenTools.instance(this).dip2px(58);

                String shop_logo = "";
                if (AppApplication.SHOPINFO_PAGE_CONFIG != null) {
                    shop_logo = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("SHOP_LOGO"));
                }
                // SHOP_LOGO "1" shows the logo as a plain background; anything else draws it
                // through Glide with the cropped, rounded options.
                if ("1".equals(shop_logo)) {
                    shopLogo.setBackgroundResource(R.mipmap.jd_logo_icon);
                } else {
                    Glide.with(this).load(R.mipmap.jd_logo_icon)
                            .override(logWHIcon, logWHIcon)
                            .apply(options)
                            .fallback(R.mipmap.jd_logo_icon)
                            .error(R.mipmap.jd_logo_icon)
                            .skipMemoryCache(true).into(shopLogo);
                }
                break;
            case 31:
                good_from_logo.setBackgroundResource(R.mipmap.pinduoduo_icon);
                shopLogo.setBackgroundResource(R.mipmap.pinduoduo_icon);
                form_shop_icon_img.setBackgroundResource(R.mipmap.pdd_shop_iocn);
                break;
            default:
                good_from_logo.setBackgroundResource(R.mipmap.taobao_icon);
                shopLogo.setBackgroundResource(R.mipmap.taobao_icon);
                break;
        }

        String xiaoliang = "";

        try {
            xiaoliang = String.valueOf(data.get("volume") != null ? data.get("volume") : data.get("sales_num") != null ? data.get("sales_num") : "0");
        } catch (Exception e) {
            try {
                xiaoliang = String.valueOf(data.get("sales_num"));
            } catch (Exception ee) {
                xiaoliang = "0";
            }
        }

        // Default style shows the count with a "bought" suffix in volume; style "2" shows the bare
        // count in sale_num_txt, and setPageConfigView decides which is visible.
        volume.setText(xiaoliang + "人已购买");
        sale_num_txt.setText(xiaoliang);

        shopinfo_jiage_x.setText(String.valueOf(data.get("coupon_price")));

        String zk_final_price = "";

        try {
            zk_final_price = String.valueOf(data.get("zk_final_price"));
        } catch (Exception e) {
            try {
                zk_final_price = String.valueOf(data.get("zk_final_price"));
            } catch (Exception ee) {
                zk_final_price = "0";
            }
        }

        // Original price is shown with a strike-through under the coupon price.
        shopinfo_jiage_y.setText("￥" + zk_final_price);
        shopinfo_jiage_y.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

        // Both earnings views get the same text; setPageConfigView decides which one the user
        // sees.
        yujishouyi.setText("预估收益￥" + data.get("commission_money"));
        yujishouyi_gone.setText("预估收益￥" + data.get("commission_money"));

        String couponMoney = String.valueOf(data.get("coupon_money"));

        if (AppApplication.SHOPINFO_PAGE_CONFIG != null) {
            String goodsDetailStyle = "";
            try {
                goodsDetailStyle = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GOODS_DETAIL_STYLE"));
            } catch (Exception e) {

            }
            if ("2".equals(goodsDetailStyle)) {
            } else {
            }


            String buy_button_type = "";

            try {
                buy_button_type = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("BUY_BUTTON_TYPE"));

            } catch (Exception e) {

            }

            // Button amounts by BUY_BUTTON_TYPE: "2" shows commission then coupon, "3" coupon then
            // commission, "4" their sum on its own, anything else commission alone.
            if ("2".equals(buy_button_type)) {
                momeny_txt_1.setText(String.valueOf(data.get("commission_money")));
                momeny_txt_2.setText(String.valueOf(couponMoney));

            } else if ("3".equals(buy_button_type)) {
                momeny_txt_1.setText(String.valueOf(couponMoney));
                momeny_txt_2.setText(String.valueOf(data.get("commission_money")));

            } else if ("4".equals(buy_button_type)) {
                // Sum for type "4": unparsable values count as 0, so coupon "5" plus commission
                // "1.23" gives 6.23, passed through PriceUtils.keepTwo, while a coupon of "null"
                // leaves just 1.23.
                float quan = 0;
                float fan = 0f;
                try {
                    quan = Float.valueOf(String.valueOf(couponMoney));
                } catch (Exception e) {

                }
                try {
                    fan = Float.valueOf(String.valueOf(data.get("commission_money")));
                } catch (Exception e) {

                }
                momeny_txt_1.setText(PriceUtils.keepTwo(String.valueOf(quan + fan)));
                momeny_jia.setVisibility(View.GONE);
                momeny_txt_2_yang.setVisibility(View.GONE);
                momeny_txt_2.setVisibility(View.GONE);

            } else {
                momeny_txt_1.setText(String.valueOf(data.get("commission_money")));
                momeny_jia.setVisibility(View.GONE);
                momeny_txt_2_yang.setVisibility(View.GONE);
                momeny_txt_2.setVisibility(View.GONE);
            }
            // With a page config the button label comes from buy_button_text; without one it reads
            // the coupon amount after a coupon prefix.
            zigou_zhuan.setText(String.valueOf(data.get("buy_button_text")));
        } else {
            zigou_zhuan.setText("领券￥" + couponMoney);

        }

        // A coupon counts as present unless its text is exactly "0", "0.0", "0.00", "null" or
        // empty; "0.5" counts, and so would "0.000", since only these spellings are excluded.
        if (!"0.0".equals(couponMoney) && !"0".equals(couponMoney) && !"0.00".equals(couponMoney) && !"null".equals(couponMoney) && !TextUtils.isEmpty(couponMoney)) {
            HAVEQUAN = true;
            ongetyhqlayout.setVisibility(View.VISIBLE);
            shopinfo_yhq_num.setText(couponMoney);
            shopinfo_yhq_num_1.setText(couponMoney);
            // A configured background URL replaces the coupon block's default drawable once Glide
            // delivers it; load errors fall back to shopinfo_yhq.
            if (TextUtils.isEmpty(AppApplication.GOODINFOLINGQUANBG)) {
                ongetyhqlayout.setBackgroundResource(R.drawable.shopinfo_yhq);
            } else {
                Glide.with(this).load(AppApplication.GOODINFOLINGQUANBG).skipMemoryCache(true)
                        .error(R.drawable.shopinfo_yhq)
                        .fallback(R.drawable.shopinfo_yhq).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        ongetyhqlayout.setBackground(resource);
                    }
                });
            }

        } else {
            // No coupon: forces the default coupon block even in style "2", shows a "no coupon"
            // text, hides dates and all button amounts, and relabels the button as a plain order
            // button.
            HAVEQUAN = false;

            youhuaquan_layout_1.setVisibility(View.GONE);
            youhuaquan_layout.setVisibility(View.VISIBLE);
            ongetyhqlayout.setVisibility(View.VISIBLE);

            String goodsDetailStyle = "";
            try {
                goodsDetailStyle = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GOODS_DETAIL_STYLE"));
            } catch (Exception e) {

            }
            if ("2".equals(goodsDetailStyle)) {
                shopinfo_yhq_num.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21 + 0);
                shopinfo_yhq_num.setVisibility(View.VISIBLE);
            }
            shopinfo_yhq_num.setText("暂无优惠券");
            ongetyhqlayout.setBackground(ImageUtils.getGoodNoquanBg(this, R.drawable.shopinfo_yhq));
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
        }

        String coupon_start_at = String.valueOf(data.get("coupon_start_at"));

        // Dates have every "-" replaced by ".", so a value like YYYY-MM-DD becomes YYYY.MM.DD, and
        // the two dates are joined with "-" after a label.
        if (!TextUtils.isEmpty(coupon_start_at) && !"null".equals(coupon_start_at)) {
            String coupon_start_at_cahged = "";
            try {
                coupon_start_at_cahged = String.valueOf(data.get("coupon_start_at")).replaceAll("-", ".");
            } catch (Exception e) {

            }
            String coupon_end_at_cahged = "";
            try {
                coupon_end_at_cahged = String.valueOf(data.get("coupon_end_at")).replaceAll("-",
                        ".");
            } catch (Exception e) {

            }
            if (!TextUtils.isEmpty(coupon_start_at_cahged) && !TextUtils.isEmpty(coupon_end_at_cahged)) {
                coupon_at_time.setText("使用期限：" + coupon_start_at_cahged + "-" + coupon_end_at_cahged);
                coupon_at_time_1.setText("使用时间：" + coupon_start_at_cahged + "-" + coupon_end_at_cahged);
            }
        } else {
            coupon_at_time.setText("");
            coupon_at_time_1.setText("");
        }

        des = String.valueOf(data.get("description"));
        // Missing description hides the whole review block, the copy button and the title, leaving
        // a placeholder text.
        if (TextUtils.isEmpty(des) || "null".equals(des)) {
            description.setText(Html.fromHtml("暂无商品描述"));
            pinlun_layout.setVisibility(View.GONE);
            copy_bu.setVisibility(View.GONE);
            description_title_txt.setVisibility(View.GONE);
        } else {
            description.setVisibility(View.VISIBLE);
            String descHtmlLable;
            if (AppApplication.SHOPINFO_PAGE_CONFIG != null) {
                String goodsDetailStyle = "";
                try {
                    goodsDetailStyle = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GOODS_DETAIL_STYLE"));
                } catch (Exception e) {

                }
                // Style "2" shows the description as is; otherwise it is wrapped with an inline
                // image and a red label. The img src is a drawable resource id written as a
                // number, which the ImageGetter below parses back into an int.
                if ("2".equals(goodsDetailStyle)) {
                    descHtmlLable = des;
                } else {
                    descHtmlLable = "<div><img src='" + R.mipmap.tuijianliyou + "'><span style='color:#ff0000'><big>推荐理由:</big></span>" + des + "</div>";
                }
            } else {
                descHtmlLable = "<div><img src='" + R.mipmap.tuijianliyou + "'><span style='color:#ff0000'><big>推荐理由:</big></span>" + des + "</div>";
            }

            description.setText(Html.fromHtml(descHtmlLable, new Html.ImageGetter() {
                @SuppressLint("NewApi")
                @Override
                public Drawable getDrawable(String source) {
                    // Every img src in the HTML is treated as a resource id; the drawable is sized
                    // 15dp by 14dp and its top set to -5 px so it sits higher against the text.
                    try {
                        int id = Integer.parseInt(source);
                        //根据id从资源文件中获取图片对象
                        Drawable d = ShopJingDongInfoactivity.this.getResources().getDrawable(id, null);
                        d.setBounds(0, -5, ScreenTools.instance(ShopJingDongInfoactivity.this).dip2px(15), ScreenTools.instance(ShopJingDongInfoactivity.this).dip2px(14));
                        return d;
                    } catch (Exception e) {
                        return null;
                    }
                }
            }, null));
            copy_bu.setVisibility(View.VISIBLE);
        }
        // Picks the platform icon by type, falling back to taobao_icon, and embeds its resource id
        // in an img tag ahead of the title so the same getter can load it at 17dp square.
        int id = R.mipmap.taobao_icon;
        switch ((int) type) {
            case 11:
                id = R.mipmap.taobao_icon;
                break;
            case 12:
                id = R.mipmap.tianmao_icon;
                break;
            case 21:
                id = R.mipmap.jidong_icon;
                break;
            case 31:
                id = R.mipmap.pinduoduo_icon;
                break;
        }
        String html = "<img src='" + id + "'>" + "  " + TextUtils.htmlEncode(String.valueOf(data.get("title")));
        goodName.setText(Html.fromHtml(html, new Html.ImageGetter() {
            @SuppressLint("NewApi")
            @Override
            public Drawable getDrawable(String source) {
                int id = Integer.parseInt(source);
                //根据id从资源文件中获取图片对象
                Drawable d = ShopJingDongInfoactivity.this.getResources().getDrawable(id, null);
                d.setBounds(0, 0, ScreenTools.instance(ShopJingDongInfoactivity.this).dip2px(17), ScreenTools.instance(ShopJingDongInfoactivity.this).dip2px(17));
                return d;
            }
        }, null));
        // Long press copies the plain title and shows a toast; returning false leaves the
        // long-click unconsumed.
        goodName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View v) {
                String string = String.valueOf(data.get("title"));
                ClipboardManager clipboardManager = (ClipboardManager) getSystemService(CLIPBOARD_SERVICE);
                ClipData clipData = ClipData.newPlainText("text", string);
                clipboardManager.setPrimaryClip(clipData);
                ToastUtils.showCenter(getApplicationContext(), "复制了标题");
                return false;
            }
        });


        // Sets the upgrade texts from data; showShengjizhuang then sets them again from goodInfo,
        // the same map, and decides whether the row is visible.
        String level_name = String.valueOf(data.get("level_name"));
        shengjizhuan.setText("现在升级" + level_name + "，最高获得￥");
        shengjizhuan_zhuan.setText(String.valueOf(data.get("level_commission_money")));

        if (AppApplication.SHOPINFO_PAGE_CONFIG != null) {
            String goodsDetailStyle = "";
            try {
                goodsDetailStyle = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GOODS_DETAIL_STYLE"));
            } catch (Exception e) {

            }
            // With a page config the share amount and label go to separate views; without one they
            // share a single text.
            if ("2".equals(goodsDetailStyle)) {
                share_zhuan_new.setText(String.valueOf(data.get("commission_money")));
                share_zhuan.setText("分享赚");
            } else {
                share_zhuan_new.setText(String.valueOf(data.get("commission_money")));
                share_zhuan.setText("分享赚");
            }
        } else {
            share_zhuan.setText("分享赚￥" + data.get("commission_money"));
        }
        showShengjizhuang(level_name);
    }

    /**
     * 显示升级赚
     */
    private void showShengjizhuang(String level_name) {
        // The upgrade row is shown only when level_commission_money parses to non-zero, level_name
        // is non-empty and IS_LEVEL_COMMISSION is "1"; e.g. "3.50" with a level name and config
        // "1" shows it, "0" or unparsable hides it.
        if (goodInfo == null) {
            return;
        }
        String level_commission_money = String.valueOf(goodInfo.get("level_commission_money"));
        String commissionMoney = String.valueOf(goodInfo.get("commission_money"));
        double t_level_commission_money = 0d;
        try {
            t_level_commission_money = Double.valueOf(level_commission_money);
        } catch (Exception e) {
        }
        String IS_LEVEL_COMMISSION = "1";
        // A null page config keeps the default "1"; a config without the key yields "null" and
        // hides the row.
        try {
            IS_LEVEL_COMMISSION = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("IS_LEVEL_COMMISSION"));
        } catch (Exception e) {
        }
        if (t_level_commission_money == 0 || TextUtils.isEmpty(level_name)
                || !"1".equals(IS_LEVEL_COMMISSION)) {
            rl_shengji.setVisibility(View.GONE);
        } else {
            rl_shengji.setVisibility(View.VISIBLE);
        }
        shengjizhuan.setText("现在升级" + level_name + "，最高获得￥");
        shengjizhuan_zhuan.setText(level_commission_money);
    }

    @OnClick(R.id.colletion_layout)
    public void _colletion_layout() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // Not logged in (empty TOKEN) opens the login chooser; otherwise toggles collection with
        // op "1".
        String token = String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", ""));
        if (TextUtils.isEmpty(token)) {
            Intent intent = new Intent(this, MyLoginSelectActivity.class);
            startActivity(intent);
        } else {
            collentionGoods("1");
        }
    }

    @OnClick(R.id.back_1)
    public void gohome() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // Closes this page, then opens the first tab configured by BottonTabUtils, or
        // MainTabAcitivity with "gohome" set to "/home" when none is configured.
        finish();
        LinkedTreeMap item = BottonTabUtils.isOneTab();
        if (item != null) {
            ActivityManager.getInstance().startActivity(this, item);
        } else {
            Intent intent = new Intent(this, MainTabAcitivity.class);
            intent.putExtra("gohome", "/home");
            startActivity(intent);
        }
    }

    /**
     * 收藏取消收藏商品
     */
    private void collentionGoods(String op) {
        // Sends the product's collection request with op; skipped until commission_rate is known.
        // A successful reply carrying "data" is posted as message 3 to update the icon, and
        // failures are ignored.
        if (TextUtils.isEmpty(commission_rate) || "null".equals(commission_rate)) {
            return;
        }

        String id = String.valueOf(goodInfo.get("origin_id"));
        String coupon_money = String.valueOf(goodInfo.get("coupon_money"));
        String thumb = String.valueOf(goodInfo.get("thumb"));
        String volume = "";

        // Same fallback as in preloadImg: integer volume, then integer sales_num, then "0".
        try {
            volume = String.valueOf(Integer.valueOf(String.valueOf(goodInfo.get("volume"))));
        } catch (Exception e) {
            try {
                volume = String.valueOf(Integer.valueOf(String.valueOf(goodInfo.get("sales_num"))));
            } catch (Exception ee) {
                volume = "0";
            }
        }

        int fromType = 21;

        // Before the short link arrives the request carries the text "null" for it.
        String tkl = "null";
        if (!TextUtils.isEmpty(shortURL)) {
            tkl = shortURL;
        }
        String coupon_price = String.valueOf(goodInfo.get("coupon_price"));
        String origin_price = String.valueOf(goodInfo.get("origin_price"));
        String level3_commission_money = String.valueOf(goodInfo.get("level_commission_money"));
        String commission_money = String.valueOf(goodInfo.get("commission_money"));
        String title = String.valueOf(goodInfo.get("title"));
        try {

            // Type defaults to 21 when the product's type cannot be parsed.
            double type = Double.valueOf(String.valueOf(goodInfo.get("type")));
            fromType = (int) type;
        } catch (Exception e) {
            Log.e(TAG, "=============");
        }
        GoodService.getInstance(this).collection(id, commission_rate, op, coupon_money, thumb, volume, tkl, coupon_price, origin_price, level3_commission_money, commission_money, title, String.valueOf(fromType), new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap data) {

                if (data.get("data") != null) {
                    Message message = new Message();
                    message.obj = data.get("data");
                    message.what = 3;
                    handler.sendMessage(message);
                }
            }

            @Override
            public void fail(HashMap data) {
            }
        }, this));

    }


    @Override
    protected void onResume() {
        super.onResume();
        // Runs on every resume, including the return from the login screen, so the shop link is
        // fetched once a token exists.
        String token = String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", ""));
        if (!TextUtils.isEmpty(token)) {
            getShopLink();
        }

    }


    private void initView() {
        // Set after ButterKnife.bind, so this listener replaces the one bound to startApp; the
        // click still reaches startApp through onClick.
        purchase_btn.setOnClickListener(this);
        gotoTop_btn.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                try {
                    // NestedScrollView.fullScroll goes to the bottom only for FOCUS_DOWN; any
                    // other direction, including 0, goes to the top.
                    shopinfo_scrollView.fullScroll(0);
                    shopinfo_scrollView.fullScroll(0);
                } catch (Exception e) {
                    Log.i(TAG, "-------java.lang.IllegalArgumentException---------ShopJingDongInfoactivity.java:666--");
                }

            }
        });

        tv_detail_more_layout.setOnClickListener(view -> {
            // Toggle state lives in open_icon's tag. The first tap sees no tag, which prints as
            // "null", and takes the last branch: it shows the WebView and injects hideTitle. "0"
            // shows it again; "1" hides it, stores the scroll offset, sets the tag to "0" and
            // re-injects the script after 200 ms.
            String isOpen = String.valueOf(open_icon.getTag());
            if ("0".equals(isOpen)) {
                open_icon.setTag("1");
                shopdetailsfragment_webveiw.setVisibility(View.VISIBLE);
                tv_detail_more.setText("点击关闭");
                open_icon.setRotation(180);

            } else if ("1".equals(isOpen)) {
                open_icon.setTag("0");
                shopdetailsfragment_webveiw.setVisibility(View.GONE);
                tv_detail_more.setText("点击查看详情");
                open_icon.setRotation(0);
                scrolly = shopinfo_scrollView.getScrollY();
                handler.postDelayed(new Runnable() {
                    @Override
                    public void run() {
                        shopdetailsfragment_webveiw.loadUrl("javascript:" +
                                hideTitle);
                    }
                }, 200l);
            } else {
                open_icon.setTag("1");
                tv_detail_more.setText("点击关闭");
                open_icon.setRotation(180);
                shopdetailsfragment_webveiw.setVisibility(View.VISIBLE);
                shopdetailsfragment_webveiw.loadUrl("javascript:" +
                        hideTitle);
            }
        });

    }

    /**
     * Scroll offset recorded by the detail toggle when its tag is "1".
     */
    private int scrolly = 0;
    /**
     * 点击跳转到店铺商品页面
     */
    @OnClick(R.id.gotoShop)
    public void gotoShopGoods(View view) {
        // Opens the shop's goods list with the shop name and id, the whole product map as Gson
        // JSON and the product type as fromId.
        Intent intent = new Intent(this, ShopGoodsListActivity.class);
        intent.putExtra("shopName", shopName);
        intent.putExtra("obj", new Gson().toJson(goodInfo));
        intent.putExtra("shopId", shopId);
        if (goodInfo != null) {
            intent.putExtra("fromId", String.valueOf(goodInfo.get("type")));
        }
        startActivity(intent);
    }

    /**
     * 获取京东商品链接
     */
    private void initGoodsData() {
        // Starts the purchase-link request: getJdUri with the item id, the extras coupon_url
        // (empty if extras is not a map) and goods_link, whose reply arrives as message 2.
        if (goodInfo != null) {
            this.item_id = String.valueOf(goodInfo.get("origin_id"));
            String goods_link = String.valueOf(goodInfo.get("goods_link"));
            String union_url = "";

            try {
                union_url = String.valueOf(((HashMap) goodInfo.get("extras")).get("coupon_url"));
            } catch (Exception e) {
            }

            initBobao(item_id);
            // The detail page URL is JD_DETAIL with only the item id appended.
            shopdetailsfragment_webveiw.loadUrl(Url.getInstance().JD_DETAIL + item_id);//只传id

            GoodService.getInstance(this).getJdUri(item_id, union_url, goods_link, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                @Override
                public void success(HashMap data) {
                    HashMap jdDetailFinal = (HashMap) data.get("data");
                    Message message = new Message();
                    message.what = 2;
                    message.obj = jdDetailFinal;
                    handler.sendMessage(message);
                }

                @Override
                public void fail(HashMap data) {
                }
            }, this));


            // Scroll view fills the parent while the bottom bar slides up from the bottom of the
            // screen for 500 ms; after the same delay it is re-laid out above the bar so content
            // does not end under it.
            RelativeLayout.LayoutParams layoutParams = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
            shopinfo_scrollView.setLayoutParams(layoutParams);
            shopinfo_scrollView.setFillViewport(true);
            TranslateAnimation animationUp = new TranslateAnimation(0, 0, ScreenTools.instance(this).getScreenHeight(), shops_down_layout.getTranslationY());
            //设置动画的执行时间
            animationUp.setDuration(500);
            shops_down_layout.startAnimation(animationUp);
            shops_down_layout.setVisibility(View.VISIBLE);
            handler.postDelayed(new Runnable() {
                @Override
                public void run() {

                    try {
                        layoutParams.addRule(RelativeLayout.ABOVE, shops_down_layout.getId());
                        shopinfo_scrollView.setLayoutParams(layoutParams);
                    } catch (Exception e) {
                    }

                }
            }, 500);
        }
        if (shoptuijianfrafment_layout != null) {
            shoptuijianfrafment_layout.initData("11", "");
        }
    }


    @OnClick(R.id.shegnjiyunyingshang)
    public void shegnjiyunyingshang() {
        if (!ClickUtils.isFastClick()) {
            return;
        }
        // Opens the screen EquityUtils builds for this context.
        startActivity(EquityUtils.getEquityIntent(this));
    }

    @OnClick(R.id.purchase_btn)
    public void startApp() {
        // The purchase flow checks in order: a login token, a bound mobile number, then the short
        // link; each missing step sends the user to fix it instead.
        if (!ClickUtils.isFastClick()) {
            return;
        }
        String token = String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", ""));
        if (TextUtils.isEmpty(token)) {
            Intent intent = new Intent();
            intent.setClass(this, MyLoginSelectActivity.class);
            startActivity(intent);
        } else if (TextUtils.isEmpty(UserInfoUtils.getInstance(this).getMobile())) {
            ToastUtils.showCenter(this, "您还未绑定手机号，赶快去设置吧~");
            // Binding goes through JVerification when it reports itself usable and
            // PHONE_LOGIN_MODE is "1" or "2"; otherwise the mobile login screen opens in bind mode
            // with jumping disallowed.
            if (JVerificationInterface.checkVerifyEnable(this) && AppApplication.USER_CONFIG != null
                    && ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")) || "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) {
                JpushLoginUtils.getInstance(this).bindPhone_jpush("", UserInfoUtils.getInstance(this).getToken());
            } else {
                Intent mobile_intent = new Intent(this, MyLoginMobileActivity.class);
                mobile_intent.putExtra("isAllowJump", false);
                mobile_intent.putExtra("isBind", true);
                startActivity(mobile_intent);
            }
        } else {
            if (TextUtils.isEmpty(shortURL)) {
                ToastUtils.showCenter(this, "商品链接获取失败，请重新加载...");
            } else {
                // One dialog instance is created lazily and reused on later taps.
                if (gotoAppLoadingDialog == null) {
                    gotoAppLoadingDialog = new GotoAppLoadingDialog(this, R.style.dialogstyle);
                }
                String commission_money = "￥" + goodInfo.get("commission_money");
                String coupon_money = "￥" + goodInfo.get("coupon_money");
                String kesheng = String.valueOf(goodInfo.get("kesheng"));
                gotoAppLoadingDialog.setDialogViewVaule("正在跳转京东", commission_money, "领券", coupon_money, kesheng, R.mipmap.jd_logo_icon);
                gotoAppLoadingDialog.show();
                // KamiUtils decides whether the jump happens: code 0 dismisses the dialog and
                // opens the target through JumpApp with the link fields from message 2; any other
                // code only dismisses it. Both run through the handler so the dialog is touched on
                // the main thread.
                kamiUtils.changeReduceMonney(item_id, "21", new KamiUtils.CheckKamiLister() {
                    @Override
                    public void checkOverLister(int code) {
                        if (code == 0) {
                            handler.post(new Runnable() {
                                @Override
                                public void run() {
                                    gotoAppLoadingDialog.dismiss();
                                    JumpApp.getInstance(ShopJingDongInfoactivity.this).openApp(redirectType, "jump_jd", coupon_app_url, coupon_h5_url, xiaochengxuAppId, xiaochengxuPath);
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
    }

    private void getShopLink() {
        // Without a shop id there is nothing to look up. A missing or "null" shop_link, a
        // malformed reply or a failure all send message -1, which hides the shop button.
        if (TextUtils.isEmpty(shopId) || "null".equals(shopId)) {
            return;
        }
        GoodService.getInstance(this).getShopInfoFromId(shopId, "21", new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap data) {

                try {
                    HashMap map = (HashMap) data.get("data");
                    shopLinkUrl = String.valueOf(map.get("shop_link"));
                    if (TextUtils.isEmpty(shopLinkUrl) || "null".equals(shopLinkUrl)) {
                        handler.sendEmptyMessage(-1);
                    }
                } catch (Exception e) {
                    handler.sendEmptyMessage(-1);
                }
            }

            @Override
            public void fail(HashMap data) {
                handler.sendEmptyMessage(-1);
            }
        });
    }

    /**
     * 店铺主页跳转
     */
    @OnClick(R.id.shopName)
    public void gotoShop() {
        // Accepts a tap only if more than 1000 ms passed since the last accepted one; taps at 0 ms
        // and 800 ms open once, a third at 1200 ms is accepted again.
        final long now = System.currentTimeMillis();
        if (now - mLastClickTime > 1000) {
            mLastClickTime = now;
            String token = String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", ""));
            if (TextUtils.isEmpty(token)) {
                Intent intent = new Intent();
                intent.setClass(this, MyLoginSelectActivity.class);
                startActivity(intent);
                shopLinkUrl = "";
            } else {
                if (!TextUtils.isEmpty(shopLinkUrl) && !"null".equals(shopLinkUrl)) {
                    // A stored shop link opens through KaipuleUtils; without one a toast reports
                    // that the shop address could not be fetched.
                    KaipuleUtils.getInstance(this).openUrlToApp(shopLinkUrl);
                } else {
                    ToastUtils.showCenter(this, "获取店铺地址失败");
                }
            }
        }
    }

    /**
     * Preview entries for the full-screen viewer, rebuilt from banner_top_images each time the
     * banner is set up.
     */
    private ArrayList<UserViewInfo> mThumbViewInfoList = new ArrayList<>();

    /**
     * 顶部banner
     */
    private void initBarnerData(ArrayList banner_images) {
        // Builds the banner from the given URLs: square at screen width, banner style 2, indicator
        // gravity 7, autoplay every 3000 ms; a tap opens CustomImageActivity at the tapped index
        // with a numeric indicator.
        banner_top_images.clear();
        if (banner_images != null) {
            for (int i = 0; i < banner_images.size(); i++) {
                banner_top_images.add(String.valueOf(banner_images.get(i)));
                banner_top_titles.add("");
            }
        }
        // The image lists are filled even when the banner view is absent, so the preview list
        // stays consistent with them.
        if (shopinfo_banner == null) {
            return;
        }
        FrameLayout.LayoutParams banner_layoutParams = new FrameLayout.LayoutParams(ScreenTools.instance(this).getScreenWidth(), ScreenTools.instance(this).getScreenWidth());
        shopinfo_banner.setLayoutParams(banner_layoutParams);
        shopinfo_banner.setBannerStyle(2);
        shopinfo_banner.setImageLoader(new GlideImageLoader());
        shopinfo_banner.setImages(banner_top_images);
        shopinfo_banner.setBannerAnimation(Transformer.Default);
        shopinfo_banner.setBannerTitles(banner_top_titles);
        shopinfo_banner.isAutoPlay(true);
        shopinfo_banner.setDelayTime(3000);
        shopinfo_banner.setIndicatorGravity(7);
        mThumbViewInfoList.clear();
        for (int i = 0; i < banner_top_images.size(); i++) {
            mThumbViewInfoList.add(new UserViewInfo(banner_top_images.get(i)));
        }
        //点击事件
        shopinfo_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                GPreviewBuilder.from(ShopJingDongInfoactivity.this)
                        .to(CustomImageActivity.class)
                        .setData(mThumbViewInfoList)
                        .setCurrentIndex(position)
                        .setSingleFling(true)
                        .setType(GPreviewBuilder.IndicatorType.Number)
                        .start();//启动
            }
        });
        shopinfo_banner.start();
    }


    private void openImage(String url) {
        // Opens one image full screen by passing its URL as "url".
        Intent intent = new Intent(this, FullImageActivity.class);
        intent.putExtra("url", url);
        startActivity(intent);
    }


    private void initTab() {
        // Three tabs mark the product, detail and recommendation sections; they appear only after
        // the page is scrolled past 5 px.
        shopinfo_tablayout.addTab(shopinfo_tablayout.newTab().setText("宝贝"), 0);
        shopinfo_tablayout.addTab(shopinfo_tablayout.newTab().setText("详情"), 1);
        shopinfo_tablayout.addTab(shopinfo_tablayout.newTab().setText("推荐"), 2);

        reflex(shopinfo_tablayout);
        shopinfo_tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                Log.i(TAG, "------" + tab.getPosition());
                // The flag is raised around the programmatic scroll so onScrollChange does not
                // recompute the selected tab while it moves.
                isClickSmoot = true;
                switch (tab.getPosition()) {
                    case 0:
                        gotoTop_btn.performClick();
                        break;
                    case 1:
                        try {
                            shopinfo_scrollView.scrollTo(0, (int) shopdetailsfragment_webveiw.getY());
                        } catch (Exception e) {
                        }
                        break;
                    case 2:
                        // Scrolls to the recommendation fragment's top; needs
                        // shoptuijianfrafment_layout to have been found.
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

                // Reselecting the first tab scrolls to the top again; reselecting the others does
                // nothing.
                if (tab.getPosition() == 0) {
                    gotoTop_btn.performClick();
                }
            }
        });
    }

    /**
     * 通过反射，动态的设置tablayout指示器长度
     */
    public void reflex(final TabLayout tabLayout) {
        //了解源码得知 线的宽度是根据 tabView的宽度来设置的
        tabLayout.post(new Runnable() {
            @Override
            public void run() {
                // Posted so it runs after layout. It reads each tab view's private mTextView field
                // by reflection, sets the tab width to the text width (measuring it when not yet
                // laid out) and adds 25dp margins on both sides; the indicator follows the tab
                // view width, so it ends up as wide as the label. If the field is absent the
                // exception is printed and the tabs keep their default size.
                try {
                    //拿到tabLayout的mTabStrip属性
                    LinearLayout mTabStrip = (LinearLayout) tabLayout.getChildAt(0);

                    int dp10 = ScreenTools.instance(ShopJingDongInfoactivity.this).dip2px(25);

                    for (int i = 0; i < mTabStrip.getChildCount(); i++) {
                        View tabView = mTabStrip.getChildAt(i);

                        //拿到tabView的mTextView属性
                        Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
                        mTextViewField.setAccessible(true);

                        TextView mTextView = (TextView) mTextViewField.get(tabView);

                        tabView.setPadding(0, 0, 0, 0);

                        //因为我想要的效果是   字多宽线就多宽，所以测量mTextView的宽度
                        int width = 0;
                        width = mTextView.getWidth();
                        if (width == 0) {
                            mTextView.measure(0, 0);
                            width = mTextView.getMeasuredWidth();
                        }

                        //设置tab左右间距 注意这里不能使用Padding 因为源码中线的宽度是根据 tabView的宽度来设置的
                        LinearLayout.LayoutParams params = (LinearLayout.LayoutParams) tabView.getLayoutParams();
                        params.width = width;
                        params.leftMargin = dp10;
                        params.rightMargin = dp10;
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

    @Override
    public void onClick(View view) {

        // Reached because initView registers this activity as purchase_btn's click listener.
        if (view.getId() == R.id.purchase_btn) {
            startApp();
        }
    }

    private boolean HAVEQUAN = true;


    /**
     * Past 5 px the title bar turns white with tabs and a dark back icon, and past 1000 px the
     * back-to-top button appears. Unless a tab click is scrolling, the tab follows the section:
     * with the detail page at 1500 and recommendations at 4000, scrollY 2000 marks tab 1, but only
     * while the WebView is visible.
     */
    @Override
    @SuppressLint("RestrictedApi")
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

        if (scrollY > 5) {
            superTitleLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
            shopinfo_tablayout.setVisibility(View.VISIBLE);
            back_icon.setBackgroundResource(R.mipmap.shopback_icon_1);
        } else {
            superTitleLayout.setBackgroundColor(0x00000000);
            shopinfo_tablayout.setVisibility(View.GONE);
            back_icon.setBackgroundResource(R.mipmap.shopinfo_back);
        }

        if (scrollY > 1000) {
            gotoTop_btn.setVisibility(View.VISIBLE);

        } else {
            gotoTop_btn.setVisibility(View.GONE);
        }
        if (!isClickSmoot) {
            float y_tuijian = shoptuijianfrafment_layout.getView().getY();
            float y_detail = shopdetailsfragment_webveiw.getY();
            if (scrollY > y_tuijian) {
                shopinfo_tablayout.setScrollPosition(2, 0f, true);
            } else if (scrollY > y_detail && shopdetailsfragment_webveiw.getVisibility() == View.VISIBLE) {
                shopinfo_tablayout.setScrollPosition(1, 0f, true);
            } else {
                shopinfo_tablayout.setScrollPosition(0, 0f, true);
            }
        }
    }

    @OnClick({
            R.id.shareOnClick
    })
    public void shareOnClick() {
        // Same login and mobile checks as startApp, except the mobile number is read from the
        // MOBILE preference. The share screen gets shareGoods with coupon_url set to the short
        // link and goodid to the item id, plus type 1; any exception is swallowed.
        if (!ClickUtils.isFastClick()) {
            return;
        }

        String token = String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", ""));
        if (TextUtils.isEmpty(token)) {
            startActivity(new Intent(this, MyLoginSelectActivity.class));
        } else if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this, "MOBILE", "")))) {
            ToastUtils.showCenter(this, "您还未绑定手机号，赶快去设置吧~");
            if (JVerificationInterface.checkVerifyEnable(this) && AppApplication.USER_CONFIG != null
                    && ("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")) || "2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) {
                JpushLoginUtils.getInstance(this).bindPhone_jpush("", UserInfoUtils.getInstance(this).getToken());
            } else {
                Intent mobile_intent = new Intent(this, MyLoginMobileActivity.class);
                mobile_intent.putExtra("isAllowJump", false);
                mobile_intent.putExtra("isBind", true);
                startActivity(mobile_intent);
            }
        } else {
            try {
                Intent intent = new Intent(this, ShareActivityV3_2.class);
                shareGoods.put("coupon_url", shortURL);
                shareGoods.put("goodid", item_id);
                intent.putExtra("obj", shareGoods);
                intent.putExtra("type", 1);
                intent.putExtra("goodurl", shortURL);
                startActivity(intent);
            } catch (Exception e) {
            }
        }
    }

    @OnClick({R.id.back_icon})
    public void onBackClick() {
        // Only closes this page, unlike back_1, which also navigates home.
        finish();
    }

    @Override
    protected void onDestroy() {
        // Unregisters this activity from the default EventBus before the base class tears down.
        EventBus.getDefault().unregister(this);
        handler.removeCallbacksAndMessages(null);
        shopdetailsfragment_webveiw.destroy();
        super.onDestroy();
    }
}
