/*
 * Turns amounts in fen, given as a long or as a string, into yuan, either as a two-decimal string
 * or as a double.
 */
package com.ralrenia.app.utils;

import java.math.BigDecimal;

/**
 * 金额工具类：服务器的金额以分为单位，界面以元显示。
 */
public class AmountUtils {

    /**
     * 分转元，保留两位小数，例如 1234 得到 "12.34"，5 得到 "0.05"。
     */
    public static String changeF2Y(long amount) {
        // Dividing by 100 is exact, so setScale only pads: 100 gives "1.00" and -5 gives "-0.05".
        return BigDecimal.valueOf(amount).divide(new BigDecimal(100)).setScale(2, BigDecimal.ROUND_HALF_UP).toPlainString();
    }

    /**
     * 分转元；空串或不是整数的金额按 0 分处理。
     */
    public static String changeF2Y(String amount) {
        return changeF2Y(parseFen(amount));
    }

    /**
     * 分转元，返回数值。
     */
    public static double changeF2YDouble(String amount) {
        return BigDecimal.valueOf(parseFen(amount)).divide(new BigDecimal(100)).doubleValue();
    }

    private static long parseFen(String amount) {
        if (amount == null || amount.trim().length() == 0) {
            return 0;
        }
        try {
            // longValue drops any fraction, so "12.9" gives 12 fen; a form such as "1e3" is read
            // as 1000.
            return new BigDecimal(amount.trim()).longValue();
        } catch (NumberFormatException e) {
            return 0;
        }
    }
}
