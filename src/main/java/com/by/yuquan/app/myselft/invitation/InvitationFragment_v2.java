/*
 * Shows the invitation screen. Invitation data comes first from a local cache and then from
 * MySelfService. Either copy goes through a Handler message (what 0) to initBanner, which fills
 * the poster carousel, the top banner, the invite-code text and the HTML rules view. User actions
 * copy the code, open a full-screen preview of the posters, share either the selected poster or
 * the share URL, and save the selected poster on a background thread. The actions share iamges,
 * shareImageUrl, c_postion and the share text fields. c_postion is updated by banner page changes
 * and by EventBus messages, and is restored in onResume.
 */
package com.by.yuquan.app.myselft.invitation;

import android.content.ClipData;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.drawable.Drawable;
import android.graphics.drawable.GradientDrawable;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.bumptech.glide.Glide;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.ShareActivityOfInvitation_v2;
import com.by.yuquan.app.base.ShareMessage;
import com.by.yuquan.app.base.dialog.LoadingDialog;
import com.by.yuquan.app.base.gallery.views.BannerViewPager;
import com.by.yuquan.app.base.utils.CacheUtils;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.component.BannerView;
import com.by.yuquan.app.component.model.BannerModel;
import com.by.yuquan.app.component.util.AutoCreateView;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.app.shopinfo.img.InvitationImageActivity;
import com.by.yuquan.app.shopinfo.img.UserViewInfo;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.JsonUtils;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.previewlibrary.GPreviewBuilder;
import com.xu.my_library.Tools;

import java.io.File;
import java.util.ArrayList;
import java.util.HashMap;

import org.greenrobot.eventbus.EventBus;
import org.greenrobot.eventbus.Subscribe;
import org.greenrobot.eventbus.ThreadMode;

public class InvitationFragment_v2 extends BaseFragment {
    @BindView(R.id.banner)
    public BannerViewPager banner;
    @BindView(R.id.invisible_content)
    public RelativeLayout invisible_content;
    @BindView(R.id.share_url)
    public Button share_url;
    @BindView(R.id.share_image)
    public Button share_image;

    /**
     * Poster URLs taken from the "poster" key. The list is cleared and refilled on each initBanner
     * call. Its indexes match the banner pages used by the page-change listener, banner clicks,
     * sharing and the preview.
     */
    private ArrayList<String> iamges = new ArrayList<String>();

    @BindView(R.id.titlebar_layout)
    public LinearLayout titlebar_layout;
    @BindView(R.id.down_share_layout)
    public LinearLayout down_share_layout;
    @BindView(R.id.down_img)
    public ImageView down_img;

    @BindView(R.id.right_text)
    public TextView rightText;
    @BindView(R.id.right_text_layout)
    public LinearLayout rightTextLayout;
    /**
     * Starts at 500 and is replaced, in pixels, by measureBannerLayoutHeightFromImage once the
     * first poster has loaded.
     */
    private int banner_height = 500;
    private boolean isFull = false;
    /**
     * Parsed with Gson from the stored "USERINFO" JSON. If parsing throws, it stays null and
     * initData still runs.
     */
    private HashMap USERINFO = null;
    /**
     * Must exist before initData runs, because initData sends to it synchronously when cached data
     * is found.
     */
    private Handler handler;
    private LoadingDialog loadingDialog;
    private Bitmap defBm;
    private Bitmap logoBm;
    /**
     * Set to 1 for an image share and 2 for a URL share, just before shareClick builds the
     * ShareMessage.
     */
    private int shareType = 1;

    private ArrayList<UserViewInfo> mThumbViewInfoList = new ArrayList<>();
    /**
     * Index of the carousel page last reported by the banner listener or by an EventBus message.
     * onResume uses it to put the pager back.
     */
    public int c_postion = 0;
    //更新分页
    public static final int INVITATION_PAGE_CHANGED = 20201102;

    @BindView(R.id.group_layout)
    public LinearLayout group_layout;
    @BindView(R.id.invitation_code_layout)
    RelativeLayout invitation_code_layout;
    @BindView(R.id.copy_layout)
    LinearLayout copy_layout;

