package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

/**
 * Stand-in for the Alipay SDK (com.alipay.sdk.app): only the members this app calls. The real
 * SDK hands the order to the Alipay app or its web checkout; neither is part of this build, so
 * no payment can happen and every call answers "failed" (resultStatus 4000) with a memo saying
 * why. It never reports a successful payment.
 */
public class PayTask {

    public static final String RESULT_STATUS_FAILED = "4000";

    private final Activity activity;

    public PayTask(Activity activity) {
        this.activity = activity;
    }

    /**
     * @return resultStatus, result and memo, as the real SDK returns them
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", RESULT_STATUS_FAILED);
        result.put("result", "");
        if (orderInfo == null || orderInfo.isEmpty()) {
            result.put("memo", "订单信息为空");
        } else {
            result.put("memo", "支付宝支付在此版本中不可用，订单未支付");
        }
        return result;
    }
}
