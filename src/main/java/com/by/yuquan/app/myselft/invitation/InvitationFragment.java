/*
 * Builds an invitation page: it loads invitation data from MySelfService, routes the result
 * through a Handler, and fills a banner of promotional images and a WebView of HTML rules from it.
 * The first view creation and the refresh button both call initData, and arg1 tells initBanner
 * whether to build the banner (0) or only swap its images (1). Tapping a banner page records that
 * image as shareImageUrl and toggles a full-screen mode, where a download button saves the image
 * on a background thread. The two share buttons put either the selected image or the download link
 * into a ShareMessage and open ShareActivityOfInvitation_v2 with it.
 */
package com.by.yuquan.app.myselft.invitation;

import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.Gravity;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseFragment;
import com.by.yuquan.app.base.ShareActivityOfInvitation_v2;
import com.by.yuquan.app.base.ShareMessage;
import com.by.yuquan.app.base.dialog.LoadingDialog;
import com.by.yuquan.app.base.gallery.views.AutoHeightBannerViewPager;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MySelfService;
import com.by.yuquan.base.ClickUtils;
import com.by.yuquan.base.ColorUtil;
import com.by.yuquan.base.ScreenTools;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.google.gson.Gson;
import com.xu.my_library.Tools;

import java.util.ArrayList;
import java.util.HashMap;

public class InvitationFragment extends BaseFragment {

    @BindView(R.id.banner)
    public AutoHeightBannerViewPager banner;

    //展示邀请规则的提示内容
    @BindView(R.id.tishi_content)
    public WebView tishi_content;

    @BindView(R.id.invisible_content)
    public RelativeLayout invisible_content;


    @BindView(R.id.bottom_layout)
    public LinearLayout bottom_layout;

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

    //分享图片的链接
    private String shareImageUrl;
    //分享下载app的链接
    private String shareUrl;
    /**
     * Title, description and logo link for shared messages. initBanner fills them from the
     * invitation data and shareClick reads them, so they stay null until the first load succeeds.
     */
    private String appDownTitle;
    private String appDownDesc;
    private String iconUrl;

    // 1 分享推广图片   2 分享推广链接

    private int shareType = 1;


    /**
     * Parsed from the cached USERINFO JSON; null when none is stored or it does not parse.
     */
    private HashMap USERINFO = null;

    /**
     * Banner image links in display order. Each load clears and refills the list, and a banner
     * page position indexes it to pick shareImageUrl.
     */
    private ArrayList<String> iamges = new ArrayList<>();

    //是不是处于全屏中
    private boolean isFull = false;


    /**
     * Message 0 carries loaded invitation data, 1 reports a finished image save, and 2 dismisses
     * loadingDialog.
     */
    private Handler handler;

    private LoadingDialog loadingDialog;

