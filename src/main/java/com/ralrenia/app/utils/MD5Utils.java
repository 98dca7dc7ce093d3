/*
 * Hashes text with MD5 and spells the 16-byte digest as 32 upper-case hex characters.
 */
package com.ralrenia.app.utils;

import java.security.MessageDigest;

/**
 * Md5工具类
 */
public class MD5Utils {
    private MD5Utils() {
        // 私有构造方法，防止类实例化
    }

    /**
     * 返回32位大写Md5字符串
     * @param text 字符串
     * @return String
     */
    public static String Md5(String text) {
        String result = null;
        try {
            char hexDigits[] = { // 用来将字节转换成 16 进制表示的字符
                    '0', '1', '2', '3', '4', '5', '6', '7', '8', '9', 'A', 'B',
                    'C', 'D', 'E', 'F'};
            // getBytes uses the platform default charset, so the hash of non-ASCII text depends on
            // that charset.
            byte[] strTemp = text.getBytes();
            MessageDigest mdTemp = MessageDigest.getInstance("MD5");
            mdTemp.update(strTemp);
            byte[] md = mdTemp.digest();
            int j = md.length;
            char[] str = new char[j * 2];
            int k = 0;
            for (byte byte0 : md) {
                // >>> binds tighter than &, so this takes the high nibble; for example, byte 0xA5
                // gives 'A' here and '5' on the next line.
                str[k++] = hexDigits[byte0 >>> 4 & 0xf]; // 转换成 16 进制字符的转换
                str[k++] = hexDigits[byte0 & 0xf];
            }
            result = new String(str);
        } catch (Exception e) {
        }
        return result;
    }
}
