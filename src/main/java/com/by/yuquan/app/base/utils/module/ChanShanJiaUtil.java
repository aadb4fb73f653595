package com.by.yuquan.app.base.utils.module;

import android.app.Activity;
import android.content.Context;
import android.content.ContextWrapper;
import android.os.Bundle;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.support.v4.app.Fragment;
import android.text.TextUtils;
import android.util.DisplayMetrics;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.MessageService;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.melnonex.sdk.BDAdvanceRewardAd;
import com.melnonex.sdk.BDAdvanceSplashAd;
import com.melnonex.sdk.adloader.AdSdkInitializer;
import com.melnonex.sdk.adloader.RewardVideoAdItem;
import com.melnonex.sdk.adloader.RewardVideoAdLoader;
import com.melnonex.sdk.adloader.SplashAdLoader;
import com.melnonex.sdk.manager.BDAdvanceConfig;
import com.melnonex.sdk.model.AdConfig;

/**
 * 穿山甲广告：the app's entry to the CSJ ad loaders. The app id, the splash code id and the reward
 * video code id come from the server's ad config, kept in SharedPreferences as
 * chuanshanjia_appid, chuanshanjia_open_screen and chuanshanjia_excitation_video; an empty value
 * or "null" means none is configured.
 */
public class ChanShanJiaUtil {

    /** Splash ads give up after this many ms. */
    private static final int SPLASH_TIMEOUT = 3000;

    private static String pref(Context context, String key) {
        String value = String.valueOf(SharedPreferencesUtils.get(context, key, ""));
        return "null".equals(value) ? "" : value;
    }

    private static AdConfig adConfig(Context context, String codeId) {
        AdConfig config = new AdConfig();
        config.appId = pref(context, "chuanshanjia_appid");
        config.codeId = "null".equals(codeId) ? "" : codeId;
        return config;
    }

    /**
     * Starts the ad SDK with the configured app id and the app's name. Every loader starts it too,
     * so this only readies it early.
     */
    public static void init(Activity activity) {
        BDAdvanceConfig.getInstance().setAppName(AppUtils.getAppName(activity));
        AdSdkInitializer.initSdk(activity.getApplicationContext(), pref(activity, "chuanshanjia_appid"));
    }

    /**
     * A fragment that shows the splash ad full size, over a bottom strip with the logo (type 2) or
     * banner (type 3) and the text. The ad's close, its failure or timeout, the skip control and
     * coming back after a click on the ad all end in skipListener, once.
     */
    public static Fragment getSplashFragment(int adType, String splashLogoImg, String splashImgUrl, View.OnClickListener skipListener) {
        SplashFragment fragment = new SplashFragment();
        Bundle args = new Bundle();
        args.putInt("adType", adType);
        args.putString("image", splashLogoImg);
        args.putString("text", splashImgUrl);
        fragment.setArguments(args);
        fragment.skipListener = skipListener;
        return fragment;
    }

    /**
     * Loads the reward video of codeId and shows it once loaded; a toast tells when none loads.
     * extraJson names the task it rewards: when the reward is due it goes to the app's server, as the
     * ad network's reward callback would bring it (the loader sends its own fixed extra to the
     * network). onReward, if given, runs then too.
     */
    public static void openAdMedia(Context context, String codeId, String extraJson, final Runnable onReward) {
        // A dialog hands in its own context, which wraps the activity.
        while (!(context instanceof Activity) && context instanceof ContextWrapper) {
            context = ((ContextWrapper) context).getBaseContext();
        }
        final Activity activity = (Activity) context;
        AdConfig config = adConfig(context, codeId);
        new RewardVideoAdLoader(activity, new BDAdvanceRewardAd(config.codeId) {
            @Override
            public void onAdLoad(RewardVideoAdItem item) {
                item.show();
            }

            @Override
            public void onReward() {
                MessageService.getInstance(activity).adReward(extraJson, null);
                if (onReward != null) {
                    onReward.run();
                }
            }

            @Override
            public void onAdFailed() {
                ToastUtils.show(activity, "暂无广告，请稍后再试");
            }
        }, config).loadAd();
    }

    public static class SplashFragment extends Fragment {

        View.OnClickListener skipListener;
        private boolean clicked;
        private boolean ended;

        @Nullable
        @Override
        public View onCreateView(@NonNull LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
            return inflater.inflate(R.layout.chuanshanjia_splash_fragment, container, false);
        }

        @Override
        public void onViewCreated(@NonNull View view, @Nullable Bundle savedInstanceState) {
            super.onViewCreated(view, savedInstanceState);
            TextView skipView = view.findViewById(R.id.csj_splash_skip);
            skipView.setOnClickListener(this::end);
            showBottomStrip(view);

            DisplayMetrics screen = getResources().getDisplayMetrics();
            AdConfig config = adConfig(getContext(), pref(getContext(), "chuanshanjia_open_screen"));
            config.timeout = SPLASH_TIMEOUT;
            BDAdvanceSplashAd splashAd = new BDAdvanceSplashAd(config.codeId, screen.widthPixels, screen.heightPixels) {
                @Override
                public void onAdClicked() {
                    clicked = true;
                }

                @Override
                public void onAdClose() {
                    end(view);
                }

                @Override
                public void onAdFailed() {
                    end(view);
                }
            };
            new SplashAdLoader(getActivity(), splashAd, config, view.findViewById(R.id.csj_splash_container), skipView, config.appId).loadAd();
        }

        private void showBottomStrip(View view) {
            Bundle args = getArguments();
            int adType = args.getInt("adType");
            if (adType != 2 && adType != 3) {
                return;
            }
            view.findViewById(R.id.csj_splash_bottom).setVisibility(View.VISIBLE);
            ImageView imageView = view.findViewById(R.id.csj_splash_image);
            if (adType == 3) {
                imageView.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, imageView.getLayoutParams().height));
            }
            String image = args.getString("image");
            if (!TextUtils.isEmpty(image) && !"null".equals(image)) {
                Glide.with(this).load(image).into(imageView);
            }
            String text = args.getString("text");
            ((TextView) view.findViewById(R.id.csj_splash_text)).setText("null".equals(text) ? "" : text);
        }

        /** Coming back from the page a click on the ad opened ends the splash. */
        @Override
        public void onResume() {
            super.onResume();
            if (clicked) {
                end(getView());
            }
        }

        private void end(View view) {
            if (ended) {
                return;
            }
            ended = true;
            if (isAdded()) {
                getFragmentManager().beginTransaction().remove(this).commitAllowingStateLoss();
            }
            if (skipListener != null) {
                skipListener.onClick(view);
            }
        }
    }
}
