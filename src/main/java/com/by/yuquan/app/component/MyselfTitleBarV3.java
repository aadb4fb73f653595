/*
 * Fills the user header from the USERINFO JSON kept in shared preferences and routes taps on it.
 * The constructor inflates the layout and sends four views' clicks to onClick. initData parses the
 * stored JSON, switches between the logged-out and logged-in layouts, and records loggedIn and
 * inviteCode, which onClick reads later. updateView only forwards the configured bgColor over
 * EventBus and changes no view. Until initData has run, loggedIn is false and inviteCode is empty,
 * so a tap on the avatar or name opens the login.
 */
package com.by.yuquan.app.component;

import android.content.Context;
import android.content.Intent;
import android.os.Message;
import android.support.annotation.NonNull;
import android.support.annotation.Nullable;
import android.text.TextUtils;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import com.bumptech.glide.Glide;
import com.bumptech.glide.load.model.GlideUrl;
import com.bumptech.glide.request.target.SimpleTarget;
import com.bumptech.glide.request.transition.Transition;
import com.by.yuquan.app.R;
import com.by.yuquan.app.base.utils.ToastUtils;
import com.by.yuquan.app.login.MyLoginSelectActivity;
import com.by.yuquan.app.myselft.setting.WeixNumberActivity;
import com.by.yuquan.base.ClipboardUtil;
import com.by.yuquan.base.SharedPreferencesUtils;
import com.google.gson.Gson;
import com.google.gson.internal.LinkedTreeMap;

import org.greenrobot.eventbus.EventBus;

import java.util.HashMap;

/**
 * The user header of the "my" page ("edit-user-info"): avatar, nickname, level, invite code with copy and,
 * without a WeChat number, a hint to add one; logged out it offers the login. initData reads USERINFO
 * again (the page calls it on each resume) and then posts Message 72 so the page copies name and avatar
 * (the GlideUrl in user_logo's tag) into its collapsed title. params.bgColor, when set, goes to that title
 * as Message 76.
 */
public class MyselfTitleBarV3 extends BaseVewLinearlayout implements View.OnClickListener {
    private final ImageView user_logo;
    private final TextView tv_name;
    private final View ll_level;
    private final View yqm_layout;
    private final View bingdingweixin_tishi_layout;
    /**
     * Empty until initData finds a code; the copy tap puts exactly this value on the clipboard.
     */
    private String inviteCode = "";
    /**
     * Set only by initData; onClick reads it so that taps on the avatar or name open the login
     * only while logged out.
     */
    private boolean loggedIn;

    public MyselfTitleBarV3(Context context) {
        super(context);
        setTag("myselftitlebarv3");
        LayoutInflater.from(context).inflate(R.layout.myself_title_bar_v3, this);
        user_logo = findViewById(R.id.user_logo);
        tv_name = findViewById(R.id.tv_name);
        ll_level = findViewById(R.id.ll_level);
        yqm_layout = findViewById(R.id.yqm_layout);
        bingdingweixin_tishi_layout = findViewById(R.id.bingdingweixin_tishi_layout);
        // The avatar and name have no branch of their own in onClick, so they act only through the
        // logged-out case.
        user_logo.setOnClickListener(this);
        tv_name.setOnClickListener(this);
        findViewById(R.id.tv_yqm_copy).setOnClickListener(this);
        bingdingweixin_tishi_layout.setOnClickListener(this);
    }

    @Override
    public void updateView(LinkedTreeMap configMap) throws Exception {
        // Only bgColor is read from params; a missing key, or one whose string form is empty,
        // posts nothing.
        Object bgColor = configMap.get("bgColor");
        if (bgColor != null && !TextUtils.isEmpty(String.valueOf(bgColor))) {
            Message message = new Message();
            message.what = 76;
            message.obj = String.valueOf(bgColor);
            EventBus.getDefault().post(message);
        }
    }

