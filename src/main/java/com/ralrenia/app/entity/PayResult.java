/*
 * Copies resultStatus, result and memo from the given map and ignores any other key. A null map
 * leaves all three null. Only resultStatus has a getter, while toString prints all three.
 */
package com.ralrenia.app.entity;

import android.text.TextUtils;

import java.util.Map;

/**
 * 支付宝 payV2 返回的结果。resultStatus 为 "9000" 表示支付成功，"8000" 表示处理中，"6001" 表示
 * 用户取消。
 */
public class PayResult {
    private String resultStatus;
    private String result;
    private String memo;

    public PayResult(Map<String, String> rawResult) {
        if (rawResult == null) {
            return;
        }
        // Matching each key by equality means key order in the map does not matter.
        for (String key : rawResult.keySet()) {
            if (TextUtils.equals(key, "resultStatus")) {
                resultStatus = rawResult.get(key);
            } else if (TextUtils.equals(key, "result")) {
                result = rawResult.get(key);
            } else if (TextUtils.equals(key, "memo")) {
                memo = rawResult.get(key);
            }
        }
    }

    public String getResultStatus() {
        return resultStatus;
    }

    @Override
    public String toString() {
        return "resultStatus={" + resultStatus + "};memo={" + memo + "};result={" + result + "}";
    }
}
