/*
 * Shows a shop summary and the first product review inside a fragment, and opens web pages for the
 * full review list or the shop. initShopLogo and initData write straight into views bound in
 * onCreateView, so they need that to have run; setOrigin_id only stores a value. What these three
 * calls store (origin_id, type, shopUrl) is later read by the two click handlers. Both handlers
 * share one 1000 ms click gate held in mLastClickTime.
 */
package com.by.yuquan.app.shopinfo;

import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.engine.DiskCacheStrategy;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.load.model.LazyHeaders;
import com.bumptech.glide.load.resource.bitmap.RoundedCorners;
import com.bumptech.glide.request.RequestOptions;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.CenterCropRoundCornerTransform;
import com.by.yuquan.app.base.Theme;
import com.by.yuquan.app.base.ninegrid.MyNineGridLayout;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.webview.AutoTitleWebViewActivity1;
import com.by.yuquan.app.webview.google.AutoTitleWebViewActiuvity;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ScreenTools;

import java.util.ArrayList;
import java.util.HashMap;

public class ShopCommentFragment extends BaseFragment {

    @BindView(R.id.shopName)
    public TextView shopName;
    @BindView(R.id.shopIcon)
    public ImageView shopIcon;
    @BindView(R.id.gotoShop)
    public TextView gotoShop;
    @BindView(R.id.score_1)
    public TextView score_1;
    @BindView(R.id.score_1_txt)
    public TextView score_1_txt;
    @BindView(R.id.score_2)
    public TextView score_2;
    @BindView(R.id.score_2_txt)
    public TextView score_2_txt;
    @BindView(R.id.score_3)
    public TextView score_3;
    @BindView(R.id.score_3_txt)
    public TextView score_3_txt;
    @BindView(R.id.shopcomment_layout_nine_grid)
    public MyNineGridLayout shopcomment_layout_nine_grid;
    @BindView(R.id.totalCount)
    public TextView totalCount;
    @BindView(R.id.user_logo)
    public ImageView user_logo;
    @BindView(R.id.time_goodinfo)
    public TextView time_goodinfo;
    @BindView(R.id.userName)
    public TextView userName;
    @BindView(R.id.pinglun_content)
    public TextView pinglun_content;
    @BindView(R.id.shopcomment_from_logo)
    public ImageView shopcomment_from_logo;

