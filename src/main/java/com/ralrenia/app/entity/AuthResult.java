/*
 * Parses an auth result map. The constructor copies resultStatus, result and memo, then splits
 * result on ampersands and takes result_code and auth_code from the matching pieces, optionally
 * stripping surrounding quotes. The getters expose the status and the two codes, and toString
 * echoes the three raw values.
 */
package com.ralrenia.app.entity;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝授权返回的结果。result 是 "&" 连接的 key=value 串，其中带 result_code 和 auth_code。
 */
public class AuthResult {
    private String resultStatus;
    private String result;
    private String memo;
    private String resultCode;
    private String authCode;

    /**
     * @param removeBrackets 为 true 时去掉取出的值两边的引号（支付宝 result 里的值带引号）
     */
    public AuthResult(Map<String, String> rawResult, boolean removeBrackets) {
        // A null map leaves every field null.
        if (rawResult == null) {
            return;
        }
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
        // Without a result entry, both codes stay null.
        if (result == null) {
            return;
        }
        // For example, result_code="200"&auth_code="abc" with removeBrackets true gives resultCode
        // 200 and authCode abc. Pieces matching neither prefix are ignored, and a later piece with
        // the same prefix overwrites an earlier one.
        for (String value : result.split("&")) {
            if (value.startsWith("result_code")) {
                resultCode = removeBrackets(getValue("result_code=", value), removeBrackets);
            } else if (value.startsWith("auth_code")) {
                authCode = removeBrackets(getValue("auth_code=", value), removeBrackets);
            }
        }
    }

    /**
     * Removes at most one leading and one trailing double quote. A null or empty string, or remove
     * set to false, passes through unchanged.
     */
    private String removeBrackets(String str, boolean remove) {
        if (remove && !TextUtils.isEmpty(str)) {
            if (str.startsWith("\"")) {
                str = str.replaceFirst("\"", "");
            }
            if (str.endsWith("\"")) {
                str = str.substring(0, str.length() - 1);
            }
        }
        return str;
    }

    /**
     * Cuts header.length() characters off the front, so result_code="7" yields "7" with its quotes
     * still on.
     */
    private String getValue(String header, String data) {
        return data.substring(header.length());
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResultCode() {
        return resultCode;
    }

    public String getAuthCode() {
        return authCode;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
