/*
 * Receives WeChat SDK callbacks, handing each launching or new intent to the SDK, which calls back
 * into onReq or onResp. A payment response posts true for success or false otherwise to the app
 * view model's wxPayResult and closes the activity; requests and other response types are ignored.
 */
package com.zenlazo.word.wxapi;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.zenlazo.learn.app.AppKt;
import com.tencent.mm.opensdk.constants.ConstantsAPI;
import com.tencent.mm.opensdk.modelbase.BaseReq;
import com.tencent.mm.opensdk.modelbase.BaseResp;
import com.tencent.mm.opensdk.openapi.IWXAPI;
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler;
import com.tencent.mm.opensdk.openapi.WXAPIFactory;

public class WXPayEntryActivity extends Activity implements IWXAPIEventHandler {
    public IWXAPI api;

    @Override
    public final void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The API object is created for the app ID given here and used by both onCreate and
        // onNewIntent.
        api = WXAPIFactory.createWXAPI(this, "YOUR_WECHAT_APP_ID");
        api.handleIntent(getIntent(), this);
    }

    @Override
    public final void onNewIntent(Intent intent) {
        super.onNewIntent(intent);
        // setIntent keeps getIntent returning this latest intent instead of the one the activity
        // was first started with.
        setIntent(intent);
        api.handleIntent(intent, this);
    }

    @Override
    public final void onReq(BaseReq baseReq) {

    }

    @Override
    public final void onResp(BaseResp baseResp) {
        // Only payment responses are acted on; any other type leaves the activity open and posts
        // nothing.
        if (baseResp.getType() == ConstantsAPI.COMMAND_PAY_BY_WX) {
            // An errCode of 0 counts as a successful payment; any other code, such as a cancel or
            // a failure, posts false.
            if (baseResp.errCode == 0) {
                AppKt.getAppViewModel().wxPayResult.setValue(true);
            } else {
                AppKt.getAppViewModel().wxPayResult.setValue(false);
            }
            // The activity finishes after posting either result, so the pay flow returns to the
            // screen beneath it.
            finish();
        }
    }
}
