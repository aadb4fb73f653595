/*
 * Shows a product detail screen for the goods map passed in the intent under "good", then
 * refreshes that map from the server on every resume. onCreate binds the views and creates one
 * main-thread Handler. Every network callback sends that handler a Message whose what code (1, -1,
 * -2, 2, 4, 5, 6, 7) selects the UI update, so views change only on that thread.
 * AppApplication.SHOPINFO_PAGE_CONFIG chooses the layout style, the button texts and which
 * sections appear. The goods map is shared with shareGoods and feeds the share, buy and favourite
 * actions, which each check for a stored token, a bound mobile number and a non-empty rid.
 */
package com.by.yuquan.app.shopinfo;

import android.annotation.SuppressLint;
import android.app.Dialog;
import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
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
import android.view.Gravity;
import android.view.KeyEvent;
import android.view.View;
import android.view.animation.TranslateAnimation;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;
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
import com.by.yuquan.app.base.baichuan.BaiChuanUtils;
import com.by.yuquan.app.base.banner.Banner;
import com.by.yuquan.app.base.banner.Transformer;
import com.by.yuquan.app.base.banner.listener.OnBannerListener;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.base.dialog.GotoAppLoadingDialog;
import com.by.yuquan.app.base.dialog.LoadingDialog;
import com.by.yuquan.app.base.dialog.NoTransactionPwdDialog;
import com.by.yuquan.app.base.dialog.PriceComparison;
import com.by.yuquan.app.base.dialog.TaoBaoQuanDaoDialog;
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
import com.by.yuquan.app.webview.AutoTitleWebViewFragment1;
import com.by.yuquan.app.webview.google.AutoTitleWeb_googel_ViewActiuvity;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.JsonUtils;
import com.by.yuquan.base.PackageUtils;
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
 * API 23 is required because the class implements View.OnScrollChangeListener. That listener is
 * registered on the NestedScrollView to recolour the title bar, show the back-to-top button and
 * keep the tab bar in step with the scrolled section.
 */
@RequiresApi(api = Build.VERSION_CODES.M)
public class ShopTaobaoInfoactivity extends BaseActivity implements View.OnScrollChangeListener{
	private String TAG="ShopTaobaoInfoactivity";
	@BindView(R.id.shopinfo_banner)
	public Banner shopinfo_banner;
	/**
	 * Image URLs and matching empty titles handed to the banner; initBarnerData refills the URL
	 * list from whatever list it receives.
	 */
	private ArrayList<String> banner_top_images = new ArrayList<String>();
	private ArrayList<String> banner_top_titles = new ArrayList<String>();
	@BindView(R.id.shopinfo_scrollView)
	public NestedScrollView shopinfo_scrollView;
	@BindView(R.id.shopinfo_tablayout)
	public TabLayout shopinfo_tablayout;

	@BindView(R.id._colletion_img)
	public ImageView _colletion_img;
	@BindView(R.id._colletion_txt)
	public TextView _colletion_txt;
	@BindView(R.id.onGetYhqLayout)
	public LinearLayout ongetyhqlayout;
	/**
	 * True only while a tab click scrolls the page, so onScrollChange does not move the tab
	 * indicator during that programmatic scroll.
	 */
	private boolean isClickSmoot=false;

	@BindView(R.id.gotoTop_btn)
	public FloatingActionButton gotoTop_btn;
	@BindView(R.id.goodName)
	public TextView goodName;
	@BindView(R.id.volume)
	public TextView volume;
	@BindView(R.id.sale_num_txt)
	public TextView sale_num_txt;
	@BindView(R.id.shopinfo_jiage_x)
	public TextView shopinfo_jiage_x;
	@BindView(R.id.shopinfo_jiage_x_yang)
	public TextView shopinfo_jiage_x_yang;
	@BindView(R.id.shopinfo_jiage_y)
	public TextView shopinfo_jiage_y;
	@BindView(R.id.shopinfo_yhq_num)
	public TextView shopinfo_yhq_num;
	@BindView(R.id.shopinfo_yhq_num_1)
	public TextView shopinfo_yhq_num_1;
	@BindView(R.id.new_share_zhuan_layout)
	public LinearLayout new_share_zhuan_layout;
	@BindView(R.id.share_zhuan)
	public TextView share_zhuan;
	@BindView(R.id.share_zhuan_new)
	public TextView share_zhuan_new;

	@BindView(R.id.zigou_zhuan)
	public TextView zigou_zhuan;
	@BindView(R.id.share_layout)
	public LinearLayout share_layout;
	@BindView(R.id.purchase_btn)
	public LinearLayout purchase_btn;
	@BindView(R.id.shegnjiyunyingshang)
	public TextView shegnjiyunyingshang;
	@BindView(R.id.rl_shengji)
	public RelativeLayout rl_shengji;
	@BindView(R.id.shengjizhuan)
	public TextView shengjizhuan;
	@BindView(R.id.shengjizhuan_zhuan)
	public TextView shengjizhuan_zhuan;
	@BindView(R.id.noquna_txt)
	public TextView noquna_txt;
	@BindView(R.id.noquna_txt_1)
	public TextView noquna_txt_1;

	@BindView(R.id.goods_name_layout)
	LinearLayout goods_name_layout;

	@BindView(R.id.coupon_at_time_1)
	public TextView coupon_at_time_1;

	@BindView(R.id.coupon_at_time)
	public TextView coupon_at_time;

	@BindView(R.id.description)
	public TextView description;

	@BindView(R.id.description_title_txt)
	public TextView description_title_txt;

	@BindView(R.id.copy_bu)
	public TextView copy_bu;
	@BindView(R.id.layout_shopping_detail_share)
	public LinearLayout layout_shopping_detail_share;

	@BindView(R.id.back_icon)
	public ImageView back_icon;
	@BindView(R.id.good_from_logo)
	public ImageView good_from_logo;
	@BindView(R.id.pinlun_layout)
	public RelativeLayout pinlun_layout;

	/**
	 * Found by id in initView; the Y positions of their views are both the scroll targets of tabs
	 * 1 to 3 and the thresholds used in onScrollChange.
	 */
	public ShopTaoBaoCommentFragment shopcommentfragment_layout;
	public ShopDetailsFragment shopdetailsfragment_layout;
	public ShopTuijianFrafment shoptuijianfrafment_layout;

	@BindView(R.id.yugushouyi_layout)
	public RelativeLayout yugushouyi_layout;
	@BindView(R.id.yugushouyi_layout_new)
	LinearLayout yugushouyi_layout_new;

	@BindView(R.id.yujishouyi)
	public TextView yujishouyi;
	@BindView(R.id.yujishouyi_gone)
	public TextView yujishouyi_gone;
	@BindView(R.id.righ_row_shengji)
	public ImageView righ_row_shengji;
	@BindView(R.id.shops_down_layout)
	public LinearLayout shops_down_layout;
	@BindView(R.id.titleBar_title)
	public TextView titleBar_title;
	@BindView(R.id.titleBar_back)
	public LinearLayout titleBar_back;
	@BindView(R.id.titleBar_close)
	public LinearLayout titleBar_close;
	@BindView(R.id.titleBar_close_btn)
	public ImageView titleBar_close_btn;

	@BindView(R.id.right_text)
	public TextView rightText;
	@BindView(R.id.right_text_layout)
	public LinearLayout rightTextLayout;
	@BindView(R.id.baobei_content)
	public LinearLayout baobei_content;
	/**
	 * Comment web view embedded in pl_webView_layout; while that layout is visible, the back key,
	 * the close button and the title back button hide it and show the purchase broadcast again.
	 */
	public AutoTitleWebViewFragment1 pl_webView;
	@BindView(R.id.pl_webView_layout)
	public LinearLayout pl_webView_layout;
	@BindView(R.id.shengjizhuan_icon_img)
	public ImageView shengjizhuan_icon_img;
	@BindView(R.id.superTitleLayout)
	public RelativeLayout superTitleLayout;

	@BindView(R.id.left_row_layout)
	public LinearLayout left_row_layout;
	@BindView(R.id.yujishouyi_layout_bg)
	public LinearLayout yujishouyi_layout_bg;

	@BindView(R.id.youhuaquan_layout)
	public LinearLayout youhuaquan_layout;
	@BindView(R.id.youhuaquan_layout_1)
	public LinearLayout youhuaquan_layout_1;

	@BindView(R.id.momeny_txt_1)
	public TextView momeny_txt_1;
	@BindView(R.id.momeny_txt_2)
	public TextView momeny_txt_2;
	@BindView(R.id.momeny_txt_1_yang)
	public TextView momeny_txt_1_yang;
	@BindView(R.id.momeny_jia)
	public TextView momeny_jia;
	@BindView(R.id.sale_num_layout)
	public LinearLayout sale_num_layout;

	@BindView(R.id.momeny_txt_2_yang)
	public TextView momeny_txt_2_yang;


	@BindView(R.id.quanhou_tishi_txt)
	TextView quanhou_tishi_txt;

	@BindView(R.id.buy_fan)
	TextView buy_fan;
	@BindView(R.id.pingtai_fan)
	TextView pingtai_fan;

	/**
	 * Cleared once the user closes the price comparison dialog, so the refresh that runs on each
	 * resume does not show the dialog again while this screen lives.
	 */
	private boolean isShowPriceComparisonDialog=true;
	/**
	 * goodInfo is the map from the intent; initGoodsData makes shareGoods refer to the same map,
	 * so values put into shareGoods also appear in goodInfo and reach collentionGoods and
	 * startApp.
	 */
	private HashMap goodInfo,shareGoods;
	/**
	 * Last goods map delivered by the server through handler case 1.
	 */
	private HashMap goddInfoFromId;
	/**
	 * Filled from the server result in handler case 1. Until then rid is empty, so share and buy
	 * show the authorisation dialog, and commission_rate is empty, so collentionGoods sends
	 * nothing.
	 */
	private String oauth_url="",rid="",coupon_url="",commission_rate="";
	private KamiUtils kamiUtils;
	private LoadingDialog loadingDialog;
	private CommomDialog errorDialog;
	private GotoAppLoadingDialog gotoAppLoadingDialog;
	private RecommendGoodsFrafment recommendGoodsFrafment;
	/**
	 * Preview entries for the banner images, rebuilt in initBarnerData and passed to the
	 * full-screen preview when a banner page is tapped.
	 */
	private ArrayList<UserViewInfo> mThumbViewInfoList = new ArrayList<>();
	/**
	 * The call order matters. The handler must exist before initView posts a delayed layout change
	 * on it. initView must find the fragments before setPageConfigView can switch comments off.
	 * initData must load goodInfo before initShareView reads its origin_id and type.
	 */
	@Override
	protected void onCreate(@Nullable Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);
		setContentView(R.layout.shopinfoactivity_layout);
		unbinder= ButterKnife.bind(this);
		shopinfo_scrollView.setOnScrollChangeListener(this);
		pl_webView = (AutoTitleWebViewFragment1) getSupportFragmentManager()
				.findFragmentById(R.id.pl_webView);
		pl_webView.setTitleBarIsVisible(View.GONE);
		loadingDialog=new LoadingDialog(this,R.style.common_dialog);
		kamiUtils=new KamiUtils(this);
		// initHandler declares Exception, so the call is wrapped and any failure is ignored.
		try {
			this.initHandler();
		}catch (Exception e){}

