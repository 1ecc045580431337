// Stand-in for Alipay's PayTask (com.alipay.sdk:alipaysdk-android, billing): the served SDK answers
// unpaid here, but its PayTask cannot be instrumented by Robolectric, so no test could give the app
// a paid answer. No Alipay app or gateway is on this machine: payV2 answers unpaid (4000), unless a
// test has called answerNextPay.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    private static String nextStatus;

    public PayTask(Activity activity) {
    }

    /** For tests only: the next payV2 answers with this resultStatus ("9000" = paid). */
    public static synchronized void answerNextPay(String resultStatus) {
        nextStatus = resultStatus;
    }

    /**
     * Ignores both arguments and opens no Alipay page, unlike the real payV2.
     */
    public Map<String, String> payV2(String orderInfo, boolean showPayLoading) {
        String status;
        synchronized (PayTask.class) {
            status = nextStatus == null ? "4000" : nextStatus;
            nextStatus = null;
        }
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", status);
        result.put("result", "9000".equals(status) ? "{\"alipay_trade_app_pay_response\":{\"code\":\"10000\"}}" : "");
        result.put("memo", "9000".equals(status) ? "" : "支付未完成");
        return result;
    }
}
