// Plain stand-in for the Alipay SDK (com.alipay.sdk): no Alipay is on this device, so every
// payment ends unpaid with resultStatus 4000 (failed); only 9000 would mean paid.
package com.alipay.sdk.app;

import android.app.Activity;

import java.util.HashMap;
import java.util.Map;

public class PayTask {
    public PayTask(Activity activity) {
    }

    /** Pays the order; the result's resultStatus tells the outcome. */
    public Map<String, String> payV2(String orderInfo, boolean showLoading) {
        Map<String, String> result = new HashMap<>();
        result.put("resultStatus", "4000");
        return result;
    }
}
