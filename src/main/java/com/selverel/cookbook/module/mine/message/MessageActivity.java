/*
 * Shows the messages page: start() launches it from any Activity, and onCreate sets a MyToolbar
 * title whose back arrow finishes the activity, then tints the message icon with the accent
 * colour. It holds no state and fetches no data.
 */
package com.selverel.cookbook.module.mine.message;

import android.app.Activity;
import android.content.Intent;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.view.View;
import android.widget.ImageView;

import com.aurelhubert.ahbottomnavigation.AHHelper;
import com.alsania.base.BaseActivity;
import com.alsania.base.common.view.MyToolbar;
import com.alsania.japanese.word.R;

public class MessageActivity extends BaseActivity {

    /**
     * 跳转打开它的Activity
     */
    public static void start(Activity activity) {
        // A plain explicit Intent with no extras, so the screen needs nothing from its caller.
        activity.startActivity(new Intent(activity, MessageActivity.class));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_message);

        // 设置标题栏
        MyToolbar titleBar = (MyToolbar)
                findViewById(R.id.message_layout_title);
        titleBar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        titleBar.setTitle(R.string.mine_msg);

        ImageView icon = (ImageView) findViewById(R.id.message_img_npc);
        // The tint is applied at runtime to the drawable loaded from resources, using the theme's
        // colorAccent value, so the icon resource itself can keep any colour.
        Drawable drawable = AHHelper.getTintDrawable(getResources().getDrawable(R.drawable.ic_message_npc),
                getResources().getColor(R.color.colorAccent), false);
        icon.setImageDrawable(drawable);
    }
}
