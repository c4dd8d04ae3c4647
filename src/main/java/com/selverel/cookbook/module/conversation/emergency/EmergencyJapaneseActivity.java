/*
 * Hosts the emergency-sentence screen. onCreate sets the layout and wires the toolbar: the back
 * arrow finishes the activity, and the menu items go to sharing, a WeixinHelper dialog or an about
 * dialog. It then places a new EmergencyJapaneseFragment in the container view, and that fragment
 * does the list work. Other screens open this activity through start, which needs only a calling
 * Activity.
 */
package com.selverel.cookbook.module.conversation.emergency;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selverel.cookbook.common.utils.WeixinHelper;
import com.alsania.base.BaseActivity;
import com.alsania.base.share.ShareHelper;
import com.alsania.japanese.word.R;

public class EmergencyJapaneseActivity extends BaseActivity {

    /**
     * Passes four string resources to ShareHelper.share in a fixed order: type, description, image
     * and target url. Swapping any two changes what gets shared.
     */
    private void share() {
        ShareHelper.share(this, getString(R.string.share_type), getString(R.string.share_desc),
                getResources().getString(R.string.share_image), getString(R.string.share_target_url));
    }

    public static void start(Activity activity) {
        Intent intent = new Intent(activity, EmergencyJapaneseActivity.class);
        activity.startActivity(intent);
    }

    /**
     * Builds a MaterialDialog tinted with colorPrimary that carries a fixed title, body text and
     * one button label, written inline rather than taken from string resources.
     */
    private void showAbout() {
        new MaterialDialog.Builder(this)
                .a(getResources().getColor(R.color.colorPrimary))
                .c("确定")
                .a("关于")
                .b("应急日语句子来源于互联网，阿树仅稍作整理，" +
                        "版权归属于原作者，谢谢原作者的资料。")
                .c();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergence_japanese);

        Toolbar toolbar = (Toolbar) findViewById(R.id.emergency_japanese_layout_toolbar);
        toolbar.setTitle("应急日语");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.a(R.menu.menu_emergency_japanese);
        toolbar.setOverflowIcon(getResources().getDrawable(R.drawable.ic_menu_moreoverflow_white));
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Every branch, and any id that matches no case, ends by returning false.
                switch (item.getItemId()) {
                    case R.id.menu_home_friend_share:
                        share();
                        break;
                    case R.id.menu_home_weixin_common:
                        WeixinHelper.showWeixinCommon(EmergencyJapaneseActivity.this);
                        break;
                    case R.id.menu_home_about:
                        showAbout();
                        break;
                }
                return false;
            }
        });

        // Uses replace rather than add, so the container holds one fragment. onCreate also runs
        // after recreation, so a fresh fragment then replaces any restored one.
        getSupportFragmentManager().beginTransaction().replace(R.id.emergency_japanese_layout_container, EmergencyJapaneseFragment.newInstance()).commit();
    }

}
