/*
 * Logs debug, info and error messages under a caller-chosen tag, but only while the shared static
 * switch debugEnabled is on. Apart from an error call that carries a throwable, each message is
 * prefixed with the calling code's file name, line number and method name.
 */
package com.sina.weibo.sdk;

import android.util.Log;

public final class WeiboLog {
  public static final String TAG_SSO = "wbsdk_sso";
  public static final String TAG_SHARE = "wbsdk_share";
  public static final String TAG_OAUTH = "wbsdk_oauth";
  /**
   * Gates all three log methods; as a static boolean it starts false, so nothing is logged until
   * some code sets it to true.
   */
  public static boolean debugEnabled;

  public static void logDebug(String tag, String str) {
    if (debugEnabled) {
      // Frame 3 is meant to be the code that called this method, one past the runtime's own
      // getStackTrace frames and this method, so the prefix reads like "Foo.java(42) bar:
      // message".
      StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
      String str2 = stackTraceElement.getFileName() + "(" + stackTraceElement.getLineNumber() + ") " + stackTraceElement
          .getMethodName() + ": " + str;
      Log.d(tag, str2);
    }
  }

  public static void logInfo(String tag, String str) {
    if (debugEnabled) {
      StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
      String str2 = stackTraceElement.getFileName() + "(" + stackTraceElement.getLineNumber() + ") " + stackTraceElement
          .getMethodName() + ": " + str;
      Log.i(tag, str2);
    }
  }

  public static void logError(String tag, String str, Throwable th) {
    if (debugEnabled) {
      if (th == null) {
        StackTraceElement stackTraceElement = Thread.currentThread().getStackTrace()[3];
        String str2 = stackTraceElement.getFileName() + "(" + stackTraceElement.getLineNumber() + ") " + stackTraceElement
            .getMethodName() + ": " + str;
        Log.e(tag, str2);
        return;
      }
      // With a throwable, the message is logged with the exception's stack trace and without the
      // file, line and method prefix.
      Log.e(tag, str, th);
    }
  }
}
