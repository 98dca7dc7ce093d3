package com.ralrenia.app.utils;

/**
 * 描述：日志工具类
 */
public class LogUtil {
    private static String TAG = "tag";

    /**
     * 描述：打印常用信息.
     *
     * @param msg 消息体
     */
    public static void i(String msg) {
    }

    /**
     * Both methods discard msg, but callers still build the message string.
     */
    public static void e(String msg) {
    }
}
