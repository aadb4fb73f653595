/*
 * Reads the logged-in user's saved values through SharedPreferencesUtils: the token as stored
 * text, and the mobile number parsed out of the JSON kept under USERINFO. Each getInstance call
 * builds a new object bound to the application context, so nothing is cached between calls and
 * every read goes back to the stored preferences.
 */
package com.by.yuquan.base;

import android.content.Context;
import android.text.TextUtils;

import com.google.gson.JsonElement;
import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

/**
 * 登录用户的信息：登录凭证存于 TOKEN，用户资料（含手机号）以 JSON 存于 USERINFO。
 */
public class UserInfoUtils {

    private Context context;

    private UserInfoUtils(Context context) {
        // Keeping the application context means an Activity passed in is not retained by this
        // object.
        this.context = context.getApplicationContext();
    }

    public static UserInfoUtils getInstance(Context context) {
        return new UserInfoUtils(context);
    }

    public String getToken() {
        return String.valueOf(SharedPreferencesUtils.get(context, "TOKEN", ""));
    }

    /**
     * 已绑定的手机号（取自 USERINFO），未登录或未绑定时为空串
     */
    public String getMobile() {
        String userInfo = String.valueOf(SharedPreferencesUtils.get(context, "USERINFO", ""));
        if (TextUtils.isEmpty(userInfo)) {
            return "";
        }
        try {
            JsonObject user = JsonParser.parseString(userInfo).getAsJsonObject();
            JsonElement mobile = user.get("mobile");
            if (mobile == null || mobile.isJsonNull()) {
                return "";
            }
            String value = mobile.getAsString();
            // A stored text "null" is treated like a missing number and also yields an empty
            // string.
            return "null".equals(value) ? "" : value;
        } catch (Exception e) {
            // Malformed JSON, a root that is not an object, or a mobile value that cannot be read
            // as a string all end here with an empty string.
            return "";
        }
    }
}
