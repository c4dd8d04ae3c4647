package com.zenlazo.learn.common.update;

/** Why an update check ended without a prompt; [code] 1xxx: nothing to update, 2xxx: the check failed. */
public class UpdateError extends Throwable {
    public final int code;

    public UpdateError(int code) {
        super(message(code));
        this.code = code;
    }

    private static String message(int code) {
        switch (code) {
            case 1001: return "该版本已经忽略";
            case 1002: return "已经是最新版了";
            case 2002: return "查询更新失败：没有 WIFI";
            case 2003: return "查询更新失败：没有网络";
            case 2004: return "查询更新失败：网络异常";
            case 2005: return "查询更新失败：错误的HTTP状态";
            case 2006: return "查询更新失败：解析错误";
            default: return "查询更新失败：未知错误";
        }
    }

    /** Whether the check itself failed (rather than finding nothing new). */
    public boolean isError() {
        return code >= 2000;
    }
}