		this.initView();
		this.setPageConfigView();
		this.initData();
		initShareView();
		//上面分享区基础配置
	}

	/**
	 * Shows the automatic share bar only when USER_CONFIG has FADAN_OPEN equal to "1". It also
	 * copies origin_id and type from the intent data into sharedId and sharedType; a missing key
	 * leaves that field null.
	 */
	private void initShareView(){
		if (AppApplication.USER_CONFIG!=null
				&& "1".equals(String.valueOf(AppApplication.USER_CONFIG.get("FADAN_OPEN")))){
			layout_shopping_detail_share.setVisibility(View.VISIBLE);
		}else{
			layout_shopping_detail_share.setVisibility(View.GONE);
		}

		if (goodInfo!=null&&goodInfo.containsKey("origin_id")){
			sharedId = String.valueOf(goodInfo.get("origin_id"));
		}if (goodInfo!=null&&goodInfo.containsKey("type")){
			sharedType = String.valueOf(goodInfo.get("type"));
		}
	}

	/**
	 * Goods id and type handed to ShoppingDetailShareUtils; set once in initShareView from the
	 * intent data.
	 */
	private String sharedId,sharedType;

	/**
	 * Routes the three top share icons. The moments icon sends directly through autoSendPyq; the
	 * other two open the group picker with group type "1" or "2".
	 */
	@OnClick({R.id.auto_send_pyq_iv,R.id.auto_send_chadui_iv,R.id.auto_send_paidui_iv})
	public void onTopShareBtnClick(View view){
		String groupType = "";
		switch (view.getId()){
			case R.id.auto_send_chadui_iv:
				//插队
				groupType="1";
				ShoppingDetailShareUtils.showShareAutoSelectGroupDialog(ShopTaobaoInfoactivity.this,sharedId,sharedType,groupType);
				break;
			case R.id.auto_send_pyq_iv:
				//排队朋友圈
				ShoppingDetailShareUtils.autoSendPyq(ShopTaobaoInfoactivity.this,sharedId,sharedType);
				break;
			case R.id.auto_send_paidui_iv:
				groupType="2";
				ShoppingDetailShareUtils.showShareAutoSelectGroupDialog(ShopTaobaoInfoactivity.this,sharedId,sharedType,groupType);
				break;
			default:
				break;
		}
	}

	/**
	 * initGoodsData runs on every resume. Coming back from login, phone binding or the shop app
	 * therefore fetches goods info, detail URLs and favourite state again and redraws the banner.
	 */
	@Override
	protected void onResume() {
		super.onResume();
		this.initGoodsData();
	}

	/**
	 * Back first closes the embedded comment web view when it is showing and consumes the key; in
	 * every other case normal back handling applies.
	 */
	@Override
	public boolean onKeyDown(int keyCode, KeyEvent event) {
		if ((keyCode == KeyEvent.KEYCODE_BACK)&&
				(pl_webView_layout.getVisibility()==View.VISIBLE)) {
			pl_webView_layout.setVisibility(View.GONE);
			bobaoVisible(View.VISIBLE);
			return true;
		}
		return super.onKeyDown(keyCode, event);
	}

	/**
	 * Purchase broadcast fragment, found lazily by id in initBobao.
	 */
	public ShopbuyDanmuFragment shopbuyDanmuFragment;
	/**
	 * Looks the fragment up only on first use, then starts it for the given goods id; nothing
	 * happens if the layout holds no such fragment.
	 */
	private void initBobao( String goodsId){
		if (shopbuyDanmuFragment==null){
			shopbuyDanmuFragment = (ShopbuyDanmuFragment) getSupportFragmentManager()
					.findFragmentById(R.id.goods_bobao_fragment);
		}

		if (shopbuyDanmuFragment!=null){
			shopbuyDanmuFragment.initData(goodsId);
		}
	}

	/**
	 * Forwards the visibility to the broadcast fragment and relies on initBobao having found it
	 * first.
	 */
	public void bobaoVisible(int visibility){
		shopbuyDanmuFragment.bobaoVisible(visibility);
	}

	/**
	 * Switches the estimated-income area to the two-part layout labelled 购买返 and 平台补贴. For BIZID
	 * 438 this always happens, with fixed colours. For other BIZIDs it needs a non-zero
	 * BUTIE_CONFIG; a missing config or non-numeric value parses to 0 and returns early.
	 * setPageConfigView calls it with null only to swap the layouts; initGoodsDataView passes the
	 * server map so the amounts get filled.
	 */
	private void dingzhi_438(HashMap hashMap){
		int butieConfig=0;

		if (Url.getInstance().BIZID!=438){
			try {
				butieConfig = Integer.valueOf(String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("BUTIE_CONFIG")));

			}catch (Exception e){}
			if (butieConfig==0){
				return;
			}
		}

		// The old single income box is hidden whenever the new one is shown, even before any
		// amounts exist.
		yugushouyi_layout_new.setVisibility(View.VISIBLE);
		yugushouyi_layout.setVisibility(View.GONE);
		if (hashMap!=null) {

			String gm_commission_money=String.valueOf(hashMap.get("gm_commission_money"));
			String bt_commission_money=String.valueOf(hashMap.get("bt_commission_money"));

			// Both amounts must be present. String.valueOf turns a missing key into the text
			// "null", so that is rejected along with the empty string.
			if (!TextUtils.isEmpty(gm_commission_money)&&!"null".equals(gm_commission_money)
					&&!TextUtils.isEmpty(bt_commission_money)&&!"null".equals(bt_commission_money)) {

				// Local lookups by id; the first one shadows the bound field of the same name and
				// finds the same view.
				LinearLayout yugushouyi_layout_new= (LinearLayout) findViewById(R.id.yugushouyi_layout_new);
				LinearLayout pingtai_fan_layout= (LinearLayout) findViewById(R.id.pingtai_fan_layout);

				// Background and text colours are fixed for BIZID 438 and otherwise come from the
				// GMF_* and PTBT_* entries of SHOPINFO_PAGE_CONFIG.
				int bg_buy_color = ColorUtil.formtColor(Url.getInstance().BIZID==438?"#FF301C":String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GMF_BGCOLOR")));
				int bg_pingtai_color = ColorUtil.formtColor(Url.getInstance().BIZID==438?"#333333":String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("PTBT_BGCOLOR")));
				int buy_fan_textcolor = Url.getInstance().BIZID==438?ColorUtil.formtColor("#ffffff"):ColorUtil.formtColor(String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GMF_FONTCOLOR")));
				int pingtai_textcolor = Url.getInstance().BIZID==438?ColorUtil.formtColor("#ffffff"):ColorUtil.formtColor(String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("PTBT_FONTCOLOR")));

				// All eight corner radii use the pixel value of 16dp, for example 48px on a 3.0
				// density screen, which gives a pill-shaped background behind the whole block.
				int dp2=ScreenTools.instance(this).dip2px(16);
				float[] corner_left =	{dp2, dp2, dp2, dp2,dp2,dp2,dp2,dp2,};
				yugushouyi_layout_new.setBackground(AutoCreateView.CreateGradientDrawable( new int[]{ bg_buy_color,bg_buy_color },corner_left));
				// The subsidy half is rounded only on its right corners, with radius dp2/2-1. For
				// example, 48/2-1 gives 23px.
				RoundedCornersTransformation tl=new RoundedCornersTransformation(dp2/2-1,0, RoundedCornersTransformation.CornerType.TOP_RIGHT);
				RoundedCornersTransformation br=new RoundedCornersTransformation(dp2/2-1,0, RoundedCornersTransformation.CornerType.BOTTOM_RIGHT);

				MultiTransformation multiTransformation = new MultiTransformation(new CenterCrop(),tl,br);

				// The loaded drawable is tinted with SRC_IN, so only the platform colour shows,
				// clipped to the drawable's cropped and rounded shape.
				Glide.with(this).load(R.drawable.pintaibu_bg).apply(RequestOptions.bitmapTransform(multiTransformation)).into(new SimpleTarget<Drawable>() {
					@Override
					public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
						resource.setColorFilter(new PorterDuffColorFilter(bg_pingtai_color, PorterDuff.Mode.SRC_IN));

						pingtai_fan_layout.setBackground(resource);

					}
				});

				// Labels and amounts share the text colour chosen above, so each half reads in one
				// colour.
				TextView buy_fan_txt = (TextView) findViewById(R.id.buy_fan_txt);
				TextView pingtai_fan_txt = (TextView) findViewById(R.id.pingtai_fan_txt);
				buy_fan.setTextColor(buy_fan_textcolor);
				buy_fan_txt.setTextColor(buy_fan_textcolor);
				buy_fan_txt.setText("购买返");

				pingtai_fan.setTextColor(pingtai_textcolor);
				pingtai_fan_txt.setTextColor(pingtai_textcolor);
				pingtai_fan_txt.setText("平台补贴");

				// Amounts are shown exactly as received, prefixed with the yuan sign and not
				// reformatted.
				buy_fan.setText("¥"+gm_commission_money);
				pingtai_fan.setText("¥"+bt_commission_money);
			}
		}
	}

	/**
	 * 根据服务器配置的 显示条件 显示样式
	 */
	private void setPageConfigView(){
		// Runs before any goods data exists, so dingzhi_438 only toggles layouts here.
		// GOODS_DETAIL_STYLE "2" selects youhuaquan_layout_1, the sale-count row, the description
		// title and a larger red price. Any other value, including a missing key read as "null",
		// selects youhuaquan_layout, a restyled upgrade banner and the sale count in volume. When
		// SHOPINFO_PAGE_CONFIG is null, neither branch runs.
		dingzhi_438(null);

		if (AppApplication.SHOPINFO_PAGE_CONFIG!=null) {
			String  detailStyle = "";//显示样式
			try {
				detailStyle = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GOODS_DETAIL_STYLE"));
			}catch (Exception e){}
			if ("2".equals(detailStyle)) {
				youhuaquan_layout_1.setVisibility(View.VISIBLE);
				youhuaquan_layout.setVisibility(View.GONE);
				shopinfo_jiage_x.setTextColor(ColorUtil.formtColor("#D92121"));
				shopinfo_jiage_x_yang.setTextColor(ColorUtil.formtColor("#D92121"));
				shopinfo_jiage_x.setTextSize(TypedValue.COMPLEX_UNIT_SP, 30);
				description_title_txt.setVisibility(View.VISIBLE);
				description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);
				description.setTextColor(ColorUtil.formtColor("#FF333333"));
				pinlun_layout.setBackgroundResource(R.color.white);
				// New LayoutParams replace the ones from the XML: the comment block gets a 10dp
				// top margin and 10dp side padding.
				LinearLayout.LayoutParams pingLunParams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				pingLunParams.setMargins(0,ScreenTools.instance(this).dip2px(10),0,0);
				pinlun_layout.setLayoutParams(pingLunParams);
				pinlun_layout.setPadding(ScreenTools.instance(this).dip2px(10),0,ScreenTools.instance(this).dip2px(10),0);
				// The copy button is placed to the right of the description title and below the
				// description text, with a 5dp left margin.
				RelativeLayout.LayoutParams copyParmas= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				copyParmas.addRule(RelativeLayout.RIGHT_OF, R.id.description_title_txt);
				copyParmas.addRule(RelativeLayout.BELOW, R.id.description);
				copyParmas.setMargins(ScreenTools.instance(this).dip2px(5),0,0,0);
				copy_bu.setLayoutParams(copyParmas);

				copy_bu.setPadding(0,ScreenTools.instance(this).dip2px(5),0,ScreenTools.instance(this).dip2px(5));
				copy_bu.setTextSize(TypedValue.COMPLEX_UNIT_SP, 14);

				sale_num_layout.setVisibility(View.VISIBLE);
				volume.setVisibility(View.GONE);
				// The goods name block moves under the upgrade banner, with a 10dp gap.
				RelativeLayout.LayoutParams goodsParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				goodsParams.addRule(RelativeLayout.BELOW, R.id.rl_shengji);
				goodsParams.setMargins(0,ScreenTools.instance(this).dip2px(10),0,0);
				goods_name_layout.setLayoutParams(goodsParams);

				RelativeLayout.LayoutParams saleNumParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				volume.setLayoutParams(saleNumParams);

				// The coupon strip is fixed at 70dp high and placed under the goods name block,
				// with 10dp above and below.
				RelativeLayout.LayoutParams canquanparams  = new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT,ScreenTools.instance(this).dip2px(70));

				canquanparams.setMargins(0,ScreenTools.instance(this).dip2px(10),0,ScreenTools.instance(this).dip2px(10));
				canquanparams.addRule(RelativeLayout.BELOW, R.id.goods_name_layout);
				ongetyhqlayout.setLayoutParams(canquanparams);
			}else{
				youhuaquan_layout_1.setVisibility(View.GONE);
				youhuaquan_layout.setVisibility(View.VISIBLE);
				shengjizhuan_icon_img.setVisibility(View.GONE);


				rl_shengji.setBackgroundResource(R.drawable.shopinfo_shengji_bg);
				shengjizhuan.setTextColor(ColorUtil.formtColor("#FF0036"));
				shengjizhuan_zhuan.setTextColor(ColorUtil.formtColor("#FF0036"));


				righ_row_shengji.setVisibility(View.GONE);
				// The operator upgrade link is pinned to the right edge and centred vertically
				// inside rl_shengji.
				RelativeLayout.LayoutParams yunyingParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
				yunyingParams.setMargins(0,0,ScreenTools.instance(this).dip2px(5),0);
				yunyingParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				yunyingParams.addRule(RelativeLayout.CENTER_VERTICAL);
				shegnjiyunyingshang.setLayoutParams(yunyingParams);
				int square5=ScreenTools.instance(this).dip2px(10);
				int square3=ScreenTools.instance(this).dip2px(3);
				shegnjiyunyingshang.setPadding(square5,square3,square5,square3);
				shegnjiyunyingshang.setTextColor(ColorUtil.formtColor("#FF0036"));
				shegnjiyunyingshang.setBackgroundResource(R.drawable.border_color_6);


				// The income box is fixed at 22dp high and pinned right in the same row.
				RelativeLayout.LayoutParams yugushouyiParams= new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.WRAP_CONTENT, ScreenTools.instance(this).dip2px(22));
				yugushouyiParams.setMargins(0,0,ScreenTools.instance(this).dip2px(5),0);
				yugushouyiParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
				yugushouyiParams.addRule(RelativeLayout.CENTER_VERTICAL);
				yugushouyi_layout.setLayoutParams(yugushouyiParams);
				yugushouyi_layout.setBackgroundResource(R.drawable.border_color_5);
				left_row_layout.setBackgroundResource(0);
				yujishouyi_layout_bg.setBackgroundResource(0);
				yujishouyi.setTextColor(ColorUtil.formtColor("#FF0036"));

				description_title_txt.setVisibility(View.GONE);
				description.setTextSize(TypedValue.COMPLEX_UNIT_SP, 12);
				pinlun_layout.setBackgroundResource(R.drawable.shopinfo_tuijian_bg);
				sale_num_layout.setVisibility(View.GONE);
				volume.setVisibility(View.VISIBLE);
				quanhou_tishi_txt.setVisibility(View.GONE);

				LinearLayout.LayoutParams jiageparams=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
				// These margins are raw pixels, not dp.
				jiageparams.setMargins(0, 10, 0, 0);
				shopinfo_jiage_y.setLayoutParams(jiageparams);

			}
		}
		// The share and buy buttons each get weight 1, so they split the bottom bar equally, with
		// 10dp outer margins and 5dp vertical margins.
		share_layout.setBackgroundResource(R.drawable.shopdetail_down_left);
		purchase_btn.setBackgroundResource(R.drawable.shopdetail_down_right);
		LinearLayout.LayoutParams shareParmes=new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		shareParmes.setMargins(ScreenTools.instance(this).dip2px(10),ScreenTools.instance(this).dip2px(5),0,ScreenTools.instance(this).dip2px(5));

		shareParmes.weight=1;
		share_layout.setLayoutParams(shareParmes);
		LinearLayout.LayoutParams payParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
		payParam.setMargins(0,ScreenTools.instance(this).dip2px(5),ScreenTools.instance(this).dip2px(10),ScreenTools.instance(this).dip2px(5));
		payParam.weight=1;
		purchase_btn.setLayoutParams(payParam);

		new_share_zhuan_layout.setVisibility(View.VISIBLE);

		share_zhuan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
		zigou_zhuan.setTextSize(TypedValue.COMPLEX_UNIT_SP, 11);
		// BUY_BUTTON_TYPE "2" and "3" keep both amounts on the buy button. "4" and every other
		// value, including a missing key, hide the plus sign and the second amount. The texts
		// themselves are filled later in initGoodsDataView.
		String buyButtonType="";
		try {
			buyButtonType = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("BUY_BUTTON_TYPE"));
		}catch(Exception e){

		}
		if ("2".equals(buyButtonType)){

		}else if ("3".equals(buyButtonType)){

		}else if ("4".equals(buyButtonType)){
			momeny_jia.setVisibility(View.GONE);
			momeny_txt_2_yang.setVisibility(View.GONE);
			momeny_txt_2.setVisibility(View.GONE);
		}else{
			momeny_jia.setVisibility(View.GONE);
			momeny_txt_2_yang.setVisibility(View.GONE);
			momeny_txt_2.setVisibility(View.GONE);

		}


		// Comments stay enabled unless GOODS_DISCUSS is read and is not "1". A missing key reads
		// as "null" and switches them off; the "1" default survives only when reading the config
		// throws.
		String isGoods_Plug=	"1";
		try {
			isGoods_Plug = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GOODS_DISCUSS"));


		}catch (Exception e){}

		if ("1".equals(isGoods_Plug)){

		}else{
			shopcommentfragment_layout.setPlDetail(false);
		}


	}

	/**
	 * Created in initHandler on the main thread. Network callbacks send to it, so every UI change
	 * they cause runs on that thread.
	 */
	private Handler handler;

	private void initHandler()throws Exception {
		// Message codes: 1 is server goods info, -1 is a timeout or a 400/404 error, -2 is any
		// other failure, 2 is favourite status, 4 is the set of detail URLs, 5 is shop info, 6 is
		// comment data and 7 is the detail description. An exception in any case is only logged.
		// Returning false lets the Handler's own handleMessage run, and for a plain Handler that
		// does nothing.
		handler=new Handler(new Handler.Callback() {
			@Override
			@RequiresApi(api = Build.VERSION_CODES.O)
			public boolean handleMessage(Message message) {
				try {
					switch (message.what) {
						case 1:
							if (loadingDialog != null)
								loadingDialog.dismiss();
							// Stores the server's authorisation URL, rid, coupon URL and
							// commission rate; these four values gate the share, buy and favourite
							// actions.
							final HashMap goodsInfo = (HashMap) message.obj;
							refreshBannerPic(goodsInfo);
							oauth_url = String.valueOf(goodsInfo.get("oauth_url"));
							kesheng = String.valueOf(goodsInfo.get("kesheng"));
							rid = String.valueOf(goodsInfo.get("rid"));
							coupon_url = String.valueOf(goodsInfo.get("coupon_url"));
							commission_rate = String.valueOf(goodsInfo.get("commission_rate"));

							// The shop id and rid go to the comment fragment; a missing shop map
							// only skips this step.
							try {
								HashMap shopMap = (HashMap) goodsInfo.get("shop");
								if (shopcommentfragment_layout != null) {
									shopId=String.valueOf(shopMap.get("id"));
									shopcommentfragment_layout.setShopId(shopId);
									shopcommentfragment_layout.setRid(rid);
								}
							} catch (Exception e) {

							}
							// The server values are copied into shareGoods before preloadImg
							// builds the share image URL from that map.
							String tbkpwd = String.valueOf(goodsInfo.get("tbk_pwd"));
							shareGoods.put("oauth_url", oauth_url);
							shareGoods.put("rid", rid);
							shareGoods.put("coupon_url", coupon_url);
							shareGoods.put("commission_rate", commission_rate);
							shareGoods.put("tbk_pwd", tbkpwd);
							preloadImg();
							Log.i("---", "oauth_url==========" + oauth_url);
							initGoodsDataView(goodsInfo, false);
							if (shopcommentfragment_layout != null) {
								// type may arrive as "11" or "11.0", so it is parsed as a Double
								// before taking the int.
								shopcommentfragment_layout.initShopLogo(Double.valueOf(String.valueOf(goodsInfo.get("type"))).intValue());
								shopcommentfragment_layout.setOrigin_id(String.valueOf(goodsInfo.get("origin_id")));
							}
							//收藏商品同步信息
							collentionGoods("2");
							break;
						case -1:
							if (loadingDialog != null)
								loadingDialog.dismiss();
							// The error dialog is built once and reused. Confirming reruns
							// initGoodsData, and either button closes the dialog.
							if (errorDialog == null) {
								errorDialog = new CommomDialog(ShopTaobaoInfoactivity.this, R.style.dialog, "商品信息请求超时，请刷新重试。", new CommomDialog.OnCloseListener() {

									@Override
									public void onClick(Dialog dialog, boolean confirm) {
										if (confirm) {
											initGoodsData();
										}
										errorDialog.dismiss();
									}
								}).setPositiveButton("刷新").setNegativeButton("取消").setTitle("提示");
							}
							if (!errorDialog.isShowing()) {
								errorDialog.show();
							}
							break;
						case -2:
							if (loadingDialog != null)
								loadingDialog.dismiss();

							// Shown for failures other than 400/404; any button finishes the
							// activity.
							NoTransactionPwdDialog noTransactionPwdDialog = new NoTransactionPwdDialog(
									ShopTaobaoInfoactivity.this, R.style.common_dialog, "您请求的商品已下架或已失效，获取信息失败", "返回",
									false, new NoTransactionPwdDialog.OnCloseListener() {
								@Override
								public void onClick(Dialog dialog, boolean confirm) {
									finish();
								}
							});
							noTransactionPwdDialog.show();
							break;
						case 2:
							HashMap dataMap = (HashMap) message.obj;
							// collectStatus 1 shows 已收藏 with the filled icon; any other or
							// unparseable value shows 收藏 with the empty icon.
							int isCollect = 0;
							try {
								isCollect = Integer.valueOf(String.valueOf(dataMap.get("collectStatus")));
							} catch (Exception e) {}
							if (isCollect == 1) {
								if (_colletion_txt != null) {
									_colletion_txt.setText("已收藏");
									_colletion_img.setBackgroundResource(R.mipmap.collection2);
								}
							} else {
								if (_colletion_txt != null) {
									_colletion_txt.setText("收藏");
									_colletion_img.setBackgroundResource(R.mipmap.collection1);
								}
							}
							break;

						case 4:
							final HashMap goodsMap = (HashMap) message.obj;
							initGoodsDataFormUrl(goodsMap);
							break;
						case 5:
							final HashMap shopInfoMap = (HashMap) message.obj;
							initShopInfoData(shopInfoMap);
							break;
						case 6:
							final HashMap goosPlMap = (HashMap) message.obj;
							// Comments are loaded only when GOODS_DISCUSS is "1", or when reading
							// the config throws.
							String isGoodsDiscuss = "1";
							try {
								isGoodsDiscuss = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GOODS_DISCUSS"));
							} catch (Exception e) {}
							if (!"1".equals(isGoodsDiscuss)) {
								break;
							}
							initGoodPlInfoData(goosPlMap);

							break;
						case 7:
							// The description map is nested at data.wdescContent; if a level is
							// missing, the exception is caught by the outer try and logged.
							if (shopdetailsfragment_layout != null) {
								HashMap baobeiHtmlData = (HashMap) message.obj;
								baobeiHtmlData = (HashMap) baobeiHtmlData.get("data");
								HashMap goodsDetailHashMap = (HashMap) baobeiHtmlData.get("wdescContent");
								shopdetailsfragment_layout.initDataForUrl(goodsDetailHashMap);
							}
							break;
						default:
							break;
					}
				}catch (Exception e){
					Log.e(TAG,"----数据异步异常加载-----------");
				}
				return false;
			}
		});
	}
	/**
	 * 刷新 轮播图
	 * @param data
	 */
	private void refreshBannerPic(HashMap<String,Object> data){
		// Rebuilds the banner only when the server map carries a non-empty small_images list;
		// otherwise the images from the intent stay in place.
		if (data!=null && data.containsKey("small_images")) {
			ArrayList<String> smallImages = (ArrayList<String>) data.get("small_images");
			if (smallImages != null && smallImages.size() > 0) {
				initBarnerData(smallImages);
			}
		}
	}


	/**
	 * kesheng is shown in the jump dialog. shopId and shopName feed the shop goods list; shopId
	 * starts empty, so that button does nothing until server data arrives.
	 */
	private String  kesheng,shopId="",shopName="";
	/**
	 * Records whether the goods has a coupon; initGoodsDataView sets it from coupon_money while
	 * drawing the intent data.
	 */
	private boolean HAVEQUAN=true;
	/**
	 * Registers for EventBus (undone in onDestroy) and reads the goods map from the intent extra
	 * "good". It sets up the comment web view's title bar, whose right button reloads the page and
	 * whose close and back buttons hide it. Then it builds the tabs and draws the intent data with
	 * the initial-view flag set.
	 */
	private void initData() {
		EventBus.getDefault().register(this);
		goodInfo= (HashMap) getIntent().getSerializableExtra("good");
		titleBar_title.setText("评论列表");
		rightText.setText("");
		rightText.setLayoutParams(new LinearLayout.LayoutParams(ScreenTools.instance(this).dip2px(15),ScreenTools.instance(this).dip2px(15)));
		rightText.setBackgroundResource(R.mipmap.reflash);
		rightTextLayout.setVisibility(View.VISIBLE);
		titleBar_close.setVisibility(View.VISIBLE);
		rightTextLayout.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pl_webView.reLoad();
			}
		});
		titleBar_close.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pl_webView_layout.setVisibility(View.GONE);
				bobaoVisible(View.VISIBLE);
			}
		});
		titleBar_back.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				pl_webView_layout.setVisibility(View.GONE);
				bobaoVisible(View.VISIBLE);
			}
		});

		this.initTab();
		initGoodsDataView(goodInfo,true);
	}
	/**
	 * Detail page URL taken from the server's URL set in handler case 4; EventBus message 80 uses
	 * it to fetch the description.
	 */
	private String goodsUrl;
	@Subscribe(threadMode = ThreadMode.MAIN)
	public void onEventGetMore(android.os.Message msg) {
		switch (msg.what) {
			case 80:
				if (!TextUtils.isEmpty(goodsUrl)) {
					GoodService.getInstance(ShopTaobaoInfoactivity.this).getInfoFromUrlToString(goodsUrl, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
						@Override
						public void success(HashMap map) {

						Log.i(TAG, "---------------" + String.valueOf(map.get("data")));
						// A missing data entry turns into the text "null", which is not empty, so
						// it takes the parse branch.
						if (!TextUtils.isEmpty(String.valueOf(map.get("data")))) {
							HashMap goodsDetailMap = (HashMap) JsonUtils.stringToJsonObject(String.valueOf(map.get("data")));
							android.os.Message message = new android.os.Message();
							message.what = 7;
							message.obj = goodsDetailMap;
							handler.sendMessage(message);
						} else {
							handler.post(new Runnable() {
								@Override
								public void run() {
									if (shopcommentfragment_layout != null) {
										shopcommentfragment_layout.setDpDetail(false);
									}
								}
							});
						}
					}

						@Override
						public void fail(HashMap map) {
						}
					}, this));
					break;
				}
				break;
			default:
				break;
		}
	}

	/**
	 * 图片预加载
	 */
	@RequiresApi(api = Build.VERSION_CODES.O)
	private void preloadImg(){
		// Builds the share image URL from shareGoods and the stored USERID, then preloads it into
		// Glide's disk cache with a 10-second timeout. A later load of the same URL can then be
		// served from the cache. Nothing happens while shareGoods is null.
		if (shareGoods!=null) {
			String couponUrl = String.valueOf(shareGoods.get("coupon_url"));
			String originId = String.valueOf(shareGoods.get("origin_id"));
			String title = String.valueOf(shareGoods.get("title"));
			String thumb = String.valueOf(shareGoods.get("thumb"));
			String couponMoney = String.valueOf(shareGoods.get("coupon_money"));
			String couponPrice = String.valueOf(shareGoods.get("coupon_price"));
			String originPrice = String.valueOf(shareGoods.get("origin_price"));
			String userId = String.valueOf(SharedPreferencesUtils.get(this, "USERID", ""));

			String type = String.valueOf(shareGoods.get("type"));

			String sales_num="";
			try {
				sales_num =String.valueOf(shareGoods.get("volume"));
			}catch (Exception e){}

			String shareImgUrl = GoodService.getInstance(ShopTaobaoInfoactivity.this).getShareIamge(originId, couponUrl, type, title, thumb, couponMoney, couponPrice, originPrice,userId,"",sales_num);
			//预加载Glide第一个分享图片

			final RequestOptions requestOptions = new RequestOptions();
			requestOptions.timeout(10 * 1000);
			Glide.with(ShopTaobaoInfoactivity.this).applyDefaultRequestOptions(requestOptions).load(shareImgUrl).diskCacheStrategy(DiskCacheStrategy.RESOURCE).preload();
		}
	}


	/**
	 * Passes data.rate to the comment fragment. A null map, a missing data level or a missing rate
	 * hides the comment section instead.
	 */
	private void initGoodPlInfoData(HashMap goosPlMap)
	{
		if (goosPlMap!=null){
			try{
				HashMap data=(HashMap)goosPlMap.get("data");
				HashMap rateMap = (HashMap) data.get("rate");
				if (rateMap != null && !"null".equals(rateMap)) {
					shopcommentfragment_layout.initPlDataFormUrl(rateMap);
				}else {
					shopcommentfragment_layout.setPlDetail(false);
				}
			}catch (Exception e){
				shopcommentfragment_layout.setPlDetail(false);
			}
		}else{
			shopcommentfragment_layout.setPlDetail(false);
		}
	}

	private void initShopInfoData(HashMap goodsInfoMap){
		if (shopcommentfragment_layout!=null) {
			if (goodsInfoMap != null) {
				try {
					String urlStr = String.valueOf(((HashMap) goodsInfoMap.get("data")).get("url"));
					if (!TextUtils.isEmpty(urlStr) && (urlStr.contains("login.m.taobao.com"))) {
						if (shopcommentfragment_layout != null) {
							shopcommentfragment_layout.setDpDetail(false);
						}
						return;
					}
					HashMap shopMap = (HashMap) ((HashMap) goodsInfoMap.get("data")).get("seller");
					shopName = String.valueOf(shopMap.get("shopName"));
					shopurl = String.valueOf(shopMap.get("taoShopUrl"));
					if (shopcommentfragment_layout != null) {
						shopcommentfragment_layout.setShopUrl("http://" + shopurl);
					}
					if (!TextUtils.isEmpty(shopName)) {
						shopcommentfragment_layout.setDpDetail(true);
						shopcommentfragment_layout.initDpData_fromUrl(shopMap);
					} else {
						shopcommentfragment_layout.setDpDetail(false);
					}
				} catch (Exception e) {
					shopcommentfragment_layout.setDpDetail(false);
				}
			}else{
				shopcommentfragment_layout.setDpDetail(false);
			}

		}
	}

	/**
	 * Draws a goods map in two modes. With outWruserShareUtilseFace true (intent data from
	 * initData), it also starts the recommend fragment and fills the coupon strip and the
	 * description with its copy button. With false (server data from handler case 1), it records
	 * goddInfoFromId, applies dingzhi_438, shows the sale count and may show the price comparison
	 * dialog. Both modes set the title, prices, income, button texts, coupon dates, upgrade banner
	 * and share amount.
	 */
	private void initGoodsDataView(final HashMap goodsInfoMap, boolean outWruserShareUtilseFace){

		if (!outWruserShareUtilseFace) {
			goddInfoFromId=goodsInfoMap;
			dingzhi_438(goodsInfoMap);
		}

		String goodId="";
		try {
			goodId=String.valueOf(goodsInfoMap.get("origin_id"));
		}catch (Exception e){}
		if (outWruserShareUtilseFace) {
			recommendGoodsFrafment = (RecommendGoodsFrafment) getSupportFragmentManager().findFragmentById(R.id.recommendgoodsfrafment_layout);
			recommendGoodsFrafment.initData(goodId, "11");
		}
		// type defaults to 11 when it is missing or unparseable. Parsing through Double accepts
		// "12" and "12.0" alike. The value also chooses the platform logo below.
		Double type=11.0;
		try {
			type=Double.valueOf(String.valueOf(goodsInfoMap.get("type")));
		}catch (Exception e){}
		if (type>0) {
			if (null != shareGoods){
				shareGoods.put("type", String.valueOf(goodsInfoMap.get("type")));
			}
		}
		//   补到差价
		int is_notify=0;
		// The price comparison dialog needs is_notify equal to 1 and a real notify_info. It
		// appears only for server data and stops once the user has closed it.
		try {
			is_notify = Integer.valueOf(String.valueOf(goodsInfoMap.get("is_notify")));
		}catch (Exception e){}
		final String notify_info=String.valueOf(goodsInfoMap.get("notify_info"));
		if (1==is_notify&&(!TextUtils.isEmpty(notify_info)&&!"null".equals(notify_info))){//显示dialog
			//不是初始化界面 才去弹出
			if (!outWruserShareUtilseFace&&isShowPriceComparisonDialog) {
				new PriceComparison(ShopTaobaoInfoactivity.this, R.style.dialog, notify_info, new PriceComparison.OnCloseDialogLister() {
					@Override
					public void closeDialog() {
						isShowPriceComparisonDialog = false;
					}
				}).show();
			}
		}

		// 11, 12, 21 and 31 select four platform icons; any other value keeps the first icon.
		int logoDrawable=R.mipmap.taobao_icon;
		switch (type.intValue()){
			case 11:
				logoDrawable=R.mipmap.taobao_icon;
				break;
			case 12:
				logoDrawable=R.mipmap.tianmao_icon;
				break;
			case 21:
				logoDrawable=R.mipmap.jidong_icon;
				break;
			case 31:
				logoDrawable=R.mipmap.pinduoduo_icon;
				break;
		}
		// The logo's resource id is written as the img src and parsed back by the ImageGetter,
		// which draws the logo at 17dp square before the title.
		String  titleimg="<img src='"+logoDrawable+"'>"+"  "+TextUtils.htmlEncode(String.valueOf(goodsInfoMap.get("title")));

		CharSequence charSequence = Html.fromHtml(titleimg,new Html.ImageGetter(){
			@Override
			@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
			public Drawable getDrawable(String source) {
				int id = Integer.parseInt(source);
				Drawable d = getResources().getDrawable(id,null);
				d.setBounds(0, 0, ScreenTools.instance(ShopTaobaoInfoactivity.this).dip2px(17), ScreenTools.instance(ShopTaobaoInfoactivity.this).dip2px(17));
				return d;
			}
		}, null);

		goodName.setText(charSequence);
		if (null != goodsInfoMap && !outWruserShareUtilseFace){

			volume.setText(goodsInfoMap.get("volume")+"人已购买");
			sale_num_txt.setText(String.valueOf(goodsInfoMap.get("volume")));
		}
		//需要对商品进行处理 干掉.00 和 随意多加的0
		shopinfo_jiage_x.setText(String.valueOf(goodsInfoMap.get("coupon_price")));
		// The struck-through price uses zk_final_price and falls back to origin_price when that is
		// empty or "null". RemoveZero trims zeros, so "39.90" becomes "39.9".
		String couponPrice = RemoveZero(String.valueOf(goodsInfoMap.get("zk_final_price")));
		if (TextUtils.isEmpty(couponPrice)||"null".equals(couponPrice)){
			couponPrice= RemoveZero(String.valueOf(goodsInfoMap.get("origin_price")));

		}
		shopinfo_jiage_y.setText("￥"+couponPrice);
		shopinfo_jiage_y.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);

		yujishouyi.setText("预估收益￥"+goodsInfoMap.get("commission_money"));
		yujishouyi_gone.setText("预估收益￥"+goodsInfoMap.get("commission_money"));
		// A missing coupon_money becomes "null" and is treated as no coupon in the checks below.
		String  question_money = String.valueOf(goodsInfoMap.get("coupon_money"));
		if (AppApplication.SHOPINFO_PAGE_CONFIG!=null) {
			String detailStyle = "";//显示样式
			try {
				detailStyle = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GOODS_DETAIL_STYLE"));
			}catch (Exception e){}
			if ("2".equals(detailStyle)) {

			} else {
			}
			String buyButtonType="";

			try {
				buyButtonType =String.valueOf( AppApplication.SHOPINFO_PAGE_CONFIG.get("BUY_BUTTON_TYPE"));

			}catch (Exception e){}
			// Buy button amounts by BUY_BUTTON_TYPE: "2" shows commission then coupon, "3" shows
			// coupon then commission, "4" shows their sum, and any other value shows the
			// commission only.
			if ("2".equals(buyButtonType)){
				momeny_txt_1.setText(String.valueOf(goodsInfoMap.get("commission_money")));
				momeny_txt_2.setText(String.valueOf(question_money));

			}else if ("3".equals(buyButtonType)){

				momeny_txt_1.setText(String.valueOf(question_money));
				momeny_txt_2.setText(String.valueOf(goodsInfoMap.get("commission_money")));

			}else if ("4".equals(buyButtonType)){
				// Type "4" adds the two amounts as floats, with unparseable parts counting as 0.
				// Coupon "5" and commission "1.2" give "6.2", which PriceUtils.keepTwo then
				// formats.
				float question=0f;
				float money=0f;
				try {
					question = Float.valueOf(String.valueOf(question_money));
				}catch (Exception e){}

				try {
					money =Float.valueOf( String.valueOf(goodsInfoMap.get("commission_money")));
				}catch (Exception e){}


				momeny_txt_1.setText(PriceUtils.keepTwo(String.valueOf(question+money)));

				momeny_jia.setVisibility(View.GONE);
				momeny_txt_2_yang.setVisibility(View.GONE);
				momeny_txt_2.setVisibility(View.GONE);
			}else{

				momeny_txt_1.setText(String.valueOf(goodsInfoMap.get("commission_money")));

				momeny_jia.setVisibility(View.GONE);
				momeny_txt_2_yang.setVisibility(View.GONE);
				momeny_txt_2.setVisibility(View.GONE);
			}


			// A zero, missing or empty coupon amount makes the button read 立即下单; otherwise the
			// server's buy_button_text is used. With no page config, the text is 领券￥ followed by
			// the amount.
			if ("0.0".equals(question_money) || "0".equals(question_money) || "0.00".equals(question_money)||"null".equals(question_money)||TextUtils.isEmpty(question_money)) {
				zigou_zhuan.setText("立即下单");

			} else {

				zigou_zhuan.setText(String.valueOf(goodsInfoMap.get("buy_button_text")));
			}

		}else{
			zigou_zhuan.setText("领券￥"+question_money);

		}

		// The coupon strip is drawn only for the intent data. With no coupon, HAVEQUAN becomes
		// false, the no-coupon background is used and all amounts and dates are hidden. With a
		// coupon, the amount is shown, and the background comes from GOODINFOLINGQUANBG when set,
		// falling back to shopinfo_yhq on error or a null model.
		if (outWruserShareUtilseFace) {
			if ("0.0".equals(question_money) || "0".equals(question_money) || "0.00".equals(question_money)||"null".equals(question_money)||TextUtils.isEmpty(question_money)) {

				HAVEQUAN=false;
				String  googstyle="";//显示样式
				youhuaquan_layout_1.setVisibility(View.GONE);
				youhuaquan_layout.setVisibility(View.VISIBLE);
				//无优惠券 中间区域 一直显示
				ongetyhqlayout.setVisibility(View.VISIBLE);
				try {
					googstyle = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GOODS_DETAIL_STYLE"));
				}catch (Exception e){}
				shopinfo_yhq_num.setTextSize(TypedValue.COMPLEX_UNIT_SP, 21);
				shopinfo_yhq_num.setText("暂无优惠券");
				shopinfo_yhq_num.setVisibility(View.VISIBLE);
				ongetyhqlayout.setBackground(ImageUtils.getGoodNoquanBg(ShopTaobaoInfoactivity.this,R.drawable.shopinfo_yhq));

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
				HAVEQUAN=true;
				ongetyhqlayout.setVisibility(View.VISIBLE);
				// The same amount goes into both coupon layouts, so either style set up in
				// setPageConfigView shows it.
				shopinfo_yhq_num.setText(question_money);
				shopinfo_yhq_num_1.setText(question_money);
				if (TextUtils.isEmpty(AppApplication.GOODINFOLINGQUANBG)){
					ongetyhqlayout.setBackgroundResource(R.drawable.shopinfo_yhq);
				}else{
					// skipMemoryCache makes Glide load this background again instead of taking it
					// from the memory cache.
					Glide.with(ShopTaobaoInfoactivity.this).load(AppApplication.GOODINFOLINGQUANBG)
							.skipMemoryCache(true)
							.error(R.drawable.shopinfo_yhq)
							.fallback(R.drawable.shopinfo_yhq)
							.into(new SimpleTarget<Drawable>() {
								@Override
								public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
									ongetyhqlayout.setBackground(resource);
								}
							});
				}
			}

		}

		// Dates show only when both ends are present. Every dash inside each end becomes a dot,
		// and the two ends are joined by a single dash.
		String couponTime = String.valueOf(goodsInfoMap.get("coupon_start_at"));
		String couponEndTime = String.valueOf(goodsInfoMap.get("coupon_end_at"));
		if (!TextUtils.isEmpty(couponTime) && !"null".equals(couponTime) && (!TextUtils.isEmpty(couponEndTime) && !"null".equals(couponEndTime))) {
			coupon_at_time.setText("使用期限：" + couponTime.replace("-", ".") + "-" + couponEndTime.replace("-", "."));
			coupon_at_time_1.setText("使用时间：" + couponTime.replace("-", ".") + "-" + couponEndTime.replace("-", "."));

		}

		if (outWruserShareUtilseFace){
			final String goodDescription = String.valueOf(goodsInfoMap.get("description"));
			if (!TextUtils.isEmpty(goodDescription) && !"null".equals(goodDescription)) {
				// Style "2" shows the raw description. Any other style, or no config, wraps it
				// after an inline image, whose src is a resource id number, and a red 推荐理由: label.
				String descriptionHtml="";
				if (AppApplication.SHOPINFO_PAGE_CONFIG!=null) {
					String detailStyle = "";//显示样式
					try {
						detailStyle = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GOODS_DETAIL_STYLE"));
					}catch (Exception e){}
					if ("2".equals(detailStyle)) {
						descriptionHtml= goodDescription;

					}else{
						descriptionHtml= "<div><img src='"+R.mipmap.tuijianliyou+"'"+" "+"style="+"'margin-bottom: 5px;'"+">";
						descriptionHtml+="<span style='color:#ff0000'><big>推荐理由:</big></span>";
						descriptionHtml+=goodDescription+"</div>";
					}
				}else{
					descriptionHtml= "<div><img src='"+R.mipmap.tuijianliyou+"'"+" "+" style="+"'margin-bottom: 5px;'"+">";
					descriptionHtml+="<span style='color:#ff0000'><big>推荐理由:</big></span>";
					descriptionHtml+=goodDescription+"</div>";
				}

				// The ImageGetter turns the src back into a resource id and draws it 15dp wide and
				// 14dp high, starting 5px above the line top.
				CharSequence description_charSequence = Html.fromHtml(descriptionHtml,new Html.ImageGetter(){
					@Override
					@RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
					public Drawable getDrawable(String source) {
						int id;
						try {
							id = Integer.parseInt(source);
						} catch (NumberFormatException e) {
							return null;
						}
						Drawable d = getResources().getDrawable(id,null);
						d.setBounds(0, -5, ScreenTools.instance(ShopTaobaoInfoactivity.this).dip2px(15), ScreenTools.instance(ShopTaobaoInfoactivity.this).dip2px(14));
						return d;
					}
				}, null);
				description.setText(description_charSequence);

				// The description also goes into the share data, so the share screen can use it.
				if (null != shareGoods){
					shareGoods.put("description", goodDescription);
				}
				copy_bu.setVisibility(View.VISIBLE);
			} else {

				// Without a description, the whole comment block, the copy button and the
				// description title are hidden.
				description.setText(Html.fromHtml("暂无商品描述"));
				pinlun_layout.setVisibility(View.GONE);
				copy_bu.setVisibility(View.GONE);
				description_title_txt.setVisibility(View.GONE);

			}


			// Copies the raw description text, not the HTML, to the clipboard and shows a centred
			// toast.
			copy_bu.setOnClickListener(new View.OnClickListener() {
				@Override
				public void onClick(View v) {
					//先获取剪贴板管理器
					ClipboardManager cm = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
					//创建一个 ClipData，用于存储放入到剪贴板中 复制 显示的文本
					ClipData mClipData = ClipData.newPlainText("text", goodDescription);
					//添加数据
					cm.setPrimaryClip(mClipData);

					Toast toast= Toast.makeText(ShopTaobaoInfoactivity.this,"复制成功",Toast.LENGTH_SHORT);
					toast.setGravity(Gravity.CENTER, 0, 0);
					toast.show();

				}
			});

		}

		// The upgrade banner text includes level_name when present; a null value becomes an empty
		// string.
		String levelCommission = String.valueOf(goodsInfoMap.get("level_commission_money"));
        String levelName="";
        if (goodsInfoMap.containsKey("level_name")){
            levelName =String.valueOf( goodsInfoMap.get("level_name"));
        }
		levelName=levelName.equals("null")?"":levelName;
		shengjizhuan.setText("现在升级"+levelName+"，最高获得￥");
		shengjizhuan_zhuan.setText(levelCommission);

		// Both styles put the commission in share_zhuan_new under the label 分享赚; without config,
		// the amount is appended to the share label itself.
		if (AppApplication.SHOPINFO_PAGE_CONFIG!=null) {
			String detailStyle = "";//显示样式
			try {
				detailStyle = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GOODS_DETAIL_STYLE"));
			}catch (Exception e){}
			if ("2".equals(detailStyle)) {
				share_zhuan_new.setText(String.valueOf(goodsInfoMap.get("commission_money")));
				share_zhuan.setText("分享赚");
			} else {
				share_zhuan_new.setText(String.valueOf(goodsInfoMap.get("commission_money")));
				share_zhuan.setText("分享赚");
			}
		}else {
			share_zhuan.setText("分享赚￥" + goodsInfoMap.get("commission_money"));
		}


		// The commission is stored as text in the share data.
		if (null != shareGoods){
			shareGoods.put("commission_money", String.valueOf(goodsInfoMap.get("commission_money")));
		}
		// A long press copies the title. Returning false leaves the long click unconsumed.
		goodName.setOnLongClickListener(new View.OnLongClickListener() {
			@Override
			public boolean onLongClick(View v) {
				String goodname=String.valueOf(goodsInfoMap.get("title"));
				ClipboardManager cmb = (ClipboardManager)getSystemService(Context.CLIPBOARD_SERVICE);
				cmb.setPrimaryClip(ClipData.newPlainText("text", goodname));
				Toast.makeText(getApplicationContext(), "复制了标题", Toast.LENGTH_SHORT).show();

				return false;
			}
		});
		// The upgrade banner shows only when level_commission_money parses to a non-zero value and
		// IS_LEVEL_COMMISSION is "1". The "1" default applies only when reading the config throws;
		// a missing key reads as "null" and hides the banner.
		double levComm= 0;
		levelCommission = String.valueOf(goodsInfoMap.get("level_commission_money"));
        try {
            levComm =Double.valueOf(levelCommission);
        }catch (Exception e){};

		String operating_state = "1";
        try {
			operating_state =String.valueOf( AppApplication.SHOPINFO_PAGE_CONFIG.get("IS_LEVEL_COMMISSION"));
		}catch (Exception e){}
        if (levComm !=0 && "1".equals(operating_state)){
            rl_shengji.setVisibility(View.VISIBLE);
        }else{
            rl_shengji.setVisibility(View.GONE);
        }
	}

	/**
	 * Drops ".00"; otherwise drops one trailing zero after a decimal point, and the point too
	 * when nothing follows it. "12.00" becomes "12", "12.50" becomes "12.5", "12.0" becomes "12",
	 * "12.55" and "12" stay unchanged. replace removes every ".00" in the
	 * string. Callers pass String.valueOf results, so null arrives as the text "null" and is
	 * returned unchanged.
	 */
	public String RemoveZero(String s){
		if (s.endsWith(".00")){
			s= s.replace(".00","");
		}else{
			if (s.contains(".")){
				if (s.endsWith("0")){
					s= s.substring(0,s.length()-1);
					if (s.endsWith(".")){
						s= s.substring(0,s.length()-1);
					}
				}
			}
		}
		return s;
	}

	/**
	 * Opens the equity page whose intent EquityUtils builds.
	 */
	@OnClick(R.id.shegnjiyunyingshang)
	public void shegnjiyunyingshang()
	{
		startActivity(EquityUtils.getEquityIntent(this));
	}
	/**
	 * Gates sharing in steps. With no stored TOKEN, it opens login selection. With no bound
	 * mobile, it shows a toast and binds through JVerification one-click when that is available
	 * and PHONE_LOGIN_MODE is "1" or "2", otherwise through the mobile login screen with isBind
	 * set. With an empty rid, it shows the channel authorisation dialog, whose confirm runs
	 * BaiChuanUtils.auth with oauth_url. Only after all three checks is shareGoods sent to
	 * ShareActivityV3_2 with type 1.
	 */
	@OnClick(R.id.share_layout)
	public void shareOnClick(){
		if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", "")))) {
			Intent intent = new Intent();
			intent.setClass(this, MyLoginSelectActivity.class);
			startActivity(intent);
		} else {
			if (TextUtils.isEmpty(UserInfoUtils.getInstance(this).getMobile())) {

				Toast toast = Toast.makeText(this, "您还未绑定手机号，赶快去设置吧~", Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();

				if (JVerificationInterface.checkVerifyEnable(ShopTaobaoInfoactivity.this)&&null!= AppApplication.USER_CONFIG&&
						("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))||"2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) {
					//需要分享赚 ，但是并没有 绑定手机号
					JpushLoginUtils.getInstance(ShopTaobaoInfoactivity.this).bindPhone_jpush("", UserInfoUtils.getInstance(ShopTaobaoInfoactivity.this).getToken());
				} else {
					Intent intent = new Intent(ShopTaobaoInfoactivity.this, MyLoginMobileActivity.class);
					intent.putExtra("isAllowJump", false);
					intent.putExtra("isBind",true);
					startActivity(intent);
				}

			} else {

				if (TextUtils.isEmpty(rid)){
					TaoBaoQuanDaoDialog taoBaoQuanDaoDialog =new TaoBaoQuanDaoDialog(this,R.style.dialog,"由于淘宝需要对渠道加强精细化管理，邀请您进行淘宝身份认证操作，届时没有进行身份认证得，将可能" +
							"无法分享推广淘宝商品功能，请您提前认证。", new TaoBaoQuanDaoDialog.OnCloseListener() {
						@Override
						public void onClick(Dialog dialog, boolean confirm) {
							if (confirm){
								BaiChuanUtils.getInstance(ShopTaobaoInfoactivity.this).auth(oauth_url);
							}
						}
					}).setTitle("淘宝渠道认证");
					taoBaoQuanDaoDialog.show();
					return ;
				}

				// An empty shareGoods means no goods data was prepared, so a toast is shown
				// instead of opening the share screen.
				try{
					if(shareGoods.size()==0){
						ToastUtils.showCenter(this,"图片获取失败");
						return;
					}
				}catch (Exception e){
				}
				Intent intent = new Intent(this, ShareActivityV3_2.class);
				intent.putExtra("obj", shareGoods);
				intent.putExtra("type", 1);
				startActivity(intent);
			}

		}
	}

	/**
	 * The scroll view first fills the parent while the bottom bar slides up from the screen bottom
	 * over 500ms. After the same 500ms, an ABOVE rule makes the scroll view end at the bar. The
	 * method also finds the three section fragments and wires the buy and back-to-top buttons.
	 */
	private void initView(){
		RelativeLayout.LayoutParams params1=new RelativeLayout.LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.MATCH_PARENT);
		shopinfo_scrollView.setLayoutParams(params1);
		shopinfo_scrollView.setFillViewport(true);
		//shops_down_layout动画效果

		TranslateAnimation mShowAction = new TranslateAnimation(0, 0, ScreenTools.instance(this).getScreenHeight(), shops_down_layout.getTranslationY());
		mShowAction.setDuration(500);
		shops_down_layout.startAnimation(mShowAction);
		shops_down_layout.setVisibility(View.VISIBLE);
		// The delay equals the slide animation's duration, so the scroll view is shortened only
		// once the bar has arrived.
		handler.postDelayed(new Runnable() {
			@Override
			public void run() {
				try {
					params1.addRule(RelativeLayout.ABOVE, shops_down_layout.getId());
					shopinfo_scrollView.setLayoutParams(params1);
				}catch (Exception e){

				}
			}
		}, 500);


		// These must be found before setPageConfigView and the tab listeners use them.
		shopcommentfragment_layout =(ShopTaoBaoCommentFragment)getSupportFragmentManager().findFragmentById(R.id.shopcommentfragment_layout);
		shopdetailsfragment_layout =(ShopDetailsFragment)getSupportFragmentManager().findFragmentById(R.id.shopdetailsfragment_layout);
		shoptuijianfrafment_layout =(ShopTuijianFrafment)getSupportFragmentManager().findFragmentById(R.id.shoptuijianfrafment_layout);

		// The activity's own onClick receives this and calls startApp.
		purchase_btn.setOnClickListener(this);

		gotoTop_btn.setOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				shopinfo_scrollView.fullScroll(ScrollView.FOCUS_UP);
				shopinfo_scrollView.fullScroll(ScrollView.FOCUS_UP);
			}
		});
	}

	/**
	 * Opens the shop goods list only after handler case 1 has set a real shopId. The intent data
	 * goes along as JSON, with its type as fromId.
	 */
	@OnClick(R.id.go_shop_layout)
	public void gotoShopGoods(View view){
		if (!TextUtils.isEmpty(shopId)&&!"null".equals(shopId)){

			Intent intent=new Intent(this,ShopGoodsListActivity.class);
			intent.putExtra("shopName",shopName);
			intent.putExtra("obj",new Gson().toJson(goodInfo));
			intent.putExtra("shopId",shopId);
			if (goodInfo!=null){
				String type = String.valueOf(goodInfo.get("type"));
				intent.putExtra("fromId",type);
			}
			startActivity(intent);

		}
	}

	private String shopurl;
	/**
	 * Receives the URL set from handler case 4. It stores goodsUrl for the EventBus detail fetch
	 * and requests comments and shop info separately. Every failure path posts to the handler to
	 * hide the matching section, so fragment calls stay on the main thread.
	 */
	private void initGoodsDataFormUrl(HashMap goodsUrlMap){
		if (goodsUrlMap != null){
			String rateUrl = String.valueOf(goodsUrlMap.get("rateUrl"));
			goodsUrl = String.valueOf(goodsUrlMap.get("goodsUrl"));
			String shopInfoUrl = String.valueOf(goodsUrlMap.get("shopInfoUrl"));

			// 评价数据单独请求
			if (!TextUtils.isEmpty(rateUrl)) {

				GoodService.getInstance(ShopTaobaoInfoactivity.this).getInfoFromUrlToString(rateUrl, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {

					@Override
					public void success(HashMap data) {
						final String dataStr = String.valueOf(data.get("data"));

						// The comment response is unwrapped by dropping its first 11 characters
						// and its last character before JSON parsing. A data.url pointing at the
						// login page counts as no comments.
						String subStr = dataStr.length() > 11 ? dataStr.substring(11, dataStr.length() - 1) : "";
						if (!TextUtils.isEmpty(subStr)) {
							try {
								data = (HashMap) JsonUtils.stringToJsonObject(subStr);
								HashMap dataMData = (HashMap) data.get("data");

								if (String.valueOf(dataMData.get("url")).contains("login.m.taobao.com")) {


									handler.post(new Runnable() {
										@Override
										public void run() {
											if (shopcommentfragment_layout != null) {
												shopcommentfragment_layout.setPlDetail(false);
											}
										}
									});
									return;
								}

								Message message = new Message();
								message.what = 6;
								message.obj = data;
								handler.sendMessage(message);

							} catch (Exception e) {
								handler.post(new Runnable() {
									@Override
									public void run() {
										if (shopcommentfragment_layout != null) {
											shopcommentfragment_layout.setPlDetail(false);
										}
									}
								});
							}
						} else {
							handler.post(new Runnable() {
								@Override
								public void run() {
									if (shopcommentfragment_layout != null) {
										shopcommentfragment_layout.setPlDetail(false);
									}

								}
							});

						}


					}

					@Override
					public void fail(HashMap data) {

						handler.post(new Runnable() {
							@Override
							public void run() {
								if (shopcommentfragment_layout != null) {
									shopcommentfragment_layout.setPlDetail(false);
								}
							}
						});

					}
				}, this));

			} else {

				handler.post(new Runnable() {
					@Override
					public void run() {
						if (shopcommentfragment_layout != null) {
							shopcommentfragment_layout.setPlDetail(false);
						}
					}
				});
			}

			//提取店铺信息

			if (!TextUtils.isEmpty(shopInfoUrl)) {
				GoodService.getInstance(ShopTaobaoInfoactivity.this).getInfoFromUrlToString(shopInfoUrl, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
					@Override
					public void success(HashMap data) {
						// Same login-page check as for comments. An empty response or a failed
						// request hides the shop section and the details title.
						if (!TextUtils.isEmpty(String.valueOf(data.get("data")))) {
							data = (HashMap) JsonUtils.stringToJsonObject(String.valueOf(data.get("data")));
							if (String.valueOf(((HashMap) data.get("data")).get("url")).contains("login.m.taobao.com")) {
								handler.post(new Runnable() {
									@Override
									public void run() {
										if (shopcommentfragment_layout != null) {
											shopcommentfragment_layout.setDpDetail(false);
										}
									}
								});
								return;
							}
							Message message = new Message();
							message.what = 5;
							message.obj = data;
							handler.sendMessage(message);

						} else {
							handler.post(new Runnable() {
								@Override
								public void run() {
									if (shopcommentfragment_layout != null) {
										shopcommentfragment_layout.setDpDetail(false);

									}
									if (shopdetailsfragment_layout!=null&&shopdetailsfragment_layout.gooddetails_title_layout!=null){
										shopdetailsfragment_layout.gooddetails_title_layout.setVisibility(View.GONE);
									}
								}
							});

						}

					}

					@Override
					public void fail(HashMap data) {

						handler.post(new Runnable() {
							@Override
							public void run() {
								if (shopcommentfragment_layout != null) {
									shopcommentfragment_layout.setDpDetail(false);
								}
								if (shopdetailsfragment_layout!=null&&shopdetailsfragment_layout.gooddetails_title_layout!=null){
									shopdetailsfragment_layout.gooddetails_title_layout.setVisibility(View.GONE);
								}
							}
						});

					}
				}, this));

			}


		}
	}

	/**
	 * Builds the banner from the intent data, then starts two requests for the goods id: goods
	 * info (handler case 1, -1 or -2) and the detail URL set (handler case 4). small_images may be
	 * a list or a "|"-separated string. If neither gives images, thumb is used with _300x300
	 * replaced by _600x600.
	 */
	private void initGoodsData() {
		if (goodInfo != null) {
			Log.i(TAG,"---------initGoodsData--------");
			ArrayList<String> small_images = new ArrayList<>();

			try {
				ArrayList<String> hproImgs = (ArrayList<String>) goodInfo.get("small_images");

				small_images.addAll(hproImgs);

			}catch (Exception e) {
				// A null list makes addAll throw, so this branch reads "null", finds no "|" and
				// leaves the list empty for the thumb fallback.
				String smallImages = String.valueOf(goodInfo.get("small_images"));
				if (!TextUtils.isEmpty(smallImages)&&smallImages.contains("|")){
					String[] imgs = smallImages.split("\\|");
					for (int i=0;i<imgs.length;i++){
						small_images.add(imgs[i]);
					}
				}
			}

			if (small_images.size()==0){
				small_images.add(String.valueOf(goodInfo.get("thumb")).replaceAll("_300x300", "_600x600"));
			}

			// shareGoods becomes the same map object as goodInfo, so small_images and the later
			// server values are written into the intent data too.
			shareGoods=goodInfo;
			if (small_images != null && small_images.size() > 0) {
				shareGoods.put("small_images", small_images);
			}

			initBarnerData(small_images);
			String goodId = "";
			try {
				goodId = String.valueOf(goodInfo.get("origin_id"));
			}catch (Exception e){}

			// Only an explicitly empty origin_id ends the screen; a missing one reads as "null"
			// and is still requested.
			if (TextUtils.isEmpty(goodId)){
				Toast.makeText(this,"商品详情拉取失败...",Toast.LENGTH_SHORT).show();
				finish();
				return;
			}else {

				initBobao(goodId);

				if (loadingDialog!=null){
					loadingDialog.show();
				}

				GoodService.getInstance(this).getGoodsInfoFromId(goodId, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
					@Override
					public void success(HashMap data) {
						Message message = new Message();
						message.what = 1;
						message.obj = data.get("data");
						handler.sendMessage(message);
					}

					@Override
					public void fail(HashMap data) {
						try {
							// 400 and 404, or a code that cannot be parsed, map to the retry
							// dialog (-1); every other failure maps to the off-shelf dialog (-2).
							if (data != null && data.size() > 0 && (404 == Integer.valueOf(String.valueOf(data.get("code"))) || 400 == Integer.valueOf(String.valueOf(data.get("code"))))) {
								Message message = new Message();
								message.what = -1;
								handler.sendMessage(message);
							} else {
								Message message = new Message();
								message.what = -2;
								handler.sendMessage(message);
							}

						} catch (Exception e) {
							Message message = new Message();
							message.what = -1;
							handler.sendMessage(message);
						}
					}
				}, this));

				// The shop title from the intent data goes along with the id to the detail URL
				// request.
				String shopTitle="";
				try{
					HashMap tempShopHashmap = (HashMap)goodInfo.get("shop");
					shopTitle=String.valueOf(tempShopHashmap.get("title"));
				}catch (Exception e){}
				GoodService.getInstance(ShopTaobaoInfoactivity.this).getTaobaoGoodsDetailUrlInfo(goodId, shopTitle, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
					@Override
					public void success(HashMap data) {
						HashMap goodsUrlMap = (HashMap) data.get("data");
						Message m = new Message();
						m.what = 4;
						m.obj = goodsUrlMap;
						handler.sendMessage(m);
					}

					@Override
					public void fail(HashMap data) {
					}
				}, this));
			}

			// The recommend section always loads with type "11" and an empty second argument.
			if (shoptuijianfrafment_layout!=null){
				shoptuijianfrafment_layout.initData("11","");
			}
		}
	}

	/**
	 * Needs a stored token, otherwise opens login selection; a tap sends collect "1" to the
	 * favourite service.
	 */
	@OnClick(R.id._colletion_layout)
	public void _colletion_layout() {

		if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", "")))) {
			Intent intent = new Intent();
			intent.setClass(this, MyLoginSelectActivity.class);
			startActivity(intent);
		} else {
			collentionGoods("1");
		}
	}

	/**
	 * Sends a goods summary to the favourite service. It does nothing until handler case 1 has set
	 * commission_rate. Case 1 calls it with "2" to sync the current state; taps call it with "1".
	 * A reply with non-null data becomes handler case 2, which updates the icon.
	 */
	private void collentionGoods(final String collect){

		if (!TextUtils.isEmpty(commission_rate)&&!"null".equals(commission_rate)) {


			String goodId = String.valueOf(goodInfo.get("origin_id"));

			String thumb = String.valueOf(goodInfo.get("thumb"));

			String coupon_money = String.valueOf(goodInfo.get("coupon_money"));
			// The sales count tries volume, then sales_num, then falls back to "0". Each must
			// parse as an Integer, so "12.0" also falls through.
			String sales_num = "";
			try {

				sales_num = String.valueOf(Integer.valueOf(String.valueOf(goodInfo.get("volume"))));
			}catch (Exception e){

				try {
					sales_num = String.valueOf(Integer.valueOf(String.valueOf(goodInfo.get("sales_num"))));
				}catch (Exception e1){

					sales_num = "0";
				}
			}
			String se = coupon_url;
			String price = String.valueOf(goodInfo.get("coupon_price"));
			// Missing or "null" prices and commissions are sent as "0".
			price=TextUtils.isEmpty(price)||"null".equals(price)?"0":price;
			String zk_final_price = String.valueOf(goodInfo.get("origin_price"));
			zk_final_price=TextUtils.isEmpty(zk_final_price)||"null".equals(zk_final_price)?"0":zk_final_price;

			String level_commission_money=String.valueOf(goodInfo.get("level_commission_money"));
			level_commission_money=TextUtils.isEmpty(level_commission_money)||"null".equals(level_commission_money)?"0":level_commission_money;

			String commission_money=String.valueOf(goodInfo.get("commission_money"));
			commission_money=TextUtils.isEmpty(commission_money)||"null".equals(commission_money)?"0":commission_money;

			String item_name = String.valueOf(goodInfo.get("title"));
			// scrm_type defaults to "11"; a type such as "12.0" is sent as "12".
			String scrm_type = "11";
			try {
				scrm_type = String.valueOf(Double.valueOf(String.valueOf(goodInfo.get("type"))).intValue());
			}catch (Exception e){
				Log.e(TAG,"=============");
			}

				GoodService.getInstance(this).collection(goodId,commission_rate, collect, coupon_money, thumb, sales_num, se, price, zk_final_price,level_commission_money,commission_money, item_name, scrm_type, new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {
					@Override
					public void success(HashMap map) {
						if (map.get("data") != null) {
							Message message=new Message();
							message.obj=map.get("data");
							message.what=2;
							handler.sendMessage(message);
						}
					}

					@Override
					public void fail(HashMap map) {

					}
				}, this));

		}
	}

	/**
	 * Puts the given images into a square banner as wide as the screen, auto-playing every 3000ms.
	 * It also builds the preview list, so a tap opens CustomImageActivity at the tapped index with
	 * a number indicator. If the banner view is missing, it returns right after copying the URLs.
	 */
	private void initBarnerData( ArrayList<String> small_images){

		//将数据添加到图片
		banner_top_images.clear();
		banner_top_titles.clear();
		if (small_images!=null){
			for(int i=0;i<small_images.size();i++){
				banner_top_images.add(String.valueOf(small_images.get(i)));
				banner_top_titles.add("");
			}
		}
		if (shopinfo_banner==null){
			return ;
		}
		FrameLayout.LayoutParams layoutparames = new FrameLayout.LayoutParams(ScreenTools.instance(this).getScreenWidth(), ScreenTools.instance(this).getScreenWidth());
		shopinfo_banner.setLayoutParams(layoutparames);

		shopinfo_banner.setBannerStyle(2);
		//设置图片加载器
		shopinfo_banner.setImageLoader(new GlideImageLoader());

		shopinfo_banner.setImages(banner_top_images);
//设置banner动画效果
		shopinfo_banner.setBannerAnimation(Transformer.Default);
//设置标题集合（当banner样式有显示title时）
		shopinfo_banner.setBannerTitles(banner_top_titles);
//设置自动轮播
		shopinfo_banner.isAutoPlay(true);
//设置轮播时间
		shopinfo_banner.setDelayTime(3000);
//设置指示器位置（当banner模式中有指示器时）
		shopinfo_banner.setIndicatorGravity(7);
        mThumbViewInfoList.clear();
        UserViewInfo userViewInfo=null;
        for (int i = 0; i <banner_top_images.size() ; i++) {
			userViewInfo=new UserViewInfo(banner_top_images.get(i));
            mThumbViewInfoList.add(userViewInfo);
        }
        // Tapping a page opens the full-screen preview of all banner images at that page.
        shopinfo_banner.setOnBannerListener(new OnBannerListener() {
            @Override
            public void OnBannerClick(int position) {

                    GPreviewBuilder.from(ShopTaobaoInfoactivity.this)
                            .to(CustomImageActivity.class)
                            .setData(mThumbViewInfoList)
                            .setCurrentIndex(position)
                            .setSingleFling(true)
                            .setType(GPreviewBuilder.IndicatorType.Number)
                            .start();


            }
        });
//banner设置方法全部调用完毕时最后调用
		shopinfo_banner.start();
	}

	/**
	 * Adds four tabs in section order. Selecting one scrolls to its fragment's Y, with
	 * isClickSmoot set around the scroll so onScrollChange leaves the indicator alone. Reselecting
	 * the first tab scrolls to the top again.
	 */
	private void initTab(){

		shopinfo_tablayout.addTab(shopinfo_tablayout.newTab().setText("宝贝"),0);
		shopinfo_tablayout.addTab(shopinfo_tablayout.newTab().setText("评价"),1);
		shopinfo_tablayout.addTab(shopinfo_tablayout.newTab().setText("详情"),2);
		shopinfo_tablayout.addTab(shopinfo_tablayout.newTab().setText("推荐"),3);

		//间距
		reflex(shopinfo_tablayout);



		shopinfo_tablayout.setOnTabSelectedListener(new TabLayout.OnTabSelectedListener() {
			@Override
			public void onTabSelected(TabLayout.Tab tab) {

				isClickSmoot=true;
				switch (tab.getPosition()){

					case 0:
						gotoTop_btn.performClick();
						break;
					case 1:
						shopinfo_scrollView.scrollTo(0, (int) shopcommentfragment_layout.getView().getY());
						break;
					case 2:
						shopinfo_scrollView.scrollTo(0, (int) ( shopdetailsfragment_layout.getView().getY()));
						break;
					case 3:
						shopinfo_scrollView.scrollTo(0, (int) shoptuijianfrafment_layout.getView().getY());
						break;
				}
				isClickSmoot=false;
			}



			@Override
			public void onTabUnselected(TabLayout.Tab tab) {

			}

			@Override
			public void onTabReselected(TabLayout.Tab tab) {
				switch (tab.getPosition()){

					case 0:
						gotoTop_btn.performClick();
						break;
				}
			}
		});
	}


	/**
	 * Click handler for purchase_btn, registered with setOnClickListener(this) in initView.
	 */
	@Override
	public void onClick(View v) {
		if (v.getId()==R.id.purchase_btn){
			startApp();
		}
	}

	/**
	 * Finishes the screen and opens the first bottom tab from BottonTabUtils, or MainTabAcitivity
	 * with gohome "/home" when no first tab is found.
	 */
	@OnClick(R.id.home_layout)
	public void gohome(){
		finish();
		LinkedTreeMap linkedTreeMap = BottonTabUtils.isOneTab();
		if (null != linkedTreeMap) {
			ActivityManager.getInstance().startActivity(ShopTaobaoInfoactivity.this, linkedTreeMap);
		} else {
			Intent t1 = new Intent(ShopTaobaoInfoactivity.this, MainTabAcitivity.class);
			t1.putExtra("gohome","/home");
			startActivity(t1);
		}
	}

	/**
	 * Runs the same login, mobile and rid checks as sharing. It then shows the jump dialog with
	 * commission, coupon and kesheng (falling back to the intent value) and calls
	 * KamiUtils.changeReduceMonney with type "11". The callback is posted to the handler. Code 0
	 * closes the dialog and opens coupon_url through BaiChuanUtils when PackageUtils.checkHasApp
	 * reports the app installed, otherwise in AutoTitleWeb_googel_ViewActiuvity. Any other code
	 * only closes the dialog.
	 */
	@OnClick(R.id.purchase_btn_text)
	public void startApp(){
		String originId="";
		if (TextUtils.isEmpty(String.valueOf(SharedPreferencesUtils.get(this, "TOKEN", "")))) {
			Intent intent = new Intent();
			intent.setClass(this, MyLoginSelectActivity.class);
			startActivity(intent);
			return;
		} else {
			if (TextUtils.isEmpty(UserInfoUtils.getInstance(this).getMobile())){
				Toast toast= Toast.makeText(this,"您还未绑定手机号，赶快去设置吧~",Toast.LENGTH_SHORT);
				toast.setGravity(Gravity.CENTER, 0, 0);
				toast.show();

				if (JVerificationInterface.checkVerifyEnable(ShopTaobaoInfoactivity.this)&&null!= AppApplication.USER_CONFIG&&
						("1".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE"))||"2".equals(AppApplication.USER_CONFIG.get("PHONE_LOGIN_MODE")))) {
					JpushLoginUtils.getInstance(ShopTaobaoInfoactivity.this).bindPhone_jpush("", UserInfoUtils.getInstance(ShopTaobaoInfoactivity.this).getToken());
				} else {
					Intent intent = new Intent(ShopTaobaoInfoactivity.this, MyLoginMobileActivity.class);
					intent.putExtra("isAllowJump", false);
					intent.putExtra("isBind",true);
					startActivity(intent);
				}

				return ;
			}
		}

		if (TextUtils.isEmpty(rid)){
			TaoBaoQuanDaoDialog taoBaoQuanDaoDialog =new TaoBaoQuanDaoDialog(this,R.style.dialog,"由于淘宝需要对渠道加强精细化管理，邀请您进行淘宝身份认证操作，届时没有进行身份认证得，将可能" +
					"无法分享推广淘宝商品功能，请您提前认证。",
					new TaoBaoQuanDaoDialog.OnCloseListener() {
						@Override
						public void onClick(Dialog dialog, boolean confirm) {
							if (confirm){
								BaiChuanUtils.getInstance(ShopTaobaoInfoactivity.this).auth(oauth_url);
							}
						}
					}).setTitle("淘宝渠道认证");
			taoBaoQuanDaoDialog.show();
			return ;
		}else {
			try {
				originId = String.valueOf(goodInfo.get("origin_id"));

			} catch (Exception e) {

			}

			// Created on the first tap and reused afterwards.
			if (gotoAppLoadingDialog == null) {
				gotoAppLoadingDialog = new GotoAppLoadingDialog(this, R.style.dialogstyle);
			}
			String priceTxt = "￥" + goodInfo.get("commission_money");
			String kamiText = "￥" + goodInfo.get("coupon_money");
			if ((TextUtils.isEmpty(kesheng) || "null".equals(kesheng))) {
				kesheng = String.valueOf(goodInfo.get("kesheng"));

			}


			gotoAppLoadingDialog.setDialogViewVaule("正在跳转淘宝", priceTxt, "领券", kamiText, kesheng, R.mipmap.taobao_big);

			gotoAppLoadingDialog.show();
			kamiUtils.changeReduceMonney(originId, "11", new KamiUtils.CheckKamiLister() {
				@Override
				public void checkOverLister(int code) {
					if (code == 0) {
						handler.post(new Runnable() {
							@Override
							public void run() {
								if (null != gotoAppLoadingDialog)
									gotoAppLoadingDialog.dismiss();

									boolean hasget=	PackageUtils.checkHasApp(ShopTaobaoInfoactivity.this, 1);
									if (hasget){
										BaiChuanUtils.getInstance(ShopTaobaoInfoactivity.this).showUrl(coupon_url);

									}else{
										Intent intent2=new Intent();
										intent2.setClass(ShopTaobaoInfoactivity.this, AutoTitleWeb_googel_ViewActiuvity.class);
										intent2.putExtra("url",coupon_url);
										startActivity(intent2);
									}
							}
						});
					} else {
						handler.post(new Runnable() {
							@Override
							public void run() {
								if (null != gotoAppLoadingDialog)
									gotoAppLoadingDialog.dismiss();
							}
						});
					}
				}
			});
		}

	}


	@Override
	@SuppressLint("RestrictedApi")
	public void onScrollChange(View v, int scrollX, int scrollY, int oldScrollX, int oldScrollY) {

		// Past 5px the title bar turns white and shows the tabs with the dark back icon; at the
		// top it is transparent with the tabs hidden.
		if (scrollY>5){
			superTitleLayout.setBackgroundColor(Color.parseColor("#FFFFFF"));
			shopinfo_tablayout.setVisibility(View.VISIBLE);
			back_icon.setBackgroundResource(R.mipmap.shopback_icon_1);
		}else{
			superTitleLayout.setBackgroundColor(0);
			shopinfo_tablayout.setVisibility(View.GONE);
			back_icon.setBackgroundResource(R.mipmap.shopinfo_back);
		}

		// The back-to-top button appears only beyond 1000px of scroll.
		if (scrollY>1000){
			gotoTop_btn.setVisibility(View.VISIBLE);
		}else{
			gotoTop_btn.setVisibility(View.GONE);
		}

		// Selects the last section whose top lies above scrollY, checking from the bottom. With
		// comments at 1500, details at 3000 and recommendations at 5000, scrollY 2000 selects tab
		// 1. setScrollPosition only moves the indicator, so it does not fire onTabSelected or
		// scroll again.
		if (!isClickSmoot&&shoptuijianfrafment_layout!=null&&
				shoptuijianfrafment_layout.getView()!=null){
			if (scrollY>shoptuijianfrafment_layout.getView().getY()){
				int now = shopinfo_tablayout.getSelectedTabPosition();
				if (now!=3){
					shopinfo_tablayout.setScrollPosition(3,0,true);
				}
			}else if (scrollY>shopdetailsfragment_layout.getView().getY()){
				int now = shopinfo_tablayout.getSelectedTabPosition();
				if (now!=2){
					shopinfo_tablayout.setScrollPosition(2,0,true);
				}
			}else if (scrollY>shopcommentfragment_layout.getView().getY()){
				int now = shopinfo_tablayout.getSelectedTabPosition();
				if (now!=1){
					shopinfo_tablayout.setScrollPosition(1,0,true);
				}
			}
			else{
				int now = shopinfo_tablayout.getSelectedTabPosition();
				if (now!=0){
					shopinfo_tablayout.setScrollPosition(0,0,true);

				}

			}
		}
	}

	/**
	 * 此方法用来设置TabLayout的左右间距
	 * 利用反射设置
	 * @param mTabLayout
	 */
	public void reflex(final TabLayout mTabLayout) {
		// Runs after the tab layout's next layout pass. For each tab view, it reads the mTextView
		// field by reflection, removes padding and sets the tab width to the text width, measuring
		// the text when it has not been laid out yet. It then adds 15dp margins on both sides. A
		// missing field or denied access is printed and ends the loop.
		mTabLayout.post(new Runnable() {
			@Override
			public void run() {
				try {
					//拿到tabLayout的mTabStrip属性
					LinearLayout mTabStrip =(LinearLayout) mTabLayout.getChildAt(0);

					int dp10 = ScreenTools.instance(ShopTaobaoInfoactivity.this).dip2px(15);

					for (int i = 0; i < mTabStrip.getChildCount(); i++) {
						View tabView = mTabStrip.getChildAt(i);

						//拿到tabView的mTextView属性
						Field mTextViewField = tabView.getClass().getDeclaredField("mTextView");
						mTextViewField.setAccessible(true);

						TextView mTextView = (TextView) mTextViewField.get(tabView);

						tabView.setPadding(0, 0, 0, 0);

						//测量mTextView的宽度
						int width = 0;
						width = mTextView.getWidth();
						if (width == 0) {
							mTextView.measure(0, 0);
							width = mTextView.getMeasuredWidth();
						}

						//设置tab左右间距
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

	/**
	 * Dismisses a showing loading dialog and unregisters from EventBus, matching the registration
	 * in initData.
	 */
	@Override
	protected void onDestroy() {
		if(loadingDialog!=null&&loadingDialog.isShowing()){
			loadingDialog.dismiss();
		}
		EventBus.getDefault().unregister(this);
		super.onDestroy();
	}

	/**
	 * 打开全屏界面
	 */
	private void openImage(String originalPic) {
		// Opens FullImageActivity with the given picture URL under the extra "url".
		Intent intent = new Intent(this, FullImageActivity.class);
		intent.putExtra("url", originalPic);
		startActivity(intent);
	}

	/**
	 * Back button; it only finishes the screen.
	 */
	@OnClick(R.id.back_layout)
	public void onBackClick(){
		finish();


	}

}
