/*
 * Formats price strings through BigDecimal, so no binary rounding creeps in.
 */
package com.by.yuquan.base;

import java.math.BigDecimal;

/**
 * 金额显示
 */
public class PriceUtils {

    /**
     * 保留两位小数（四舍五入），如 "6.2300005" 为 "6.23"、"6.2" 为 "6.20"；不是数字时原样返回
     */
    public static String keepTwo(String price) {
        try {
            // HALF_UP rounds ties away from zero, e.g. "6.235" gives "6.24" and "-1.005" gives
            // "-1.01".
            return new BigDecimal(price.trim()).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
        } catch (Exception e) {
            // Null text also ends here, through the failed trim.
            return price;
        }
    }

    /**
     * 去掉小数末尾的 0，如 "9.50" 为 "9.5"、"8.0" 为 "8"；不是数字时原样返回
     */
    public static String RemoveZero(String price) {
        try {
            BigDecimal value = new BigDecimal(price.trim());
            // Zero is answered directly, so "0.00" gives "0".
            if (value.signum() == 0) {
                return "0";
            }
            // toPlainString keeps whole numbers out of exponent form, e.g. "100.00" gives "100",
            // not "1E+2".
            return value.stripTrailingZeros().toPlainString();
        } catch (Exception e) {
            return price;
        }
    }
}
