package com.by.yuquan.app.jpush;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.text.TextUtils;

import com.by.yuquan.app.login.MyLoginMobileActivity;

import java.util.ArrayList;
import java.util.LinkedHashSet;
import java.util.Set;

import cn.jpush.android.api.JPushInterface;

/**
 * Ties the logged-in user to the push service (tags and alias) and binds a mobile number to the
 * account. The one-tap binding of the operator's sign-in service is not rebuilt here (see the
 * README): binding goes through the SMS bind screen.
 */
public class JpushLoginUtils {
    private final Context context;

    private JpushLoginUtils(Context context) {
        this.context = context;
    }

    public static JpushLoginUtils getInstance(Context context) {
        return new JpushLoginUtils(context);
    }

    /** Push tags from the login reply (push_tags); null leaves the alias as it is. */
    public void setJpushTags(ArrayList tags) {
        Set<String> set = new LinkedHashSet<>();
        if (tags != null) {
            for (Object tag : tags) {
                set.add(String.valueOf(tag));
            }
        }
        JPushInterface.setAliasAndTags(context.getApplicationContext(), null, set, null);
    }

    /** The user id as the push alias; null tags leave the tags as they are. */
    public void setAlias(String alias) {
        JPushInterface.setAliasAndTags(context.getApplicationContext(), alias, null, null);
    }

    /**
     * Binds a mobile to the account of accessToken; wxIntoToken is the token of a WeChat entry,
     * when there is one. Opens the SMS bind screen without the skip button.
     */
    public void bindPhone_jpush(String wxIntoToken, String accessToken) {
        Intent intent = new Intent(context, MyLoginMobileActivity.class);
        intent.putExtra("isBind", true);
        intent.putExtra("isAllowJump", false);
        if (!TextUtils.isEmpty(wxIntoToken)) {
            intent.putExtra("WxIntoToken", wxIntoToken);
        }
        if (!(context instanceof Activity)) {
            intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK);
        }
        context.startActivity(intent);
    }
}
