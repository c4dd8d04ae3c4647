// Plain stand-in for the umeng share SDK's WeChat callback activity (a share and sign-in service,
// not rebuilt): WeChat is absent here, so the callback has nothing to handle and closes.
package com.umeng.socialize.weixin.view;

import android.app.Activity;
import android.os.Bundle;

public class WXCallbackActivity extends Activity {
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        finish();
    }
}