    @BindView(R.id.invitation_code_txt)
    TextView invitation_code_txt;
    @BindView(R.id.invita_step_layout)
    LinearLayout invita_step_layout;

    /**
     * Static, so the value from the latest initBanner is seen by every instance. If the
     * "inviteCode" key is absent, String.valueOf turns it into the text "null", which passes the
     * emptiness check in copyCodeValue.
     */
    public static String invite_code;

    /**
     * Used as the page margin passed to the banner, and as a dp value subtracted twice from the
     * screen width when the banner height is computed.
     */
    final int banner_margin = 90;


    @Override
    @Nullable
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        // Inflated without a parent, so the layout params of the root view are not resolved
        // against a container.
        mView = inflater.inflate(R.layout.invitationfragment_layout_v2, null);
        unbinder = ButterKnife.bind(this, mView);
        loadingDialog = new LoadingDialog(getContext(), R.style.common_dialog);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleName("邀请好友");
        rightText.setText("");
        // The right text is turned into a 15dp square refresh icon and then hidden. Its enclosing
        // layout stays visible and receives the refresh clicks.
        rightText.setLayoutParams(new LinearLayout.LayoutParams(ScreenTools.instance(getContext()).dip2px(15), ScreenTools.instance(getContext()).dip2px(15)));
        rightText.setBackgroundResource(R.mipmap.reflash);
        rightText.setVisibility(View.GONE);
        rightTextLayout.setVisibility(View.VISIBLE);
        EventBus.getDefault().register(this);
        initViewBg();
        // Reloads only when ClickUtils.isFastClick() returns true. Otherwise the click is ignored.
        rightTextLayout.setOnClickListener(v -> {
            if (!ClickUtils.isFastClick()) return;
            initData();
        });
        // The handler is created before initData so that the synchronous cache path has somewhere
        // to post.
        initHandler();
        // An unreadable or empty stored value makes Gson throw or return null. USERINFO then stays
        // null and loading still goes on.
        String userInfo = String.valueOf(SharedPreferencesUtils.get(getContext(), "USERINFO", ""));
        try {
            USERINFO = new Gson().fromJson(userInfo, HashMap.class);
        } catch (Exception e) {
            USERINFO = null;
        }
        initData();

    }

    /**
     * Also called from onResume. Each array of eight radii gives an x and y radius for all four
     * corners. The same drawable instance is set on both share buttons, and another one on both
     * white panels.
     */
    private void initViewBg() {
        int color1 = ColorUtil.formtColor("#F77961");
        int color2 = ColorUtil.formtColor("#F93E39");
        int radius = ScreenTools.instance(getContext()).dip2px(20);
        GradientDrawable gradientDrawable = AutoCreateView.CreateGradientDrawable(new int[]{color1, color2}, GradientDrawable.Orientation.TOP_BOTTOM, new float[]{radius, radius, radius, radius, radius, radius, radius, radius});
        share_url.setBackground(gradientDrawable);
        share_image.setBackground(gradientDrawable);

        int white = ColorUtil.formtColor("#ffffff");
        int radius1 = ScreenTools.instance(getContext()).dip2px(5);
        GradientDrawable whiteradius = AutoCreateView.CreateGradientDrawable(new int[]{white, white}, new float[]{radius1, radius1, radius1, radius1, radius1, radius1, radius1, radius1});
        invitation_code_layout.setBackground(whiteradius);
        invita_step_layout.setBackground(whiteradius);

        int bgcolor1 = ColorUtil.formtColor("#F97C5E");
        int bgcolor2 = ColorUtil.formtColor("#F44238");
        int bgcolor3 = ColorUtil.formtColor("#EC152D");
        int radius2 = ScreenTools.instance(getContext()).dip2px(13);
        GradientDrawable bg_radius = AutoCreateView.CreateGradientDrawable(new int[]{bgcolor1, bgcolor2,bgcolor3}, GradientDrawable.Orientation.TOP_BOTTOM, new float[]{radius2, radius2, radius2, radius2, radius2, radius2, radius2, radius2});
        copy_layout.setBackground(bg_radius);

    }

    @OnClick(R.id.copy_layout)
    public void copyCodeValue(View view) {
        // Before any data has arrived, invite_code is null and only the failure toast is shown.
        if(!TextUtils.isEmpty(invite_code)){
            //获取剪贴板管理器
            ClipboardManager cm = (ClipboardManager) getActivity().getSystemService(Context.CLIPBOARD_SERVICE);
            // 创建普通字符型ClipData
            ClipData mClipData = ClipData.newPlainText("text", invite_code);
            // 将ClipData内容放到系统剪贴板里。
            cm.setPrimaryClip(mClipData);
            ToastUtils.showCenter(getContext(),"复制成功");
        }else{
            ToastUtils.showCenter(getContext(),"邀请码获取中或获取失败");
        }

    }

    /**
     * The banner added by the previous call, kept so that a reload replaces it rather than
     * stacking another one.
     */
    private BannerView topBannerView;

    /**
     * Appends a new single-image BannerView on every call, first removing the one added by the
     * previous call from group_layout.
     */
    private void createTopBnnerView(String banner) {
        if (topBannerView != null) {
            group_layout.removeView(topBannerView);
        }
        BannerView bannerView = new BannerView(getContext());
        ArrayList<String> topimages = new ArrayList<>();
        topimages.add(banner);
        BannerModel topbannerModel = new BannerModel();
        topbannerModel.setAutoTimes(1000000);
        topbannerModel.setImgs(topimages);
        topbannerModel.setStyle("3");
        // A failed update is ignored, and the view is still added to group_layout.
        try {
            bannerView.updateView(topbannerModel);
        } catch (Exception e) {

        }
        group_layout.addView(bannerView);
        topBannerView = bannerView;
    }

    public static String shareUrl;
    private String iconUrl;
    private String appDownDesc;
    private String appDownTitle;

    /**
     * With a cached copy present, the screen is drawn from the cache and Invitation_cache becomes
     * true. The network result then only rewrites the cache. Example: on the first launch there is
     * no cache, so the server data is drawn and stored. On later launches the stored copy is
     * drawn, and the fresh server data only waits in the cache for the next read.
     */
    private void initData() {
        String getInvitationInfo = CacheUtils.getInstance().getData(getContext(), "getInvitationInfo");
        if (!TextUtils.isEmpty(getInvitationInfo)) {
            try {
                HashMap hashMap = (HashMap) JsonUtils.stringToJsonObject(getInvitationInfo);
                if (hashMap != null) {
                    Message message = new Message();
                    message.what = 0;
                    message.obj = hashMap;
                    // The message runs later on the handler's looper, not inside this call. arg1
                    // keeps its default of 0.
                    handler.sendMessage(message);
                    Invitation_cache = true;
                }
            } catch (Exception e) {

            }
        }
        MySelfService.getInstance(getContext()).getInvitationInfo_v2(new OnLoadLifefulListener<HashMap>(new OnLoadListener<HashMap>() {

            @Override
            public void success(HashMap result) {
                try {
                    if (!Invitation_cache) {
                        Message message = new Message();
                        message.what = 0;
                        // The payload sits under "data". A missing or differently typed value
                        // fails the cast and is swallowed by the catch below.
                        message.obj = (HashMap) result.get("data");
                        handler.sendMessage(message);
                    }
                    // The cache is written on every successful response, even when the screen was
                    // already drawn from the cache.
                    CacheUtils.getInstance().setData(getContext(), "getInvitationInfo", result.get("data"));
                } catch (Exception e) {
                }
            }

            @Override
            public void fail(HashMap result) {
                ToastUtils.showCenter(getContext(), "获取数据失败,请重试");
            }
        }, this));
    }

    /**
     * Set only when cached data was parsed and posted. Once true, later network results in this
     * fragment are never drawn.
     */
    private boolean Invitation_cache = false;


    /**
     * The Handler is bound to the looper of the thread that calls this, here the UI thread. what 0
     * draws data, what 1 shows the download toast, and what 2 dismisses the loading dialog.
     */
    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(@NonNull Message msg) {
                switch (msg.what) {
                    case 0:
                        try {
                            HashMap result = (HashMap) msg.obj;
                            // Any exception inside initBanner is swallowed, so a bad payload can
                            // leave the screen partly filled.
                            initBanner(result, msg.arg1);
                        } catch (Exception e) {
                        }

                        break;
                    case 1:
                        try {
                            ToastUtils.showCenter(getContext(), "图片下载成功");
                        } catch (Exception e) {
                        }
                        break;
                    case 2:
                        try {
                            if (loadingDialog != null) {
                                loadingDialog.dismiss();
                            }
                        } catch (Exception e) {
                        }
                        break;
                }
                return false;
            }
        });
    }

    @BindView(R.id.tishi_content)
    WebView tishi_content;

    private String shareImageUrl;

    /**
     * The steps run in order: posters, top banner, invite code, banner height, share fields, rules
     * HTML, and finally the carousel setup that reads iamges.
     */
    private void initBanner(HashMap data, int pos) {
        iamges.clear();
        try {
            // If "poster" is missing, addAll(null) throws. The exception is caught and iamges
            // stays empty.
            ArrayList<String> poster = (ArrayList<String>) data.get("poster");
            iamges.addAll(poster);
        } catch (Exception e) {

        }
        // A missing "banner" key becomes the string "null" and is still loaded as the single
        // image.
        createTopBnnerView(String.valueOf(data.get("banner")));

        invite_code = String.valueOf(data.get("inviteCode"));
        invitation_code_txt.setText("我的邀请码:" + invite_code);

        //测量宽高比
        if (iamges.size() > 0) {
            // Only the first poster is measured. All pages share the height derived from it.
            measureBannerLayoutHeightFromImage(iamges.get(0));
        }
        shareUrl = String.valueOf(data.get("shareUrl"));
        iconUrl = String.valueOf(data.get("appDownLogo"));
        appDownDesc = String.valueOf(data.get("appDownDesc"));
        appDownTitle = String.valueOf(data.get("appDownTitle"));
        String tishistring = String.valueOf(data.get("appDownRules"));
        // Double quotes are stripped before percent-decoding. The result is wrapped in an HTML
        // page whose style limits images to the view width.
        tishistring = Uri.decode(tishistring.replace("\"", ""));
        String foms = "<html><head><style>img{max-width:100% !important;height:auto}</style></head><body>";
        tishistring = foms + tishistring + "</body></html>";
        tishi_content.loadDataWithBaseURL(null, tishistring, "text/html", "utf-8", null);

        banner.addOnPageChangeLiser(new BannerViewPager.OnPageChangeLiser() {
            @Override
            public void onChanged(int postion) {
                c_postion = postion;
                // The poster URL is taken only when the page index is inside iamges. c_postion is
                // updated in every case.
                if (iamges.size() - 1 >= postion) {
                    shareImageUrl = String.valueOf(iamges.get(postion));
                }
            }
        });
        banner.addRoundCorners(ScreenTools.instance(getContext()).dip2px(5));
        // The horizontal page margin is banner_margin.
        banner.initBanner(iamges, true, 1, 0.85f, true).addPageMargin(0, banner_margin).addPoint(3).addPointBottom(1).addStartTimer(600).finishConfig()
                .addBannerListener(new BannerViewPager.OnClickBannerListener() {
                    @Override
                    public void onBannerClick(int postion, View view) {
                        shareImageUrl = String.valueOf(iamges.get(postion));
                        setFullScreen(postion);
                    }
                }).build();
        // The line indicator is hidden after build, leaving only the point indicator configured
        // above.
        banner.mLineIndicator.setVisibility(View.GONE);
    }

    @Override
    public void onResume() {
        super.onResume();
        initViewBg();
        try {
            // Any exception from restoring the page, for example before the banner has been set
            // up, is ignored.
            banner.getmViewPager().setCurrentItem(c_postion + 1);
        } catch (Exception e) {

        }
    }

    private void measureBannerLayoutHeightFromImage(String url) {
        Glide.with(getContext())
                .load(url)
                .into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(
                            @NonNull Drawable resource,
                            @Nullable Transition<? super Drawable> transition
                    ) {
                        // Example: a screen width of 1080px and dip2px(90) = 270 give a
                        // layoutWidth of 1080 − 540 = 540. A 750×1334 image then gives 540 × 1334
                        // / 750 = 960 with integer division. The banner gets the full screen
                        // width, that height and a 24dp top margin.
                        int layoutWidth = ScreenTools.instance(getContext()).getScreenWidth() - ScreenTools.instance(getContext()).dip2px(banner_margin) * 2;
                        int originalWidth = resource.getIntrinsicWidth();
                        int originalHeight = resource.getIntrinsicHeight();
                        banner_height = layoutWidth * originalHeight / originalWidth;
                        LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(ScreenTools.instance(getContext()).getScreenWidth(), banner_height);
                        layoutParams.setMargins(0, ScreenTools.instance(getContext()).dip2px(24), 0, 0);
                        banner.setLayoutParams(layoutParams);
                    }
                });
    }


    /**
     * The preview list is rebuilt from all the posters on each call. pos picks the page the
     * preview opens on.
     */
    private void setFullScreen(int pos) {
        mThumbViewInfoList.clear();
        for (int i = 0; i < iamges.size(); i++) {
            mThumbViewInfoList.add(new UserViewInfo(iamges.get(i)));
        }
        GPreviewBuilder.from(this)
                .to(InvitationImageActivity.class)
                .setData(mThumbViewInfoList)
                .setCurrentIndex(pos)
                .setSingleFling(true)
                .setType(GPreviewBuilder.IndicatorType.Dot)
                .start();
    }


    /**
     * Receives every Message posted to the default EventBus, on the main thread. Only the
     * page-change code updates c_postion.
     */
    @Subscribe(threadMode = ThreadMode.MAIN)
    public void onPageChanged(Message message) {

        if (message.what == INVITATION_PAGE_CHANGED) {
            c_postion = message.arg1;
        }
    }

    @OnClick({R.id.share_url, R.id.share_image})
    public void shareClick(View view) {
        switch (view.getId()) {
            case R.id.share_image:
                shareType = 1;
                ArrayList<String> imgs = new ArrayList<>();
                // If no page has been selected yet, the first poster is used.
                if (TextUtils.isEmpty(shareImageUrl) && iamges.size() > 0) {
                    shareImageUrl = String.valueOf(iamges.get(0));
                }
                if (TextUtils.isEmpty(shareImageUrl)) {
                    ToastUtils.showCenter(getContext(), "获取图片失败,请重试");
                    return;
                }
                // The composed image file arrives asynchronously. The share screen opens only
                // inside the callback, with that single file path as the image.
                InvitationUtils.getComposeImgFile(getContext(), shareImageUrl, new InvitationUtils.MakeImageCallback() {
                    @Override
                    public void callback(File f) {
                        imgs.add(f.getAbsolutePath());
                        ShareMessage shareMessage = new ShareMessage();
                        shareMessage.setDesc(appDownDesc);
                        shareMessage.setImages(imgs);
                        shareMessage.setTitle(appDownTitle);
                        shareMessage.setType(shareType);
                        Intent intent = new Intent(getActivity(), ShareActivityOfInvitation_v2.class);
                        intent.putExtra("obj", shareMessage);
                        getContext().startActivity(intent);
                    }
                });
                break;
            case R.id.share_url:
                shareType = 2;
                ArrayList<String> targetUrls = new ArrayList<>();
                // For a URL share, the images list carries the share URL, and the logo URL travels
                // separately.
                targetUrls.add(shareUrl);

                ShareMessage shareMessage = new ShareMessage();
                shareMessage.setDesc(appDownDesc);
                shareMessage.setImages(targetUrls);
                shareMessage.setTitle(appDownTitle);
                shareMessage.setType(shareType);
                shareMessage.setLogourl(iconUrl);

                Intent intent = new Intent(getActivity(), ShareActivityOfInvitation_v2.class);
                intent.putExtra("obj", shareMessage);
                getContext().startActivity(intent);
                break;
        }
    }

    @OnClick(R.id.down_img)
    public void down_img() {
        ToastUtils.showCenter(getContext(), "开始下载");
        // The save runs off the UI thread. Success is reported through handler what 1, so the
        // toast is shown on the handler's thread.
        new Thread() {
            @Override
            public void run() {
                super.run();
                String imgPath = Tools.saveImageToSdCard(getContext(), shareImageUrl, "");
                if (imgPath != null) {
                    handler.sendEmptyMessage(1);
                }
            }
        }.start();
    }
}
