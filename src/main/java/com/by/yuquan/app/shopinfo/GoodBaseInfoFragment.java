/*
 * Fills the basic-info section of a goods detail screen (title, prices, coupon, commission,
 * description and an upgrade banner) from one HashMap of string-like values. onCreateView inflates
 * and binds the layout once, then setPageConfigView applies a one-time visual style chosen from
 * the static AppApplication.SHOPINFO_PAGE_CONFIG map, and dingzhi_438(null) decides which
 * commission panel is visible. updateView is then called with goods data; it reruns dingzhi_438
 * with the data and writes every data-driven view, reading the same config map again for the
 * description style and banner switch. Clicks on the coupon area are forwarded to a single
 * listener registered through setOnViewClickLister.
 */
package com.by.yuquan.app.shopinfo;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Paint;
import android.graphics.PorterDuff;
import android.graphics.PorterDuffColorFilter;
import android.graphics.drawable.Drawable;
import android.os.Build;
import android.os.Bundle;
import android.os.Handler;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.annotation.RequiresApi;
import android.text.Html;
import android.text.Spanned;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;
import android.widget.Toast;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.MultiTransformation;
import com.bumptech.glide.load.resource.bitmap.CenterCrop;
import com.bumptech.glide.request.RequestOptions;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.by.yuquan.app.AppApplication;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.RoundedCornersTransformation;
import com.by.yuquan.app.component.util.AutoCreateView;
import com.by.yuquan.app.myselft.equity.EquityUtils;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.ImageUtils;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.Url;

import java.util.HashMap;

/**
 * All view fields below are injected by ButterKnife in onCreateView and stay null until then, so
 * updateView and the click handlers only work once the view has been created.
 */
public class GoodBaseInfoFragment extends BaseFragment {
    /**
     * Shows the goods title after an inline icon; a long press copies the plain title.
     */
    @BindView(R.id.goodName)
    TextView goodName;
    @BindView(R.id.quanhou_tishi_txt)
    TextView quanhou_tishi_txt;
    /**
     * Receives coupon_price as given; style "2" makes it red and 30sp.
     */
    @BindView(R.id.shopinfo_jiage_x)
    TextView shopinfo_jiage_x;
    /**
     * Shows zk_final_price, or origin_price when that is missing, drawn struck through.
     */
    @BindView(R.id.shopinfo_jiage_y)
    TextView shopinfo_jiage_y;
    /**
     * The "_1" coupon views belong to youhuaquan_layout_1, the block used in style "2"; the
     * unsuffixed ones belong to youhuaquan_layout, used otherwise.
     */
    @BindView(R.id.shopinfo_yhq_num_1)
    TextView shopinfo_yhq_num_1;
    @BindView(R.id.coupon_at_time_1)
    TextView coupon_at_time_1;
    @BindView(R.id.shopinfo_yhq_num)
    TextView shopinfo_yhq_num;
    @BindView(R.id.coupon_at_time)
    TextView coupon_at_time;
    @BindView(R.id.youhuaquan_layout_1)
    LinearLayout youhuaquan_layout_1;
    @BindView(R.id.shopinfo_jiage_x_layout_layout)
    RelativeLayout shopinfo_jiage_x_layout_layout;
    @BindView(R.id.youhuaquan_layout)
    LinearLayout youhuaquan_layout;
    @BindView(R.id.goods_name_layout)
    LinearLayout goods_name_layout;
    @BindView(R.id.volume)
    TextView volume;
    @BindView(R.id.sale_num_txt)
    TextView sale_num_txt;
    @BindView(R.id.sale_num_layout)
    LinearLayout sale_num_layout;
    @BindView(R.id.noquna_txt)
    TextView noquna_txt;
    @BindView(R.id.zhekou_txt)
    TextView zhekou_txt;
    @BindView(R.id.weiph_quan_layout)
    LinearLayout weiph_quan_layout;

