/*
 * Declares, in the wxapi package, an activity that inherits all behavior from WXCallbackActivity
 * and adds nothing.
 */
package com.zenlazo.word.wxapi;

import com.umeng.socialize.weixin.view.WXCallbackActivity;

public class WXEntryActivity extends WXCallbackActivity {}
