/*
 * Declares a tag constant and six private string fields, with no methods.
 */
package com.selverel.cookbook.module.push;

public class MiPushMessageReceiver {

  private static final String TAG = "MiPush";

  private String mRegId;
  private String mStartTime;
  private String mEndTime;
  private String mAccount;
  private String mAlias;
  private String mTopic;
}
