// Plain stand-in for the Alipay SDK's result status (payment SDK, not served): its codes and messages.
package com.alipay.sdk.m.k;

public class c_2 {
    public static final c_2 SUCCEEDED = new c_2(9000, "处理成功");
    public static final c_2 CANCELED = new c_2(6001, "用户取消");
    private final int code;
    private final String memo;

    private c_2(int code, String memo) {
        this.code = code;
        this.memo = memo;
    }

    /** The status of [code]; an unknown code reads as cancelled. */
    public static c_2 a(int code) {
        return code == SUCCEEDED.code ? SUCCEEDED : CANCELED;
    }

    public String a() {
        return memo;
    }

    public int b() {
        return code;
    }
}
