// Plain stand-in for the Alipay SDK's device-info holder (payment SDK, not served): it has no text to give.
package com.alipay.sdk.m.o0;

import android.content.Context;

public class d_2 {
    public static d_2 a(Context context) {
        return new d_2();
    }

    public String g() {
        return "";
    }
}
