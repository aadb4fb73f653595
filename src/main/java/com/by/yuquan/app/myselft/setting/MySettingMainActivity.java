/*
 * Reads the cached profile from the USERINFO preference for the header, shows the app version and
 * the size of the app's cache folder, and dispatches row taps by view id in onViewClicked. The
 * WeChat number row is the only one started for a result: onActivityResult writes a returned
 * number straight into its label. Logging out removes every LOGIN_KEYS preference and the cached
 * invitation data, then finishes the page. Clearing the cache empties the cache folder, drops
 * Glide's memory cache and measures the folder again.
 */
package com.by.yuquan.app.myselft.setting;

import android.app.Dialog;
import android.content.Intent;
import android.os.Bundle;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.view.View;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import butterknife.ButterKnife;

import com.bumptech.glide.Glide;
import com.by.yuquan.app.ActivityManager;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.BaseActivity;
import com.by.yuquan.app.base.appupdate.UpdateAppUtil;
import com.by.yuquan.app.base.dialog.CommomDialog;
import com.by.yuquan.app.base.utils.CacheUtils;
import com.by.yuquan.base.AppUtils;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import java.io.File;
import java.util.HashMap;

/**
 * 设置: the user (avatar, nickname, id, real name, WeChat number) and the ways on to the server
 * address, account safety, the WeChat number, privacy, the delivery address, the version check,
 * clearing the cache and logging out. Started by the my page and the /info route when logged in.
 */
public class MySettingMainActivity extends BaseActivity {
    /**
     * Request code that onActivityResult matches to pick up the saved WeChat number.
     */
    private static final int REQUEST_WEIXIN = 1;
    /** The stored session and profile, as account cancellation clears them. */
    static final String[] LOGIN_KEYS = {"TOKEN", "USERINFO", "USERID", "MOBILE", "REFERRER",
            "PAY_PASSWORD", "INVITE_CODE", "LV", "LV_LOGO"};

    ImageView ivUserLogo;
    TextView tvNickname;
    TextView tvUserid;
    TextView tvRealname;
    TextView tvWeixinNumber;
    TextView tvVersionValue;
    TextView tvCacheValue;
    RelativeLayout rlSettingIp;
    RelativeLayout rl_userid;
    View rl_userid_line;

