/*
 * Checks mobile numbers with one precompiled pattern.
 */
package com.by.yuquan.base;

import java.util.regex.Pattern;

/**
 * 手机号校验
 */
public class PhoneUtil {

    /** 11 位，以 1 开头，第二位 3 至 9 */
    private static final Pattern MOBILE = Pattern.compile("^1[3-9]\\d{9}$");

    public static boolean isMobileNO(String mobile) {
        // Null gives false; spaces or a +86 prefix fail, e.g. "13812345678" passes and
        // "12812345678" does not.
        return mobile != null && MOBILE.matcher(mobile).matches();
    }
}