    /**
     * Time of the last accepted click, shared by lookcomment and gotoShop, so an accepted click on
     * either button blocks the other for 1000 ms.
     */
    private long mLastClickTime = 0;
    /**
     * Set through setOrigin_id; while null or empty, lookcomment does nothing.
     */
    private String origin_id;
    /**
     * Channel id recorded by initShopLogo; gotoShop opens the shop only when it is 11 or 12.
     */
    private int type = 11;
    /**
     * Starts empty and is filled by initData; gotoShop shows an error message while it is empty.
     */
    private String shopUrl = "";

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        mView = inflater.inflate(R.layout.shopcommentfragment_layout,null);
        // Binding must come before the theme call below, since gotoShop is null until bind fills
        // it.
        unbinder = ButterKnife.bind(this,mView);
        Theme.setThemeColor(gotoShop,5);
        super.onCreateView(inflater,container,savedInstanceState);
        return mView;
    }

    @Override
    public void onActivityCreated(@Nullable Bundle savedInstanceState) {
        super.onActivityCreated(savedInstanceState);
    }

    @OnClick(R.id.lookcomment)
    public void lookcomment(){
        // 设置和上次点击的时间间隔
        long currentTimeMillis = System.currentTimeMillis();
        // Example: after a click accepted at 5000 ms, a click at 5800 gives 800 and is dropped,
        // one at 6001 is accepted; a gap of exactly 1000 is also dropped.
        if (currentTimeMillis - mLastClickTime > 1000) {
            mLastClickTime = currentTimeMillis;
        }else {
            return;
        }
        if(!TextUtils.isEmpty(origin_id)) {
            // origin_id is appended as given, without encoding, as the auctionNumId query value of
            // a fixed review-list page.
            String url = "https://h5.m.taobao.com/app/rate/www/rate-list/index.html?auctionNumId=" + origin_id;
            Intent intent = new Intent(getContext(), AutoTitleWebViewActiuvity.class);
            intent.putExtra("url", url);
            startActivity(intent);
        }
    }

    public void setOrigin_id(String origin_id){
        this.origin_id = origin_id;
    }

    public void initShopLogo(int channel_id){
        // type is recorded before the icon is chosen, so gotoShop knows the channel even when the
        // icon falls to the default.
        this.type = channel_id;
        switch (channel_id)
        {
            case 31:
            {
                //拼多多
                shopcomment_from_logo.setBackgroundResource(R.mipmap.pinduoduo_icon);
            }
            break;
            case  11:
            {
                //             淘宝
                shopcomment_from_logo.setBackgroundResource(R.mipmap.taobao_icon);
            }
            break;
            case 12:
            {
                //            天猫
                shopcomment_from_logo.setBackgroundResource(R.mipmap.tianmao_icon);
            }
            break;
            case 21:
            {
                //            京东
                shopcomment_from_logo.setBackgroundResource(R.mipmap.jidong_icon);
            }
            break;
            // An unknown channel reuses the icon of channel 11, but type keeps the unknown value,
            // so gotoShop will not open the shop for it.
            default:
            {
                //            淘宝
                shopcomment_from_logo.setBackgroundResource(R.mipmap.taobao_icon);
            }
            break;
        }
    }

    /**
     * Reads an untyped map with keys rate (a map holding rateList and totalCount), shopIcon,
     * shopName, shopUrl and score (a list). Any exception is swallowed, so a bad shape stops the
     * fill partway and leaves the remaining views as they were.
     */
    public void initData(HashMap result){
        try
        {
            ArrayList rateList = new ArrayList();
            try {
                // If rate is present but lacks rateList, rateList becomes null, which the check
                // further down handles. If rate is missing, the empty list stays, but the next
                // line throws on the same missing map and the outer catch ends the whole fill.
                rateList = (ArrayList)((HashMap)result.get("rate")).get("rateList");
            }catch (Exception e){

            }


            // Example: a totalCount of 25 yields the header text with (25) appended.
            totalCount.setText("宝贝评论("+((HashMap)result.get("rate")).get("totalCount")+")");
            Glide.with(getContext()).load(String.valueOf(result.get("shopIcon"))).into(shopIcon);
            // String.valueOf turns a missing shopName into the literal text null.
            shopName.setText(String.valueOf(result.get("shopName")));
            // A missing shopUrl maps to the empty string, so gotoShop treats it as absent.
            shopUrl = result.get("shopUrl") == null ? "" : String.valueOf(result.get("shopUrl"));
            ArrayList scores = (ArrayList) result.get("score");
            // Example: scores [4.8, 4.7] fill score_1 and score_2 and leave score_3 unchanged. A
            // missing score list throws here, so the review part is skipped.
            if (scores.size()>0){
                score_1.setText(String.valueOf(scores.get(0)));
            }
            if (scores.size()>1){
                score_2.setText(String.valueOf(scores.get(1)));
            }
            if (scores.size()>2){
                score_3.setText(String.valueOf(scores.get(2)));
            }

            // Only the first review in the list is displayed.
            if (rateList!=null&&rateList.size()>0) {
                HashMap oneDate = (HashMap) rateList.get(0);
                pinglun_content.setText(String.valueOf(oneDate.get("content")));
                // dateTime and skuInfo are joined by two spaces; a missing value prints as null.
                time_goodinfo.setText(oneDate.get("dateTime") + "  " + oneDate.get("skuInfo"));
                com.bumptech.glide.load.model.GlideUrl glideUrl = null;
                try {
                    glideUrl = new com.bumptech.glide.load.model.GlideUrl("http:" + oneDate.get("headPic"), new LazyHeaders.Builder().build());
                } catch (Exception e) {

                }
                RequestOptions myOptions = new RequestOptions()
                        .transform(new RoundedCorners(ScreenTools.instance(getContext()).dip2px(16))) //圆角
                        .diskCacheStrategy(DiskCacheStrategy.RESOURCE)//仅仅只缓存最终的图像
                        .skipMemoryCache(false);
                myOptions.transform(new CenterCropRoundCornerTransform(ScreenTools.instance(getContext()).dip2px(16)));

                Glide.with(getContext()).load(glideUrl).apply(myOptions).into(user_logo);
                userName.setText(String.valueOf(oneDate.get("userName")));

                ArrayList images = new ArrayList<>();
                // Each image path gets the same http: prefix; a missing images key leaves the list
                // empty, so the grid still receives a list.
                if ((ArrayList<String>) oneDate.get("images") != null) {
                    for (int i = 0; i < ((ArrayList<String>) oneDate.get("images")).size(); i++) {
                        images.add("http:" + (((ArrayList<String>) oneDate.get("images")).get(i)));
                    }
                }

                // Runs only when at least one review exists; otherwise the grid keeps whatever it
                // showed before.
                shopcomment_layout_nine_grid.setUrlList(images);
            }
        }catch (Exception e){

        }
    }

    @OnClick(R.id.gotoShop)
    public void gotoShop(){
        // Returns whenever ClickUtils.isFastClick() is false; the 1000 ms gate below applies on
        // top, so a click must pass both checks.
        if (!ClickUtils.isFastClick()){
            return;
        }
        long currentTime = System.currentTimeMillis();
        if (currentTime - mLastClickTime > 1000) {
            mLastClickTime = currentTime;
        }else {
            return;
        }
        if (!TextUtils.isEmpty(shopUrl)){
            // Only channels 11 and 12 open the shop page; any other type with a URL does nothing
            // and shows no message.
            if (type == 11 || type == 12) {
                if (TextUtils.isEmpty(shopUrl)){
                    ToastUtils.showCenter(getContext(),"店铺地址获取失败");
                    return;
                }
                Intent intent = new Intent(getContext(), AutoTitleWebViewActivity1.class);
                intent.putExtra("url", shopUrl);
                startActivity(intent);
            }
        }else {
            // Shown when initData found no shopUrl or has not run yet.
            ToastUtils.showCenter(getContext(),"获取店铺地址失败");
        }
    }
}
