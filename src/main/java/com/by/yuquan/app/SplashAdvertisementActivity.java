package com.by.yuquan.app;

import android.content.Intent;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.support.annotation.Nullable;
import android.view.View;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.service.ConfigService;
import com.by.yuquan.base.liftful.OnLoadLifefulListener;
import com.by.yuquan.base.liftful.OnLoadListener;
import com.felipecsl.gifimageview.library.GifImageView;

import java.util.HashMap;

/**
 * The launcher: shows the launch image while the app config loads from the backend, fills the app's globals
 * from it, then opens the main screen. Skip (tv_jump) or a tap on the image goes on as soon as the config is
 * there; without a config the main screen would have no tabs, so a failure says so and offers a retry by tap.
 */
public class SplashAdvertisementActivity extends BaseActivity {

    GifImageView ivBg;

    TextView tvJump;

    private final Handler handler = new Handler(Looper.getMainLooper());

    private boolean configLoaded = false;

    private boolean skipped = false;

    private boolean loading = false;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash_advertisement_layout);
        unbinder = ButterKnife.bind(this);
        loadConfig();
    }

    private void loadConfig() {
        loading = true;
        ConfigService.getInstance(this).getInitConfig(new OnLoadLifefulListener<>(new OnLoadListener<HashMap>() {
            @Override
            public void success(HashMap map) {
                handler.post(() -> {
                    AppApplication.setConfig((HashMap) map.get("data"));
                    loading = false;
                    configLoaded = true;
                    // The launch image stays a moment unless the user skips it.
                    handler.postDelayed(() -> gotoMain(), skipped ? 0 : 1000);
                });
            }

            @Override
            public void fail(HashMap map) {
                handler.post(() -> {
                    loading = false;
                    ToastUtils.show(SplashAdvertisementActivity.this, String.valueOf(map.get("msg")));
                });
            }
        }, this));
    }

    void onViewClicked(View view) {
        skipped = true;
        if (configLoaded) {
            gotoMain();
        } else if (!loading) {
            loadConfig();
        }
    }

    private void gotoMain() {
        if (isFinishing()) {
            return;
        }
        startActivity(new Intent(this, MainTabAcitivity.class));
        finish();
    }
}
