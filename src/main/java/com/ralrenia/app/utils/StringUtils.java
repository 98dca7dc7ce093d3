/*
 * Static string checks for form input and content: null-safe emptiness tests, whole-string regex
 * checks for phone, email and password, a code point scan for emoji, and extraction of image
 * addresses from HTML. Each validator returns false for null rather than throwing.
 */
package com.ralrenia.app.utils;

import java.util.ArrayList;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

/**
 * 描述：字符串工具类（判空、手机号/邮箱/密码格式、表情、取html中的图片地址）
 * The network module (com.telvalio.base) uses this class too.
 */
public class StringUtils {

    /** 大陆手机号：1开头共11位数字 */
    private static final Pattern PHONE = Pattern.compile("^1\\d{10}$");
    private static final Pattern EMAIL = Pattern.compile("^[A-Za-z0-9._%+-]+@[A-Za-z0-9.-]+\\.[A-Za-z]{2,}$");
    /** 密码：6到16位，不含空白 */
    private static final Pattern PASSWORD = Pattern.compile("^\\S{6,16}$");
    /** html中<img>的src，单引号或双引号 */
    private static final Pattern IMG_SRC = Pattern.compile("<img[^>]*?\\ssrc\\s*=\\s*['\"]([^'\"]+)['\"]",
            Pattern.CASE_INSENSITIVE);

    /**
     * null或长度为0
     */
    public static boolean isEmpty(CharSequence str) {
        return str == null || str.length() == 0;
    }

    /**
     * null、空串或只有空白
     */
    public static boolean isBlank(String str) {
        // trim drops every leading and trailing character up to U+0020, so a string of tabs and
        // spaces counts as blank.
        return str == null || str.trim().length() == 0;
    }

    public static boolean isPhoneNumber(String phone) {
        return phone != null && PHONE.matcher(phone).matches();
    }

    public static boolean isEmail(String email) {
        return email != null && EMAIL.matcher(email).matches();
    }

    public static boolean isPassword(String pwd) {
        return pwd != null && PASSWORD.matcher(pwd).matches();
    }

    /**
     * 是否含有表情符号（补充平面字符、杂项符号与装饰符号、变体选择符等）
     */
    public static boolean containsEmoji(String str) {
        if (str == null) {
            return false;
        }
        // Steps by code point rather than by char, so a surrogate pair is tested as one character.
        for (int i = 0; i < str.length(); ) {
            int cp = str.codePointAt(i);
            if (isEmojiCodePoint(cp)) {
                return true;
            }
            i += Character.charCount(cp);
        }
        return false;
    }

    private static boolean isEmojiCodePoint(int cp) {
        // Any code point from 0x1F000 upward counts, along with the listed symbol blocks, the
        // variation selectors, the zero width joiner and the combining enclosing keycap.
        return cp >= 0x1F000
                || (cp >= 0x2600 && cp <= 0x27BF)
                || (cp >= 0x2B00 && cp <= 0x2BFF)
                || (cp >= 0xFE00 && cp <= 0xFE0F)
                || cp == 0x200D || cp == 0x20E3;
    }

    /**
     * 按出现顺序返回html中所有<img>的src地址，没有时返回空列表
     */
    public static ArrayList<String> returnImageUrlsFromHtml(String html) {
        ArrayList<String> urls = new ArrayList<>();
        if (isEmpty(html)) {
            return urls;
        }
        // The regex needs whitespace before src and a quoted value, e.g. <img class="a"
        // src='x.png'> yields x.png, while an unquoted src is skipped.
        Matcher matcher = IMG_SRC.matcher(html);
        while (matcher.find()) {
            urls.add(matcher.group(1));
        }
        return urls;
    }
}
