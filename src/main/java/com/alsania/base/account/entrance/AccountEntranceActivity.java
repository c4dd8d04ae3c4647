/*
 * Relay activity that reads a start flag from its intent and acts on it at once. Flags 0 and 2
 * finish immediately, and flag 1 opens LoginActivity. Flag 2 is also launched with
 * FLAG_ACTIVITY_CLEAR_TOP, so any activities above an existing instance are removed first. Once
 * paused, the activity finishes on its next resume, and a restored instance finishes at once, so
 * it does not linger in the back stack.
 */
package com.alsania.base.account.entrance;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;

import com.alsania.base.BaseActivity;
import com.alsania.base.account.login.LoginActivity;

/**
 * 账户入口界面，负责分发登录和进入登录页面的业务
 */
public class AccountEntranceActivity extends BaseActivity {

    private static final int START_FLAG_ENTRANCE = 0;
    private static final int START_FLAG_LOGIN = 1;
    private static final int START_FLAG_ON_TASK_TOP_LOGIN = 2;
    private static final String INTENT_KEY_START_FLAG = "intent_key_start_flag";

    private int startFlag;

    private boolean finishOnResume;

    private void readStartFlag() {
        // A missing extra defaults to 0, the same as START_FLAG_ENTRANCE, so the activity simply
        // closes.
        startFlag = getIntent().getIntExtra(INTENT_KEY_START_FLAG, 0);
    }

    /**
     * 启动入口页，类似中转一次启动。<br/>
     * <pre>
     *     0-直接关闭;
     *     1-进入login页面;
     *     2-清除其上的页面后关闭;
     *     其他-不做处理;
     * </pre>
     * @param activity Activity
     * @param startFlag int
     */
    public static void start(Activity activity, int startFlag) {
        Intent intent = new Intent(activity, AccountEntranceActivity.class);
        intent.putExtra(INTENT_KEY_START_FLAG, startFlag);
        // The literal 2 is the value of START_FLAG_ON_TASK_TOP_LOGIN.
        if (startFlag == 2) intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP);
        activity.startActivity(intent);
    }

    private void dispatchStartFlag() {
        switch (startFlag) {
            case START_FLAG_ENTRANCE:
                finish();
                break;
            case START_FLAG_LOGIN:
                LoginActivity.start(this);
                break;
            case START_FLAG_ON_TASK_TOP_LOGIN:
                finish();
                break;
            // Unknown flags do nothing, which leaves the activity open until it is paused and
            // resumed.
            default:
                break;
        }
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // A recreated instance carrying the saved marker finishes without dispatching again, so
        // LoginActivity is not started a second time.
        if (savedInstanceState != null && savedInstanceState.getBoolean("saved_key_is_need_finish", false)) {
            finish();
        } else {
            readStartFlag();
            dispatchStartFlag();
        }
    }

    @Override
    protected void onPause() {
        super.onPause();
        finishOnResume = true;
    }

    @Override
    protected void onResume() {
        super.onResume();
        // Example: flag 1 starts LoginActivity, which pauses this activity; returning from login
        // resumes it, and it then finishes.
        if (finishOnResume) finish();
    }

    @Override
    protected void onSaveInstanceState(Bundle outState) {
        super.onSaveInstanceState(outState);
        outState.putBoolean("saved_key_is_need_finish", true);
    }
}
