/*
 * Hosts the kana screen: it puts a KanaMainFragment into its container and, while a preference
 * flag is still set, shows a guide dialog once after a short delay.
 */
package com.selverel.cookbook.module.kana;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;
import android.os.Handler;

import com.afollestad.materialdialogs.f;
import com.alsania.base.BaseActivity;
import com.alsania.japanese.word.R;

public class KanaActivity extends BaseActivity {

    /**
     * Starts this screen from the given activity with an explicit intent that carries no extras.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, KanaActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_kana);
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.kana_layout_container, KanaMainFragment.newInstance())
                .commit();
        showGuide();
    }

    private void showGuide() {
        SharedPreferences sharedPreferences = getSharedPreferences("guide", Context.MODE_PRIVATE);
        // The flag defaults to true when the key is absent, so a fresh install or cleared app data
        // shows the guide again.
        boolean isShow = sharedPreferences.getBoolean("isShowGuide", true);
        //show dialog
        if (isShow) {
            // The no-argument Handler binds to the calling thread's looper, which is the main
            // thread here because this runs from onCreate, and holds the dialog back by 300 ms.
            new Handler()

                    .postDelayed(new Runnable() {
                        @Override
                        public void run() {
                            new f.a_2(KanaActivity.this)
                                    .a("温馨提示")
                                    .a(false)
                                    .b("长按假名可以显示笔顺动画，每个平片假名都有对应的笔顺动画，可以拿起笔来跟着练习一下，可以记得更快更牢固哦~")
                                    .c("好的，我知道了")
                                    .a(getResources().getColor(R.color.colorPrimary))
                                    .c();

                        }
                    }, 300);
            // The flag is written false as soon as the dialog is posted, not when it appears, so
            // later creations skip the guide even if the delayed code never ran.
            sharedPreferences.edit().putBoolean("isShowGuide", false).apply();
        }
    }
}