    /**
     * Single estimated-commission panel; dingzhi_438 hides it when it shows yugushouyi_layout_new
     * instead.
     */
    @BindView(R.id.yugushouyi_layout)
    RelativeLayout yugushouyi_layout;
    @BindView(R.id.yujishouyi)
    TextView yujishouyi;
    @BindView(R.id.description_title_txt)
    TextView description_title_txt;
    @BindView(R.id.description)
    TextView description;
    @BindView(R.id.copy_bu)
    TextView copy_bu;
    /**
     * Always given the same text as yujishouyi.
     */
    @BindView(R.id.yujishouyi_gone)
    TextView yujishouyi_gone;
    @BindView(R.id.pinlun_layout)
    RelativeLayout pinlun_layout;
    @BindView(R.id.shopinfo_jiage_x_layout)
    LinearLayout shopinfo_jiage_x_layout;
    @BindView(R.id.shengjizhuan)
    TextView shengjizhuan;
    @BindView(R.id.shengjizhuan_zhuan)
    TextView shengjizhuan_zhuan;
    /**
     * Upgrade banner, visible only when level_commission_money is non-zero and IS_LEVEL_COMMISSION
     * is "1".
     */
    @BindView(R.id.rl_shengji)
    RelativeLayout rl_shengji;
    @BindView(R.id.noquna_txt_1)
    TextView noquna_txt_1;
    @BindView(R.id.shengjizhuan_icon_img)
    ImageView shengjizhuan_icon_img;
    /**
     * Two-part panel whose halves, buy_fan and pingtai_fan, are filled by dingzhi_438.
     */
    @BindView(R.id.yugushouyi_layout_new)
    LinearLayout yugushouyi_layout_new;
    @BindView(R.id.pingtai_fan)
    TextView pingtai_fan;
    @BindView(R.id.buy_fan)
    TextView buy_fan;
    @BindView(R.id.left_row_layout)
    LinearLayout left_row_layout;
    @BindView(R.id.yujishouyi_layout_bg)
    LinearLayout yujishouyi_layout_bg;
    @BindView(R.id.righ_row_shengji)
    ImageView righ_row_shengji;
    @BindView(R.id.shopinfo_jiage_x_yang)
    TextView shopinfo_jiage_x_yang;
    @BindView(R.id.good_from_logo)
    ImageView good_from_logo;
    @BindView(R.id.shegnjiyunyingshang)
    TextView shegnjiyunyingshang;
    /**
     * Coupon area bound to R.id.onGetYhqLayout; its clicks reach startApp.
     */
    @BindView(R.id.onGetYhqLayout)
    LinearLayout ongetyhqlayout;

    /**
     * Holds the map most recently passed to updateView.
     */
    private HashMap goodInfo;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflation, binding and styling happen only on the first call; later calls return the
        // cached mView unchanged, so setPageConfigView is not reapplied.
        if (null == mView) {
            mView = inflater.inflate(R.layout.shopinfo_baobei_content, null);
            // Binding must come before the two calls below, since both write to bound views.
            unbinder = ButterKnife.bind(this, mView);
            super.onCreateView(inflater, container, savedInstanceState);
            handler = new Handler();
            setPageConfigView();
            // With null data only the panel switch runs; the money block in dingzhi_438 is
            // skipped.
            dingzhi_438(null);
        }

