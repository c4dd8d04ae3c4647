/*
 * Receives QQ Wallet's callback intent, lets IOpenApi parse it with this activity as listener, and
 * turns the response into a success or failure notice on the shared PayResultHolder that
 * PayActivity listens to. It finishes after every response.
 */
package com.selverel.cookbook.module.pay;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.tencent.mobileqq.openpay.api.IOpenApi;
import com.tencent.mobileqq.openpay.api.IOpenApiListener;
import com.tencent.mobileqq.openpay.api.OpenApiFactory;
import com.tencent.mobileqq.openpay.data.base.BaseResponse;
import com.tencent.mobileqq.openpay.data.pay.PayResponse;

public class QQPayEntryActivity extends Activity implements IOpenApiListener {

    private IOpenApi openApi;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        openApi = OpenApiFactory.getInstance(this, "");
        openApi.handleIntent(getIntent(), this);
    }

    /* QQ钱包回调时传入新的Intent */
    @Override
    protected void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent in step with the newest callback when this activity is reused
        // rather than recreated.
        setIntent(intent);
        openApi.handleIntent(intent, this);
    }

    /* 处理QQ钱包返回的支付结果 */
    @Override
    public void onOpenResponse(BaseResponse baseResponse) {
        if (baseResponse == null) {
            PayResultHolder.getInstance().notifyFailure();
        } else if (baseResponse instanceof PayResponse) {
            PayResponse payResponse = (PayResponse)baseResponse;

            // Success needs a PayResponse that reports success and was not paid by WeChat; a null
            // response, any non-pay response and every other case count as failure.
            if (payResponse.isSuccess() && !payResponse.isPayByWeChat()) {
                PayResultHolder.getInstance().notifySuccess();
            } else {
                PayResultHolder.getInstance().notifyFailure();
            }
        } else {
            PayResultHolder.getInstance().notifyFailure();
        }

        finish();
    }
}
