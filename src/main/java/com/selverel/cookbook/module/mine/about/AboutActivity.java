/*
 * Shows the about screen: a toolbar whose back arrow closes the page, the app's version name, and
 * a logo that reveals device details after enough taps. onCreate wires the views and stores
 * tipsText, and onLogoClicked counts taps in clickCount; once past the threshold, it writes the
 * DeviceInfo text both into tipsText and onto the clipboard.
 */
package com.selverel.cookbook.module.mine.about;

import android.app.Activity;
import android.content.ClipboardManager;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.TextView;

import com.selverel.cookbook.common.utils.DeviceInfo;
import com.alsania.base.BaseActivity;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.common.utils.VersionUtils;
import com.alsania.japanese.word.R;

public class AboutActivity extends BaseActivity {

    /**
     * Kept as a field because onLogoClicked writes into it long after onCreate has looked it up.
     */
    private TextView tipsText;

    /**
     * 跳转打开它的Activity
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, AboutActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.activity_about);

        Toolbar toolbar =
                (Toolbar) findViewById(R.id.about_layout_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                // The back arrow only finishes, returning to whichever activity started this one.
                finish();
            }
        });
        toolbar.setTitle(R.string.about_us);

        tipsText = (TextView) findViewById(R.id.about_txt_tips);
        findViewById(R.id.about_img_logo).setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                onLogoClicked();
            }
        });

        /*
         * 显示版本号
         */
        String versionName = VersionUtils.getVersionName(this);
        ((TextView) findViewById(R.id.about_txt_version))
                .setText("" + versionName);
    }

    /**
     * Starts at zero for each new instance and is never reset, so once the threshold is passed
     * every later tap repeats the reveal.
     */
    private int clickCount;

    private void onLogoClicked() {
        // Taps one to four only raise the count (0→1, 1→2, 2→3, 3→4); on the fifth tap clickCount
        // is 4, the check fails, and that tap and each one after it show and copy the device info.
        if (clickCount <= 3) {
            clickCount++;
        } else {
            // The same string goes on screen and to the clipboard, and DeviceInfo is queried again
            // on every tap past the threshold.
            String deviceInfo = DeviceInfo.getDeviceInfo(this);
            tipsText.setText(deviceInfo);
            ClipboardManager cmb = (ClipboardManager) getSystemService(Context.CLIPBOARD_SERVICE);
            cmb.setText(deviceInfo);
            ToastUtils.show(this, "");
        }
    }
}