    @Override
    protected void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_my_setting_main);
        unbinder = ButterKnife.bind(this);
        setTitleName("设置");
        showUser();
        tvVersionValue.setText("V" + AppUtils.getVerName(this));
        // Shown in megabytes with two decimals; for example, 3,145,728 bytes shows as 3.00M.
        tvCacheValue.setText(formatSize(sizeOf(getCacheDir())));
    }

    private void showUser() {
        HashMap user = null;
        try {
            // An empty USERINFO makes Gson return null, and malformed JSON throws. Both fall back
            // to an empty map, so every field shows its empty-value text.
            user = new Gson().fromJson(String.valueOf(SharedPreferencesUtils.get(this, "USERINFO", "")), HashMap.class);
        } catch (Exception e) {
        }
        if (user == null) {
            user = new HashMap();
        }
        String avatar = valueOf(user, "avatar");
        if (!TextUtils.isEmpty(avatar)) {
            // Without an avatar URL, the image the layout sets stays.
            Glide.with(this).load(avatar).into(ivUserLogo);
        }
        tvNickname.setText(valueOf(user, "nickname"));
        String uid = valueOf(user, "uid");
        tvUserid.setText(uid);
        // The id row and its divider hide together when there is no uid.
        int userIdVisibility = TextUtils.isEmpty(uid) ? View.GONE : View.VISIBLE;
        rl_userid.setVisibility(userIdVisibility);
        rl_userid_line.setVisibility(userIdVisibility);
        String realname = valueOf(user, "realname");
        tvRealname.setText(TextUtils.isEmpty(realname) ? "未实名" : realname);
        String wxNumber = valueOf(user, "wx_number");
        tvWeixinNumber.setText(TextUtils.isEmpty(wxNumber) ? "未设置" : wxNumber);
    }

    /** The value as text; missing, null and "null" give "" (login stores absent fields as "null"). */
    private static String valueOf(HashMap map, String key) {
        Object value = map.get(key);
        // Gson reads whole numbers such as a uid as 12.0.
        if (value instanceof Double && (Double) value == Math.rint((Double) value)) {
            // Only whole Doubles are converted: 12.0 becomes "12", while 12.5 stays "12.5".
            value = ((Double) value).longValue();
        }
        String text = String.valueOf(value);
        return "null".equals(text) ? "" : text;
    }

    public void onViewClicked(View view) {
        switch (view.getId()) {
            case R.id.rl_setting_ip:
                startActivity(new Intent(this, SettingIpActivity.class));
                break;
            case R.id.rl_accountnumber:
                startActivity(new Intent(this, MyAccountnumberSafeActivity.class));
                break;
            case R.id.rl_weixin:
                startActivityForResult(new Intent(this, WeixNumberActivity.class), REQUEST_WEIXIN);
                break;
            case R.id.rl_privacy:
                startActivity(new Intent(this, PrivacySettingsActivity.class));
                break;
            case R.id.rl_address:
                LinkedTreeMap link = new LinkedTreeMap();
                link.put("url", "/mall/address");
                link.put("label", "地址管理");
                ActivityManager.getInstance().startActivity(this, link);
                break;
            case R.id.rl_version:
                UpdateAppUtil.getInstance(this).updateApp(true, null);
                break;
            case R.id.tv_clear:
                // clear empties the folder but keeps it, so getCacheDir stays usable. The label is
                // then measured again, so files that failed to delete still count.
                clear(getCacheDir());
                Glide.get(this).clearMemory();
                tvCacheValue.setText(formatSize(sizeOf(getCacheDir())));
                break;
            case R.id.exit_login:
                new CommomDialog(this, R.style.dialog, "确定退出登录？", new CommomDialog.OnCloseListener() {
                    @Override
                    public void onClick(Dialog dialog, boolean confirm) {
                        dialog.dismiss();
                        if (confirm) {
                            // Only these keys are removed; every other preference is kept.
                            for (String key : LOGIN_KEYS) {
                                SharedPreferencesUtils.remove(MySettingMainActivity.this, key);
                            }
                            // The invitation page shows this cache first: it holds this user's code.
                            CacheUtils.getInstance().clearData(MySettingMainActivity.this, "getInvitationInfo");
                            // finish only closes this page and returns to the one below it.
                            finish();
                        }
                    }
                }).setTitle("退出登录").show();
                break;
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        // WeixNumberActivity always answers 2; the number is empty unless it was saved.
        if (requestCode == REQUEST_WEIXIN && data != null && !TextUtils.isEmpty(data.getStringExtra("wx_number"))) {
            tvWeixinNumber.setText(data.getStringExtra("wx_number"));
        }
    }

    /**
     * Sums file lengths recursively: a folder holding a 1,000-byte file and a subfolder with 500
     * bytes gives 1,500. A missing path counts as 0, and a folder whose listing fails counts as
     * empty.
     */
    private static long sizeOf(File file) {
        if (file == null || !file.exists()) {
            return 0;
        }
        if (file.isFile()) {
            return file.length();
        }
        long size = 0;
        File[] children = file.listFiles();
        if (children != null) {
            for (File child : children) {
                size += sizeOf(child);
            }
        }
        return size;
    }

    /** Deletes what the folder holds and keeps the folder. */
    private static void clear(File dir) {
        // A plain file lists as null, which ends the recursion. Each child is emptied before its
        // own delete because File.delete fails on a non-empty folder.
        File[] children = dir == null ? null : dir.listFiles();
        if (children == null) {
            return;
        }
        for (File child : children) {
            clear(child);
            child.delete();
        }
    }

    private static String formatSize(long bytes) {
        // Dividing by 1024 twice gives mebibytes; Locale.US keeps a dot as the decimal mark on
        // devices whose locale uses a comma.
        return String.format(java.util.Locale.US, "%.2fM", bytes / 1024f / 1024f);
    }

    @Override
    public void onClick(View v) {
    }
}