    @Nullable
    @Override
    public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        //在这里加载对应的布局
        mView = inflater.inflate(R.layout.invitationfragment_layout, null);
        // ButterKnife.bind fills the @BindView fields and wires the @OnClick methods through
        // InvitationFragment_ViewBinding, so the views are usable only after this call.
        unbinder = ButterKnife.bind(this, mView);
        loadingDialog = new LoadingDialog(getContext(), R.style.common_dialog);
        return mView;
    }

    @Override
    public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        setTitleName("邀请好友");
        rightText.setText("");
        // Clears the text and sizes the view to a 15dp square so it shows the refresh icon as its
        // background.
        rightText.setLayoutParams(new LinearLayout.LayoutParams(ScreenTools.instance(getContext()).dip2px(15), ScreenTools.instance(getContext()).dip2px(15)));
        rightText.setBackgroundResource(R.mipmap.reflash);
        rightTextLayout.setVisibility(View.VISIBLE);
        rightTextLayout.setOnClickListener((view1 -> {
            // A tap is ignored whenever ClickUtils.isFastClick returns false. Otherwise the data
            // reloads with isUpdate 1, which updates the existing banner instead of building it
            // again.
            if (!ClickUtils.isFastClick()) return;
            initData(1);
        }));
        // The handler must exist before initData runs, because the load callbacks post to it.
        initHandler();
        String userinfo = String.valueOf(SharedPreferencesUtils.get(getContext(), "USERINFO", ""));
        try {
            USERINFO = new Gson().fromJson(userinfo, HashMap.class);
        } catch (Exception e) {
            USERINFO = null;
        }
        initData(0);
    }

    /**
     * isUpdate travels as the message's arg1: 0 on the first load and 1 on refresh.
     */
    private void initData(int isUpdate) {
        MySelfService.getInstance(getContext()).getInvitationInfo(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap s) {
                try {
                    Message message = new Message();
                    message.what = 0;
                    message.arg1 = isUpdate;
                    // If "data" is not a map, the cast throws and the catch shows the failure
                    // toast. If "data" is missing, null is sent, initBanner then throws on
                    // map.get, and the handler shows the same toast.
                    message.obj = (HashMap) s.get("data");
                    handler.sendMessage(message);
                } catch (Exception e) {
                    // The toast is posted so it runs on the handler's thread rather than in the
                    // callback.
                    handler.post(() -> ToastUtils.showCenter(getContext(), "获取数据失败,请重试"));
                }
            }

            @Override
            public void fail(HashMap map) {
                handler.post(() -> ToastUtils.showCenter(getContext(), "获取数据失败,请重试"));
            }
        }, this));
    }

    private void initHandler() {
        handler = new Handler(new Handler.Callback() {
            @Override
            public boolean handleMessage(Message msg) {
                try {
                    switch (msg.what) {
                        case 0:
                            try {
                                HashMap obj = (HashMap) msg.obj;
                                // Any exception from initBanner, such as a missing "img" list or a
                                // null map, ends in this single failure toast.
                                initBanner(obj, msg.arg1);
                            } catch (Exception e) {
                                ToastUtils.showCenter(getContext(), "获取数据失败,请重试");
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
                } catch (Exception e) {
                }
                // Returning false lets the message continue to Handler.handleMessage, which does
                // nothing for a plain Handler.
                return false;
            }
        });
    }

    /**
     * Expects map to hold an "img" list plus download and rules fields. A missing list throws, and
     * the handler shows a failure toast.
     */
    private void initBanner(HashMap map, int isUpDate) {
        // The list is cleared first, so a refresh replaces the images instead of appending to
        // them.
        iamges.clear();
        ArrayList<String> invite_icon = (ArrayList<String>) map.get("img");
        String invite_code = USERINFO == null ? "" : String.valueOf(USERINFO.get("invite_code"));
        for (int i = 0; i < invite_icon.size(); i++) {
            // String.valueOf turns each element into a String, even if the parsed response holds
            // other types.
            String s0 = String.valueOf(invite_icon.get(i));
            iamges.add(s0);
        }
        // String.valueOf turns a missing key into the text "null", so these fields are never null
        // after a successful load.
        shareUrl = String.valueOf(map.get("downloadUrl"));
        iconUrl = String.valueOf(map.get("appDownLogo"));
        appDownDesc = String.valueOf(map.get("appDownDesc"));
        appDownTitle = String.valueOf(map.get("appDownTitle"));
        // Quotes are stripped, then percent escapes are decoded. For example,
        // "%3Cp%3Ehi%3C%2Fp%3E" becomes "<p>hi</p>".
        String appDownRules = Uri.decode(String.valueOf(map.get("appDownRules")).replace("\"", ""));
        // The rules are wrapped in a page whose CSS caps images at the container width with
        // proportional height. The base URL is null.
        tishi_content.loadDataWithBaseURL(null, "<html><head><style>img{max-width:100% !important;height:auto}</style></head><body>" + appDownRules + "</body></html>", "text/html", "utf-8", null);
        // When isUpDate is 0 or banner is null, the else branch runs. A null banner then throws
        // there and the handler shows a failure toast.
        if (isUpDate == 1 && banner != null) {
            banner.updateBanner(iamges);
        } else {
            // The banner's settings and listeners are attached only on this path. A refresh with a
            // bound banner reuses them and only swaps the images.
            banner.initBanner(iamges, true)
                    .addPageMargin(0, 50)
                    .addPoint(3).addPointBottom(1).addStartTimer(600)
                    .addRoundCorners(0).finishConfig()
                    .addOnPageChangeLiser(new AutoHeightBannerViewPager.OnPageChangeLiser() {
                @Override
                public void onChanged(int i) {
                    // The bounds check skips page indexes past the end of the current list.
                    if (iamges.size() - 1 >= i) {
                        shareImageUrl = iamges.get(i);
                    }
                }
            });
            banner.mLineIndicator.setVisibility(View.GONE);
            banner.addBannerListener(new AutoHeightBannerViewPager.OnClickBannerListener() {
                @Override
                public void onBannerClick(int position) {
                    // The tapped image is recorded before toggling full screen, so the download
                    // button shown in that mode saves this image.
                    shareImageUrl = iamges.get(position);
                    setFullScreen();
                }
            });
            banner.onPageSelected(0);
        }


    }

    /**
     * shareType is set by the button pressed and copied into the ShareMessage: 1 for the image and
     * 2 for the link.
     */
    @OnClick({R.id.share_url, R.id.share_image})
    public void shareClick(View view) {
        switch (view.getId()) {
            case R.id.share_image:
                shareType = 1;
                ArrayList<String> images = new ArrayList<>();
                // If no page has been chosen yet, the first banner image is used. With an empty
                // list, a toast appears and nothing is shared.
                if (TextUtils.isEmpty(shareImageUrl) && iamges.size() > 0) {
                    shareImageUrl = iamges.get(0);
                }
                if (TextUtils.isEmpty(shareImageUrl)) {
                    ToastUtils.showCenter(getContext(), "获取图片失败,请重试");
                    return;
                }
                images.add(shareImageUrl);
                ShareMessage obj = new ShareMessage();
                obj.setDesc(appDownDesc);
                obj.setImages(images);
                obj.setTitle(appDownTitle);
                obj.setType(shareType);
                Intent dialogIntent = new Intent(getActivity(), ShareActivityOfInvitation_v2.class);
                dialogIntent.putExtra("obj", obj);
                getContext().startActivity(dialogIntent);
                break;
            case R.id.share_url:
                shareType = 2;
                ArrayList<String> images1 = new ArrayList<>();
                // For a link share, the download URL travels in the images list and the logo goes
                // in logourl.
                images1.add(shareUrl);
                ShareMessage obj1 = new ShareMessage();
                obj1.setDesc(appDownDesc);
                obj1.setImages(images1);
                obj1.setTitle(appDownTitle);
                obj1.setType(shareType);
                obj1.setLogourl(iconUrl);

                Intent dialogIntent1 = new Intent(getActivity(), ShareActivityOfInvitation_v2.class);
                dialogIntent1.putExtra("obj", obj1);
                getContext().startActivity(dialogIntent1);
                break;
        }

    }


    /**
     * Each call flips isFull. Leaving full screen restores the chrome, the 0/50 page margin and a
     * 10dp top margin. Entering it hides the chrome, shows the download button and centres the
     * banner on black.
     */
    private void setFullScreen() {
        if (isFull) {
            bottom_layout.setVisibility(View.VISIBLE);
            titlebar_layout.setVisibility(View.VISIBLE);
            down_share_layout.setVisibility(View.VISIBLE);
            banner.addPageMargin(0, 50);
            banner.setFullScreen(false);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
            layoutParams.gravity = Gravity.NO_GRAVITY;
            layoutParams.setMargins(0, ScreenTools.instance(getContext()).dip2px(10), 0, 0);
            banner.setLayoutParams(layoutParams);
            down_img.setVisibility(View.GONE);
            invisible_content.setBackgroundColor(ColorUtil.formtColor("#FFFFFF"));
            isFull = false;
        } else {
            bottom_layout.setVisibility(View.GONE);
            titlebar_layout.setVisibility(View.GONE);
            down_share_layout.setVisibility(View.GONE);
            down_img.setVisibility(View.VISIBLE);
            banner.addPageMargin(0, 0);
            banner.setFullScreen(true);
            LinearLayout.LayoutParams layoutParams = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.MATCH_PARENT);
            layoutParams.gravity = Gravity.CENTER;
            // Height read before the new params apply. With a 1920px screen and a 1000px banner,
            // (1920-1000)/4 = 230px is used for both the top and bottom margins. If the banner is
            // not shorter than the screen, the margins are zero.
            if (ScreenTools.instance(getContext()).getScreenHeight() > banner.getHeight()) {
                layoutParams.setMargins(0, (ScreenTools.instance(getContext()).getScreenHeight() - banner.getHeight()) / 4, 0, (ScreenTools.instance(getContext()).getScreenHeight() - banner.getHeight()) / 4);
            } else {
                layoutParams.setMargins(0, 0, 0, 0);
            }

            banner.setLayoutParams(layoutParams);
            invisible_content.setBackgroundColor(ColorUtil.formtColor("#000000"));
            isFull = true;
        }
    }


    @OnClick(R.id.down_img)
    public void down_img() {
        ToastUtils.showCenter(getContext(), "开始下载");
        new Thread() {
            @Override
            public void run() {
                super.run();
                // Only a non-null result from saveImageToSdCard sends message 1, so the success
                // toast appears on the handler's thread. A failed save gives no message.
                if (Tools.saveImageToSdCard(getContext(), shareImageUrl, "") != null) {
                    handler.sendEmptyMessage(1);
                }
            }
        }.start();

    }
}