    public void initData() {
        HashMap user = null;
        // An unparsable value throws and leaves user null, and a null user is treated as logged
        // out.
        try {
            user = new Gson().fromJson(String.valueOf(SharedPreferencesUtils.get(getContext(), "USERINFO", "")), HashMap.class);
        } catch (Exception e) {
        }
        loggedIn = user != null;
        if (!loggedIn) {
            // Clearing the tag stops the page, on Message 72, from copying a previous user's
            // avatar URL.
            user_logo.setTag(null);
            user_logo.setImageResource(R.mipmap.userlogo_default);
            tv_name.setText("点击登录");
            ll_level.setVisibility(GONE);
            yqm_layout.setVisibility(GONE);
            bingdingweixin_tishi_layout.setVisibility(GONE);
        } else {
            tv_name.setText(textOf(user, "nickname"));
            String avatar = textOf(user, "avatar");
            // An empty avatar gives a null URL, so the tag is null and only the default image
            // shows.
            GlideUrl avatarUrl = TextUtils.isEmpty(avatar) ? null : new GlideUrl(avatar);
            // A view target would take the tag for itself; the page reads the avatar URL from the tag.
            user_logo.setTag(avatarUrl);
            // The default image shows while Glide loads and stays if the load fails, since only
            // onResourceReady replaces it.
            user_logo.setImageResource(R.mipmap.userlogo_default);
            if (avatarUrl != null) {
                Glide.with(getContext()).load(avatarUrl).into(new SimpleTarget<Drawable>() {
                    @Override
                    public void onResourceReady(@NonNull Drawable resource, @Nullable Transition<? super Drawable> transition) {
                        user_logo.setImageDrawable(resource);
                    }
                });
            }
            String level = textOf(user, "lvTitle");
            // An empty lvTitle hides the whole level row, but the level logo below is requested
            // either way.
            ll_level.setVisibility(TextUtils.isEmpty(level) ? GONE : VISIBLE);
            ((TextView) findViewById(R.id.tv_level)).setText(level);
            Glide.with(getContext()).load(textOf(user, "lv_logo")).into((ImageView) findViewById(R.id.iv_level_logo));
            // An empty code hides the invite row, so its copy button can't be reached with nothing
            // to copy.
            inviteCode = textOf(user, "invite_code");
            yqm_layout.setVisibility(TextUtils.isEmpty(inviteCode) ? GONE : VISIBLE);
            ((TextView) findViewById(R.id.tv_yqm)).setText("邀请码：" + inviteCode);
            // The add-WeChat hint shows only while wx_number is missing, null or empty.
            bingdingweixin_tishi_layout.setVisibility(TextUtils.isEmpty(textOf(user, "wx_number")) ? VISIBLE : GONE);
        }
        // Posted in both branches and after the views are set, so the page reads the name and tag
        // already updated.
        Message message = new Message();
        message.what = 72;
        EventBus.getDefault().post(message);
    }

    /**
     * A missing key and a value whose string form is "null" both give "", so callers can test with
     * TextUtils.isEmpty. Gson reads JSON numbers into a HashMap as doubles, so 3 comes back as
     * "3.0".
     */
    private static String textOf(HashMap map, String key) {
        Object value = map.get(key);
        return value == null || "null".equals(String.valueOf(value)) ? "" : String.valueOf(value);
    }

    @Override
    public void onClick(View v) {
        int id = v.getId();
        // The copy and the hint act in any login state; the only other registered views, the
        // avatar and name, act only when logged out.
        if (id == R.id.tv_yqm_copy) {
            ClipboardUtil.copeValue(getContext(), inviteCode);
            ToastUtils.showCenter(getContext(), "邀请码已复制");
        } else if (id == R.id.bingdingweixin_tishi_layout) {
            getContext().startActivity(new Intent(getContext(), WeixNumberActivity.class));
        } else if (!loggedIn) {
            getContext().startActivity(new Intent(getContext(), MyLoginSelectActivity.class));
        }
    }
}
