/*
 * Detail screen for subclasses that supply a platform code. It first shows the item from the
 * "good" extra. It then replaces that item with the first entry of a fresh detail reply and asks
 * for the collect state. goodInfo is the shared state read by the banner, the info fragment, and
 * the share, buy and collect actions; each reload overwrites it. Scrolling drives the title bar,
 * tab visibility and back-to-top button, and buy, share and collect first require a stored token,
 * otherwise the login screen opens.
 */
package com.by.yuquan.app.shopinfo;

import android.content.Intent;
import android.graphics.Color;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.support.design.widget.FloatingActionButton;
import android.support.design.widget.TabLayout;
import android.support.v4.widget.NestedScrollView;
import android.text.TextUtils;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.MainTabAcitivity;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.GlideImageLoader;
import com.by.yuquan.app.base.banner.Banner;
import com.by.yuquan.app.base.banner.Transformer;
import com.by.yuquan.app.base.banner.listener.OnBannerListener;
import com.by.yuquan.app.base.utils.JumpApp;
import com.by.yuquan.app.component.util.BottonTabUtils;
import com.by.yuquan.app.login.MyLoginSelectActivity;
import com.by.yuquan.app.service.GoodService;
import com.by.yuquan.app.shopinfo.img.CustomImageActivity;
import com.by.yuquan.app.shopinfo.img.UserViewInfo;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.internal.LinkedTreeMap;
import com.previewlibrary.GPreviewBuilder;

import java.util.ArrayList;
import java.util.HashMap;

import butterknife.ButterKnife;

/**
 * 唯品会、考拉、苏宁商品详情的共同页面：extra "good" 为商品。轮播图，商品信息块（GoodBaseInfoFragment），推荐；
 * 打开时向服务器取最新的商品信息；底栏收藏、分享（ShareActivityV3_2）和购买（用商品的购买链接打开该平台）。
 * 子类给出平台编号。
 */
public abstract class ShopBaseActivity extends BaseActivity implements View.OnScrollChangeListener {

    public TabLayout shopinfo_tablayout;
    public Banner shopinfo_banner;
    public RelativeLayout superTitleLayout;
    public NestedScrollView shopinfo_scrollView;
    public FloatingActionButton gotoTop_btn;
    public LinearLayout rightTextLayout, titleBar_close, pl_webView_layout, titleBar_back, layout_shopping_detail_share;
    public ImageView back_icon;
    public TextView titleBar_title, rightText;

    /**
     * Not null after onCreate; replaced as a whole by the server's item, so later actions read the
     * newer fields.
     */
    protected HashMap goodInfo;
    private GoodBaseInfoFragment goodBaseInfoFragment;
    private ShopTuijianFrafment tuijianFrafment;
    private TextView collectTxt;
    private ImageView collectImg;

