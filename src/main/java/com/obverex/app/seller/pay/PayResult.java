package com.obverex.app.seller.pay;

import java.util.Map;

/**
 * The map Alipay's payV2 returns: resultStatus "9000" means paid, result is the signed answer.
 */
public class PayResult {
    private String resultStatus;
    private String result;

    public PayResult(Map<String, String> rawResult) {
        // A null map leaves both fields null, so callers must handle a null status and a null
        // result.
        if (rawResult == null) {
            return;
        }
        resultStatus = rawResult.get("resultStatus");
        result = rawResult.get("result");
    }

    public String getResultStatus() {
        return resultStatus;
    }

    public String getResult() {
        return result;
    }
}
