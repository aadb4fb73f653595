/*
 * Throttles taps with one timestamp that is shared by every caller in the process, so a tap on one
 * button also blocks taps on any other button for a second.
 */
package com.by.yuquan.base;

/**
 * 防连点：两次点击相隔不足一秒时，后一次不放行。
 */
public class ClickUtils {

    private static final int MIN_CLICK_DELAY_TIME = 1000;

    /**
     * Only an allowed tap moves this, e.g. taps at 0, 800 and 1000 ms give true, false, true.
     */
    private static long lastClickTime;

    /**
     * @return true 表示这次点击可以执行
     */
    public static synchronized boolean isFastClick() {
        long curClickTime = System.currentTimeMillis();
        // 时钟回拨（如校时）时也放行，免得按钮长时间点不动
        if (curClickTime - lastClickTime >= MIN_CLICK_DELAY_TIME || curClickTime < lastClickTime) {
            lastClickTime = curClickTime;
            return true;
        }
        return false;
    }
}