    /**
     * 平台编号：41 唯品会，51 考拉，61 苏宁
     */
    protected abstract String platform();

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.shopbaseactivity_layout);
        unbinder = ButterKnife.bind(this);
        goodInfo = (HashMap) getIntent().getSerializableExtra("good");
        if (goodInfo == null) {
            goodInfo = new HashMap();
        }
        // Both fragments come from the layout and are used right away, so these ids must exist in
        // it.
        goodBaseInfoFragment = (GoodBaseInfoFragment) getSupportFragmentManager().findFragmentById(R.id.goodbaseinfo_fragment);
        tuijianFrafment = (ShopTuijianFrafment) getSupportFragmentManager().findFragmentById(R.id.shoptuijianfrafment_layout);
        // Any view click reported by the info fragment leads to buy.
        goodBaseInfoFragment.setOnViewClickLister(new GoodBaseInfoFragment.OnViewClickLister() {
            @Override
            public void onViewClick(View view) {
                buy();
            }
        });
        collectTxt = findViewById(R.id._colletion_txt);
        collectImg = findViewById(R.id._colletion_img);
        // All bottom-bar buttons share this activity as listener and are told apart by id in
        // onClick.
        findViewById(R.id.purchase_btn).setOnClickListener(this);
        findViewById(R.id.share_layout).setOnClickListener(this);
        findViewById(R.id._colletion_layout).setOnClickListener(this);
        findViewById(R.id.home_layout).setOnClickListener(this);
        gotoTop_btn.setOnClickListener(this);
        shopinfo_scrollView.setOnScrollChangeListener(this);
        layout_shopping_detail_share.setVisibility(AppApplication.USER_CONFIG != null
                && "1".equals(String.valueOf(AppApplication.USER_CONFIG.get("FADAN_OPEN"))) ? View.VISIBLE : View.GONE);
        initTab();
        // Shows the extra's data first so the page is filled before the network reply arrives.
        showGoods(goodInfo);
        tuijianFrafment.initData(platform(), "");
        loadGoods();
    }

    /**
     * 取最新的商品信息，再同步收藏状态
     */
    private void loadGoods() {
        GoodService.getInstance(this).getmaterial_detail(platform(), String.valueOf(goodInfo.get("origin_id")), new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                // A failed or empty reply keeps the extra's data and skips the collect query.
                if (map.get("data") instanceof ArrayList && !((ArrayList) map.get("data")).isEmpty()) {
                    goodInfo = (HashMap) ((ArrayList) map.get("data")).get(0);
                    showGoods(goodInfo);
                    // "2" only queries, so the icon matches the server state without toggling it.
                    collect("2");
                }
            }

            @Override
            public void fail(HashMap map) {
            }
        }, this));
    }

    private void showGoods(HashMap goods) {
        goodBaseInfoFragment.updateView(goods);
        ArrayList<String> images = new ArrayList<>();
        // Uses small_images when it is a list, and the thumb only when that yields nothing; e.g.
        // an empty small_images list with a thumb shows one image.
        if (goods.get("small_images") instanceof ArrayList) {
            for (Object image : (ArrayList) goods.get("small_images")) {
                images.add(String.valueOf(image));
            }
        }
        if (images.isEmpty() && goods.get("thumb") != null) {
            images.add(String.valueOf(goods.get("thumb")));
        }
        initBanner(images);
        ((TextView) findViewById(R.id.share_zhuan)).setText("分享赚￥" + goods.get("commission_money"));
        ((TextView) findViewById(R.id.momeny_txt_1)).setText(String.valueOf(goods.get("commission_money")));
        // Hides the second amount and its plus sign, leaving one commission figure.
        findViewById(R.id.momeny_jia).setVisibility(View.GONE);
        findViewById(R.id.momeny_txt_2_yang).setVisibility(View.GONE);
        findViewById(R.id.momeny_txt_2).setVisibility(View.GONE);
    }

    private void initBanner(ArrayList<String> images) {
        int width = ScreenTools.instance(this).getScreenWidth();
        // Makes the banner square, the screen width on both sides.
        shopinfo_banner.setLayoutParams(new FrameLayout.LayoutParams(width, width));
        ArrayList<String> titles = new ArrayList<>();
        final ArrayList<UserViewInfo> infos = new ArrayList<>();
        for (String image : images) {
            // One empty title per image keeps the title list as long as the image list.
            titles.add("");
            // infos runs parallel to the banner images, so a clicked position opens the same image
            // in the preview.
            infos.add(new UserViewInfo(image));
        }
        shopinfo_banner.setBannerStyle(2);
        shopinfo_banner.setImageLoader(new GlideImageLoader());
        shopinfo_banner.setImages(images);
        shopinfo_banner.setBannerAnimation(Transformer.Default);
        shopinfo_banner.setBannerTitles(titles);
        shopinfo_banner.isAutoPlay(true);
        shopinfo_banner.setDelayTime(3000);
        shopinfo_banner.setIndicatorGravity(7);
        shopinfo_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {
                GPreviewBuilder.from(ShopBaseActivity.this).to(CustomImageActivity.class).setData(infos)
                        .setCurrentIndex(position).setSingleFling(true).setType(GPreviewBuilder.IndicatorType.Number).start();
            }
        });
        shopinfo_banner.start();
    }

    private void initTab() {
        shopinfo_tablayout.addTab(shopinfo_tablayout.newTab().setText("宝贝"), 0);
        shopinfo_tablayout.addTab(shopinfo_tablayout.newTab().setText("推荐"), 1);
        shopinfo_tablayout.addOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
            @Override
            public void onTabSelected(TabLayout.Tab tab) {
                // Tab 1 scrolls to the recommendation fragment's y within the scroll content;
                // reselecting repeats the jump after the user has scrolled away.
                shopinfo_scrollView.scrollTo(0, tab.getPosition() == 0 ? 0 : (int) tuijianFrafment.getView().getY());
            }

            @Override
            public void onTabUnselected(TabLayout.Tab tab) {
            }

            @Override
            public void onTabReselected(TabLayout.Tab tab) {
                onTabSelected(tab);
            }
        });
    }

    @Override
    public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {
        // Past 5 px the bar turns white and the tabs show; at 5 or less the bar is transparent
        // (color 0) and the tabs hide. The top button needs more than 1000 px.
        superTitleLayout.setBackgroundColor(scrollY > 5 ? Color.WHITE : 0);
        shopinfo_tablayout.setVisibility(scrollY > 5 ? View.VISIBLE : View.GONE);
        back_icon.setBackgroundResource(scrollY > 5 ? R.mipmap.shopback_icon_1 : R.mipmap.shopinfo_back);
        gotoTop_btn.setVisibility(scrollY > 1000 ? View.VISIBLE : View.GONE);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.purchase_btn:
                buy();
                break;
            case R.id.share_layout:
                if (loggedIn()) {
                    Intent intent = new Intent(this, ShareActivityV3_2.class);
                    intent.putExtra("obj", goodInfo);
                    intent.putExtra("type", 1);
                    startActivity(intent);
                }
                break;
            case R.id._colletion_layout:
                if (loggedIn()) {
                    collect("1");
                }
                break;
            case R.id.home_layout:
                // Closes this screen, then opens the tab from BottonTabUtils.isOneTab when it
                // returns one, else the main activity with gohome "/home".
                finish();
                LinkedTreeMap tab = BottonTabUtils.isOneTab();
                if (tab != null) {
                    ActivityManager.getInstance().startActivity(this, tab);
                } else {
                    startActivity(new Intent(this, MainTabAcitivity.class).putExtra("gohome", "/home"));
                }
                break;
            case R.id.gotoTop_btn:
                shopinfo_scrollView.fullScroll(View.FOCUS_UP);
                break;
        }
    }

    /**
     * Any non-empty stored token counts as logged in. An empty one opens login and returns false
     * so callers stop.
     */
    private boolean loggedIn() {
        if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", "")))) {
            startActivity(new Intent(this, MyLoginSelectActivity.class));
            return false;
        }
        return true;
    }

    /**
     * 用商品的购买链接打开该平台（没有对应应用时在网页中打开）
     */
    private void buy() {
        if (!loggedIn()) {
            return;
        }
        // A missing or non-map coupons entry becomes an empty map, so both lookups below give
        // "null".
        HashMap coupons = goodInfo.get("coupons") instanceof HashMap ? (HashMap) goodInfo.get("coupons") : new HashMap();
        String appUrl = String.valueOf(coupons.get("coupon_app_url"));
        // goods_link stands in for a missing app link, and the app link stands in for a missing h5
        // link; with no coupons at all, goods_link is passed for both.
        if ("null".equals(appUrl)) {
            appUrl = String.valueOf(goodInfo.get("goods_link"));
        }
        String h5Url = String.valueOf(coupons.get("coupon_h5_url"));
        JumpApp.getInstance(this).openApp("1", platform(), appUrl, "null".equals(h5Url) ? appUrl : h5Url, "", "");
    }

    /**
     * op "1" 收藏或取消，"2" 只查询；回复的 collectStatus 为 1 时显示已收藏
     */
    private void collect(String op) {
        String commissionRate = String.valueOf(goodInfo.get("commission_rate"));
        // Skipped with no feedback when there is no token or commission_rate is absent.
        if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", ""))) || "null".equals(commissionRate)) {
            return;
        }
        GoodService.getInstance(this).collection(String.valueOf(goodInfo.get("origin_id")), commissionRate, op,
                String.valueOf(goodInfo.get("coupon_money")), String.valueOf(goodInfo.get("thumb")), String.valueOf(goodInfo.get("volume")),
                String.valueOf(goodInfo.get("coupon_url")), String.valueOf(goodInfo.get("coupon_price")), String.valueOf(goodInfo.get("origin_price")),
                String.valueOf(goodInfo.get("level_commission_money")), String.valueOf(goodInfo.get("commission_money")),
                String.valueOf(goodInfo.get("title")), platform(), new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
                    @Override
                    public void success(HashMap map) {
                        // Anything but collectStatus "1" inside a data map shows not collected,
                        // including a reply without data.
                        boolean collected = map.get("data") instanceof HashMap && "1".equals(String.valueOf(((HashMap) map.get("data")).get("collectStatus")));
                        collectTxt.setText(collected ? "已收藏" : "收藏");
                        collectImg.setBackgroundResource(collected ? R.mipmap.collection2 : R.mipmap.collection1);
                    }

                    @Override
                    public void fail(HashMap map) {
                    }
                }, this));
    }

    /**
     * These top-bar actions pass platform() as the type, while ShareActivityV3_2 passes the item's
     * own type field.
     */
    public void onTopShareBtnClick(View view) {
        String id = String.valueOf(goodInfo.get("origin_id"));
        switch (view.getId()) {
            case R.id.auto_send_pyq_iv:
                ShoppingDetailShareUtils.autoSendPyq(this, id, platform());
                break;
            case R.id.auto_send_chadui_iv:
                ShoppingDetailShareUtils.showShareAutoSelectGroupDialog(this, id, platform(), "1");
                break;
            case R.id.auto_send_paidui_iv:
                ShoppingDetailShareUtils.showShareAutoSelectGroupDialog(this, id, platform(), "2");
                break;
        }
    }

    public void onBackClick() {
        finish();
    }
}