        return mView;
    }

    /**
     * Shows the two-part commission panel instead of the single one whenever BIZID is 438, or
     * otherwise when BUTIE_CONFIG parses to a non-zero int. With data holding both amounts, it
     * also colours and fills the two halves.
     */
    private void dingzhi_438(HashMap data) {
        if (Url.getInstance().BIZID != 438) {
            int type = 0;
            // Any failure leaves type at 0 and returns early: a missing key becomes the string
            // "null" and fails to parse, and a null config map throws inside the try as well.
            try {
                type = Integer.valueOf(String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("BUTIE_CONFIG")));
            } catch (Exception e) {
            }
            if (type == 0)
                return;
        }
        yugushouyi_layout_new.setVisibility(View.VISIBLE);
        yugushouyi_layout.setVisibility(View.GONE);

        // String.valueOf turns a missing key into "null", so both the empty case and the literal
        // "null" are rejected; both amounts must be present or the panel keeps its layout
        // defaults.
        if (data!=null){
            String gm_commission_money = String.valueOf(data.get("gm_commission_money"));
            String bt_commission_money = String.valueOf(data.get("bt_commission_money"));
            if (!TextUtils.isEmpty(gm_commission_money)&&!"null".equals(gm_commission_money)&&!TextUtils.isEmpty(bt_commission_money)&&!"null".equals(bt_commission_money)){
                // This local shadows the field of the same name but looks up the two-part panel,
                // not the single one.
                LinearLayout yugushouyi_layout = mView.findViewById(R.id.yugushouyi_layout_new);
                LinearLayout pingtai_fan_layout = mView.findViewById(R.id.pingtai_fan_layout);
                // Under BIZID 438 the four colours are fixed; otherwise each comes from its config
                // key and goes through ColorUtil.formtColor.
                int gmf_bgcolor = ColorUtil.formtColor(438==Url.getInstance().BIZID?"#FF301C":String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GMF_BGCOLOR")));
                int ptbt_bgcolor = ColorUtil.formtColor(438==Url.getInstance().BIZID?"#333333":String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("PTBT_BGCOLOR")));
                int gmf_fontcolor = ColorUtil.formtColor(438==Url.getInstance().BIZID?"#ffffff":String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GMF_FONTCOLOR")));
                int ptbt_fontcolor = ColorUtil.formtColor(438==Url.getInstance().BIZID?"#ffffff":String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("PTBT_FONTCOLOR")));
                // A 16dp radius in pixels, repeated eight times so every corner of the buy-side
                // background gets the same rounding.
                int bgRared = ScreenTools.instance(getContext()).dip2px(16);
                yugushouyi_layout.setBackground(AutoCreateView.CreateGradientDrawable(new int[]{gmf_bgcolor, gmf_bgcolor}, new float[]{bgRared, bgRared, bgRared, bgRared, bgRared, bgRared, bgRared, bgRared}));
                // Half the outer radius minus one pixel; for example, if 16dp is 48px this gives
                // 23px for the inner image's corners.
                int bgRared_ = bgRared/2-1;
                RoundedCornersTransformation roundedCornersTransformation_ = new RoundedCornersTransformation(bgRared_, 0, RoundedCornersTransformation.CornerType.TOP_RIGHT);
                RoundedCornersTransformation roundedCornersTransformation_2 = new RoundedCornersTransformation(bgRared_, 0, RoundedCornersTransformation.CornerType.BOTTOM_RIGHT);
                // Centre-crops the image, then rounds only its top-right and bottom-right corners.
                MultiTransformation multi2 = new MultiTransformation<Bitmap>(
                        new CenterCrop(),
                        roundedCornersTransformation_,
                        roundedCornersTransformation_2
                );
                // The load is asynchronous, so the subsidy half gets its background only when
                // onResourceReady runs, after this method has returned.
                Glide.with(GoodBaseInfoFragment.this).load(R.drawable.pintaibu_bg).apply(RequestOptions.bitmapTransform(multi2)).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        // SRC_IN keeps the image's alpha shape but paints it fully in
                        // ptbt_bgcolor, so the configured colour shows through the bitmap's
                        // outline.
                        resource.setColorFilter(new PorterDuffColorFilter(ptbt_bgcolor, PorterDuff.Mode.SRC_IN));
                        pingtai_fan_layout.setBackground(resource);
                    }
                });
                TextView buy_fan_txt =  mView.findViewById(R.id.buy_fan_txt);
                TextView pingtai_fan_txt =  mView.findViewById(R.id.pingtai_fan_txt);
                buy_fan.setTextColor(gmf_fontcolor);
                buy_fan_txt.setTextColor(gmf_fontcolor);
                buy_fan_txt.setText("购买返");
                pingtai_fan.setTextColor(ptbt_fontcolor);
                pingtai_fan_txt.setTextColor(ptbt_fontcolor);
                pingtai_fan_txt.setText("平台补贴");
                // Amounts are shown exactly as received, after a currency sign.
                buy_fan.setText("¥"+gm_commission_money);
                pingtai_fan.setText("¥"+bt_commission_money);
            }
        }
    }

    /**
     * Writes every data-driven view from one goods map. Values are read with String.valueOf, so a
     * missing key shows up as the literal "null", which many checks below test for alongside the
     * empty string.
     */
    public void updateView(HashMap data) {
        goodInfo = data;
        // Reruns the panel switch, this time with data so the two amounts are filled.
        dingzhi_438(data);
        int type = 0;
        try {
            // A missing or non-numeric type leaves 0, which falls through to the default icon.
            type = Integer.valueOf(String.valueOf(data.get("type")));
        } catch (Exception e) {
        }

        // The type code only picks the icon resource; codes not listed, including 0, keep
        // taobao_icon.
        int img = R.mipmap.taobao_icon;
        switch (type) {
            case 12:
                img = R.mipmap.tianmao_icon;
                break;
            case 21:
                img = R.mipmap.jidong_icon;
                break;
            case 31:
                img = R.mipmap.pinduoduo_icon;
                break;
            case 41:
                img = R.mipmap.wph_icon;
                break;
            case 51:
                img = R.mipmap.kaola_small;
                break;
            case 61:
                img = R.mipmap.suning_small;
                break;
        }
        // The icon's resource id is written as the img source so the ImageGetter below can parse
        // it back into an id.
        String tagueContent = "<img src='" + img + "'>";
        // The title is HTML-escaped so characters such as < or & show literally instead of being
        // read as markup.
        String goodsTitle = tagueContent + "  "+TextUtils.htmlEncode(String.valueOf(data.get("title")));
        Spanned spanned = Html.fromHtml(goodsTitle, new Html.ImageGetter() {
            @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
            @Override
            public Drawable getDrawable(String source) {
                // The only img in this HTML is the one built above, so the source is always a
                // numeric id here.
                int rid = Integer.parseInt(source);
                Drawable drawable = GoodBaseInfoFragment.this.getResources().getDrawable(rid, null);
                // Draws the icon as a 17dp square inline with the text.
                drawable.setBounds(0, 0, ScreenTools.instance(getContext()).dip2px(17), ScreenTools.instance(getContext()).dip2px(17));
                return drawable;
            }
        }, null);
        goodName.setText(spanned);

        if (data != null) {
            // Types 41, 51 and 61 hide the sales count; every other type shows volume in both the
            // line text and the separate count view.
            if(type != 51 &&type != 61&&type != 41){
                volume.setText(data.get("volume") + "人已购买");
                sale_num_txt.setText(data.get("volume") + "");
            }else{
                volume.setVisibility(View.GONE);
                sale_num_layout.setVisibility(View.GONE);
            }
        }
        shopinfo_jiage_x.setText(String.valueOf(data.get("coupon_price")));
        // Falls back to origin_price when zk_final_price is empty or missing.
        String zk_final_price = String.valueOf(data.get("zk_final_price"));
        if(TextUtils.isEmpty(zk_final_price)||"null".equals(zk_final_price)){
            zk_final_price = String.valueOf(data.get("origin_price"));
        }
        shopinfo_jiage_y.setText("￥" + zk_final_price);
        shopinfo_jiage_y.getPaint().setFlags(Paint.STRIKE_THRU_TEXT_FLAG);
        // Types 41 and 51 replace the price caption text.
        if(type == 41||type == 51){
            quanhou_tishi_txt.setText("折后");
        }
        yujishouyi.setText("预估收益￥" + data.get("commission_money"));
        yujishouyi_gone.setText("预估收益￥" + data.get("commission_money"));
        String coupon_money = String.valueOf(data.get("coupon_money"));
        // The coupon counts as absent for "0", "0.0", "0.00", "null" or empty; any other text,
        // such as "0.000" or "5", counts as a coupon amount.
        if ("0.0".equals(coupon_money) || "0".equals(coupon_money)|| "0.00".equals(coupon_money)||"null".equals(coupon_money)|| TextUtils.isEmpty(coupon_money)) {
            // With no coupon the unsuffixed block is forced visible even in style "2", showing the
            // no-coupon text at 21sp and hiding the amount, date and related labels of both
            // blocks.
            youhuaquan_layout_1.setVisibility(View.GONE);
            youhuaquan_layout.setVisibility(View.VISIBLE);
            ongetyhqlayout.setVisibility(View.VISIBLE);
            shopinfo_yhq_num.setTextSize(TypedValue.COMPLEX_UNIT_SP,21f);
            shopinfo_yhq_num.setText("暂无优惠券");
            shopinfo_yhq_num.setVisibility(View.VISIBLE);
            ongetyhqlayout.setBackground(ImageUtils.getGoodNoquanBg(getContext(), R.drawable.shopinfo_yhq));
            shopinfo_yhq_num_1.setVisibility(View.GONE);
            coupon_at_time.setVisibility(View.GONE);
            coupon_at_time_1.setVisibility(View.GONE);
            noquna_txt.setVisibility(View.GONE);
            noquna_txt_1.setVisibility(View.GONE);
        } else {
            // Both coupon variants get the amount; which one is seen was decided by
            // setPageConfigView.
            ongetyhqlayout.setVisibility(View.VISIBLE);
            shopinfo_yhq_num.setText(coupon_money);
            shopinfo_yhq_num_1.setText(coupon_money);
        }
        String start_at = String.valueOf(data.get("coupon_start_at"));
        String end_at = String.valueOf(data.get("coupon_end_at"));
        // Dates are written only when both ends are present; each "-" inside them becomes ".", so
        // the "-" added between them reads as the range separator.
        if (!TextUtils.isEmpty(start_at)&&!"null".equals(start_at)&&!TextUtils.isEmpty(end_at)&&!"null".equals(end_at)){
            coupon_at_time.setText("使用期限：" + start_at.replace("-", ".") + "-" + end_at.replace("-", "."));
            coupon_at_time_1.setText("使用时间：" + start_at.replace("-", ".") + "-" + end_at.replace("-", "."));
        }
        // Types 41 and 51 show a discount block built from discount and hide the coupon area,
        // whatever the coupon branch above did.
        if(type == 41 || type == 51){
            String wph_coupon_desc = String.valueOf(data.get("discount"));
            weiph_quan_layout.setVisibility(View.VISIBLE);
            ongetyhqlayout.setVisibility(View.GONE);
            zhekou_txt.setText(wph_coupon_desc + "折");
        }
        String tes = String.valueOf(data.get("description"));
        // A description that is present shows the section and copy button; otherwise the else
        // branch shows a placeholder and hides them.
        if (!TextUtils.isEmpty(tes)&&!"null".equals(tes)) {
            pinlun_layout.setVisibility(View.VISIBLE);
            copy_bu.setVisibility(View.VISIBLE);
            String sdadf;
            // Unless the style is "2", the description is wrapped in HTML with an icon and a red
            // heading; with style "2" it is plain text and the separate title view supplies the
            // heading. A null config map gets the wrapped form.
            if (AppApplication.SHOPINFO_PAGE_CONFIG != null){
                String goods_detail_style = "";
                try {
                    // A missing key yields "null", which is not "2", so the wrapped form is used.
                    goods_detail_style = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GOODS_DETAIL_STYLE"));
                }catch (Exception e){

                }
                if (!"2".equals(goods_detail_style)) {
                    // The description is inserted without escaping, so any HTML it holds is
                    // rendered as markup.
                    sdadf = "<div><img src='" + R.mipmap.pinglun_icon_shop + "' style='margin-bottom: 5px;'><span style='color:#ff0000'><big>推荐理由:</big></span>" + tes + "</div>";
                }else {
                    sdadf = tes;
                    description_title_txt.setVisibility(View.VISIBLE);
                }
            }else {
                sdadf = "<div><img src='" + R.mipmap.pinglun_icon_shop + "'  style='margin-bottom: 5px;'><span style='color:#ff0000'><big>推荐理由:</big></span>" + tes + "</div>";
            }
            // Only numeric sources, the icon id written above, are resolved here; any other img
            // source, such as one inside the description text, gets null.
            Spanned spanned_description = Html.fromHtml(sdadf, new Html.ImageGetter() {
                @RequiresApi(api = Build.VERSION_CODES.LOLLIPOP)
                @Override
                public Drawable getDrawable(String source) {
                    int rid;
                    try {
                        rid = Integer.parseInt(source);
                    } catch (NumberFormatException e) {
                        return null;
                    }
                    Drawable drawable = GoodBaseInfoFragment.this.getResources().getDrawable(rid, null);
                    // A 15 by 14dp icon, with its top set 5px above the line box.
                    drawable.setBounds(0, -5, ScreenTools.instance(getContext()).dip2px(15), ScreenTools.instance(getContext()).dip2px(14));
                    return drawable;
                }
            }, null);
            description.setText(spanned_description);

            copy_bu.setVisibility(View.VISIBLE);
            // Copies the raw description string, including any markup, not the rendered text.
            copy_bu.setOnClickListener(new View.OnClickListener() {
                @Override
                public void onClick(View v) {
                    //获取剪贴板管理器：
                    ClipboardManager cm = (ClipboardManager) getContext().getSystemService(Context.CLIPBOARD_SERVICE);
                    // 创建普通字符型ClipData
                    ClipData mClipData = ClipData.newPlainText("text", tes);
                    // 将ClipData内容放到系统剪贴板里。
                    cm.setPrimaryClip(mClipData);
                    Toast toast = Toast.makeText(getContext(), "复制成功", Toast.LENGTH_SHORT);
                    toast.setGravity(Gravity.CENTER, 0, 0);
                    toast.show();
                }
            });
        } else {
            // Placeholder text, with the whole section, copy button and heading hidden.
            description.setText(Html.fromHtml("暂无商品描述"));
            pinlun_layout.setVisibility(View.GONE);
            copy_bu.setVisibility(View.GONE);
            description_title_txt.setVisibility(View.GONE);
        }
        String level_name = String.valueOf(data.get("level_name"));
        // A missing level name is shown as nothing instead of the word "null".
        if ("null".equals(level_name)){
            level_name="";
        }
        String level_commission_money = String.valueOf(data.get("level_commission_money"));
        // The banner sentence puts the level name in the middle and the amount in a separate view.
        shengjizhuan.setText("现在升级"+level_name+"，最高获得￥");
        shengjizhuan_zhuan.setText(level_commission_money);

        // Copies the raw, unescaped title from the map captured at this call; returning false
        // leaves the long press unconsumed.
        goodName.setOnLongClickListener(new View.OnLongClickListener() {
            @Override
            public boolean onLongClick(View view) {
                String title = String.valueOf(data.get("title"));
                //获取剪贴板管理器：
                ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(getActivity().CLIPBOARD_SERVICE);
                // 创建普通字符型ClipData
                ClipData mClipData = ClipData.newPlainText("text", title);
                // 将ClipData内容放到系统剪贴板里。
                cm.setPrimaryClip(mClipData);
                Toast.makeText(getContext().getApplicationContext(), "复制了标题", Toast.LENGTH_SHORT).show();
                return false;
            }
        });
        String level_commission_money_ = String.valueOf(data.get("level_commission_money"));
        String commission_money = String.valueOf(data.get("commission_money"));
        // An amount that fails to parse, including "null", stays 0 and hides the banner.
        double level_commission_money_double = 0;
        try {
            level_commission_money_double = Double.valueOf(level_commission_money_);
        }catch (Exception e){

        }
        // Defaults to "1" only if the lookup throws, as with a null config map; a present map
        // without the key yields "null" and hides the banner.
        String IS_LEVEL_COMMISSION = "1";
        try {
            IS_LEVEL_COMMISSION = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("IS_LEVEL_COMMISSION"));
        }catch (Exception e){

        }
        if (level_commission_money_double != 0&& "1".equals(IS_LEVEL_COMMISSION)){
            rl_shengji.setVisibility(View.VISIBLE);
        }else {
            rl_shengji.setVisibility(View.GONE);
        }
    }

    /**
     * Assigned once in onCreateView.
     */
    private Handler handler;

    @Override
    public void onResume() {
        super.onResume();
        // Removes any colour filter on the arrow's background on every resume.
        righ_row_shengji.getBackground().setColorFilter(null);

    }

    /**
     * Applies one of two fixed styles, picked by GOODS_DETAIL_STYLE, when the view is first
     * created; with a null config map neither style runs and only the coupon background below is
     * set.
     */
    private void setPageConfigView() {
        if (AppApplication.SHOPINFO_PAGE_CONFIG != null) {
            String goods_detail_style = "";
            try {
                goods_detail_style = String.valueOf(AppApplication.SHOPINFO_PAGE_CONFIG.get("GOODS_DETAIL_STYLE"));
            }catch (Exception e){

            }
            // Style "2": coupon block "_1", a large red price, a visible description heading, a
            // white description section and new layout rules for several views.
            if ("2".equals(goods_detail_style)) {
                youhuaquan_layout_1.setVisibility(View.VISIBLE);
                youhuaquan_layout.setVisibility(View.GONE);
                shopinfo_jiage_x.setTextColor(ColorUtil.formtColor("#D92121"));
                shopinfo_jiage_x_yang.setTextColor(ColorUtil.formtColor("#D92121"));
                shopinfo_jiage_x.setTextSize(TypedValue.COMPLEX_UNIT_SP,30f);
                description_title_txt.setVisibility(View.VISIBLE);
                description.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f);
                description.setTextColor(ColorUtil.formtColor("#FF333333"));
                pinlun_layout.setBackgroundResource(R.color.white);
                // The params type must match the parent, so these assume pinlun_layout sits in a
                // LinearLayout; they replace its XML params with full width and a 10dp top margin.
                LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                layoutParams.setMargins(0,ScreenTools.instance(getContext()).dip2px(10),0,0);
                pinlun_layout.setLayoutParams(layoutParams);
                pinlun_layout.setPadding(ScreenTools.instance(getContext()).dip2px(10),0,ScreenTools.instance(getContext()).dip2px(10),0);
                RelativeLayout.LayoutParams relativeLayoutParams = new RelativeLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                // Places the copy button to the right of the heading and below the description
                // text.
                relativeLayoutParams.addRule(RelativeLayout.RIGHT_OF, R.id.description_title_txt);
                relativeLayoutParams.addRule(RelativeLayout.BELOW, R.id.description);
                relativeLayoutParams.setMargins(ScreenTools.instance(getContext()).dip2px(5),0,0,0);
                copy_bu.setLayoutParams(relativeLayoutParams);
                copy_bu.setPadding(0,ScreenTools.instance(getContext()).dip2px(5),0,ScreenTools.instance(getContext()).dip2px(5));
                copy_bu.setTextSize(TypedValue.COMPLEX_UNIT_SP,14f);
                sale_num_layout.setVisibility(View.VISIBLE);
                volume.setVisibility(View.GONE);
                RelativeLayout.LayoutParams relativeLayoutParams_layout = new RelativeLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.WRAP_CONTENT);
                // Replacing params drops the XML rules, so goods_name_layout is re-anchored below
                // the banner here.
                relativeLayoutParams_layout.addRule(RelativeLayout.BELOW, R.id.rl_shengji);
                relativeLayoutParams_layout.setMargins(0,ScreenTools.instance(getContext()).dip2px(10),0,0);
                goods_name_layout.setLayoutParams(relativeLayoutParams_layout);
                RelativeLayout.LayoutParams relativeLayoutParams_volume = new RelativeLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT,WindowManager.LayoutParams.WRAP_CONTENT);
                // Bare params with no rules, replacing any positioning the XML gave volume.
                volume.setLayoutParams(relativeLayoutParams_volume);
                // Coupon area fixed at 70dp high, with 10dp above and below, under the goods name.
                RelativeLayout.LayoutParams relativeLayoutParams_ongetyhqlayout = new RelativeLayout.LayoutParams(WindowManager.LayoutParams.MATCH_PARENT, ScreenTools.instance(getContext()).dip2px(70));
                relativeLayoutParams_ongetyhqlayout.setMargins(0,ScreenTools.instance(getContext()).dip2px(10),0,ScreenTools.instance(getContext()).dip2px(10));
                relativeLayoutParams_ongetyhqlayout.addRule(RelativeLayout.BELOW, R.id.goods_name_layout);
                ongetyhqlayout.setLayoutParams(relativeLayoutParams_ongetyhqlayout);
            }else {
                // Any other style: unsuffixed coupon block, red banner text without icon or arrow,
                // bordered badge and commission panel on the right, smaller description text.
                youhuaquan_layout_1.setVisibility(View.GONE);
                youhuaquan_layout.setVisibility(View.VISIBLE);
                shengjizhuan_icon_img.setVisibility(View.GONE);
                rl_shengji.setBackgroundResource(R.drawable.shopinfo_shengji_bg);
                shengjizhuan.setTextColor(ColorUtil.formtColor("#FF0036"));
                shengjizhuan_zhuan.setTextColor(ColorUtil.formtColor("#FF0036"));
                righ_row_shengji.setVisibility(View.GONE);
                RelativeLayout.LayoutParams shegnjiyunyingshang_LayoutParams = new RelativeLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                shegnjiyunyingshang_LayoutParams.setMargins(0, 0, ScreenTools.instance(getContext()).dip2px(5), 0);
                shegnjiyunyingshang_LayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                shegnjiyunyingshang_LayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                shegnjiyunyingshang.setLayoutParams(shegnjiyunyingshang_LayoutParams);
                int geride = ScreenTools.instance(getContext()).dip2px(10);
                int gerice = ScreenTools.instance(getContext()).dip2px(3);
                shegnjiyunyingshang.setPadding(geride,gerice,geride,gerice);
                shegnjiyunyingshang.setTextColor(ColorUtil.formtColor("#FF0036"));
                shegnjiyunyingshang.setBackgroundResource(R.drawable.border_color_6);
                // Commission panel fixed at 22dp high, aligned right and centred vertically in its
                // parent.
                RelativeLayout.LayoutParams yugushouyi_layout_LayoutParams = new RelativeLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, ScreenTools.instance(getContext()).dip2px(22));
                yugushouyi_layout_LayoutParams.setMargins(0, 0, ScreenTools.instance(getContext()).dip2px(5), 0);
                yugushouyi_layout_LayoutParams.addRule(RelativeLayout.ALIGN_PARENT_RIGHT);
                yugushouyi_layout_LayoutParams.addRule(RelativeLayout.CENTER_VERTICAL);
                yugushouyi_layout.setLayoutParams(yugushouyi_layout_LayoutParams);
                yugushouyi_layout.setBackgroundResource(R.drawable.border_color_5);
                left_row_layout.setBackgroundResource(0);
                yujishouyi_layout_bg.setBackgroundResource(0);
                yujishouyi.setTextColor(ColorUtil.formtColor("#FF0036"));
                description_title_txt.setVisibility(View.GONE);
                description.setTextSize(TypedValue.COMPLEX_UNIT_SP,12f);
                pinlun_layout.setBackgroundResource(R.drawable.shopinfo_tuijian_bg);
                sale_num_layout.setVisibility(View.GONE);
                volume.setVisibility(View.VISIBLE);
                quanhou_tishi_txt.setVisibility(View.GONE);
                LinearLayout.LayoutParams relativeLayoutParams = new LinearLayout.LayoutParams(WindowManager.LayoutParams.WRAP_CONTENT, WindowManager.LayoutParams.WRAP_CONTENT);
                // This 10 is raw pixels, unlike the dp-converted margins elsewhere.
                relativeLayoutParams.setMargins(0,10,0,0);
                shopinfo_jiage_y.setLayoutParams(relativeLayoutParams);
            }
        }
        //优惠券背景
        if (TextUtils.isEmpty(AppApplication.GOODINFOLINGQUANBG))
            ongetyhqlayout.setBackgroundResource(R.drawable.shopinfo_yhq);
        else {
            Glide.with(this).load(AppApplication.GOODINFOLINGQUANBG)
                    .skipMemoryCache(true).error(R.drawable.shopinfo_yhq).fallback(R.drawable.shopinfo_yhq).into(new SimpleTarget<Drawable>() {
                @Override
                public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                    // Set asynchronously once the image is ready.
                    ongetyhqlayout.setBackground(resource);
                }
            });
        }
    }

    /**
     * 领券区域点击的回调
     */
    interface OnViewClickLister {
        /**
         * Receives the coupon area view when it is clicked.
         */
        void onViewClick(View view);
    }

    private OnViewClickLister onViewClickLister;

    /**
     * Only one listener is kept; a new call replaces it and null disables forwarding.
     */
    public void setOnViewClickLister(OnViewClickLister onViewClickLister) {
        this.onViewClickLister = onViewClickLister;
    }

    @OnClick({R.id.onGetYhqLayout})
    public void startApp() {
        if (null != onViewClickLister) {
            onViewClickLister.onViewClick(ongetyhqlayout);
        }
    }

    /**
     * Drops ".00" or a single trailing zero after a decimal point: "12.00" becomes "12", "12.50"
     * becomes "12.5", and "120" stays unchanged because it has no dot.
     */
    public String RemoveZero(String numberStr) {
        if (numberStr.endsWith(".00")) {
            return numberStr.replace(".00", "");
        } else if (numberStr.contains(".")
                && numberStr.endsWith("0")) {
            return numberStr.substring(0,
                    numberStr.length() - 1);
        } else
            return numberStr;
    }

    @OnClick({R.id.shegnjiyunyingshang})
    public void shegnjiyunyingshang() {
        // Starts whatever activity the intent from EquityUtils.getEquityIntent points to.
        startActivity(EquityUtils.getEquityIntent(getActivity()));
    }
}
