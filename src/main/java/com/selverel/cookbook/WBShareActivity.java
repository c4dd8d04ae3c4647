/*
 * Declares no members; all behaviour is inherited from the Umeng Weibo share callback activity.
 */
package com.selverel.cookbook;

import com.umeng.socialize.media.WBShareCallBackActivity;

public class WBShareActivity extends WBShareCallBackActivity {

}
