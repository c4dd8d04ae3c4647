/*
 * Entry screen for the common conversations: it titles the toolbar, adds the same menu as
 * JapaneseConversationActivity and hosts a JapaneseConversationMainFragment. Choosing a group in
 * that fragment opens JapaneseConversationActivity for the chosen group.
 */
package com.selverel.cookbook.module.conversation.common;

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

/**
 * Description:常用日语会话列表
 */

public class JapaneseConversationMainActivity extends BaseActivity {

    /**
     * This needs no extras, unlike JapaneseConversationActivity.start, because the group grid is
     * built inside the fragment.
     */
    public static void start(Activity activity) {
        Intent intent = new Intent(activity, JapaneseConversationMainActivity.class);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // It reuses the same layout and view ids as JapaneseConversationActivity, so changes to
        // that layout affect both screens.
        setContentView(R.layout.activity_emergence_japanese);
        Toolbar toolbar = (Toolbar) findViewById(R.id.emergency_japanese_layout_toolbar);
        toolbar.setTitle("常用会话");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.a(R.menu.menu_emergency_japanese);
        toolbar.setOverflowIcon(getResources().getDrawable(R.drawable.ic_menu_moreoverflow_white));
        // Only the about, WeixinHelper and share item ids are handled; other items are ignored.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean a(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_home_about:
                        showAboutDialog();
                        break;
                    case R.id.menu_home_weixin_common:
                        WeixinHelper.showWeixinCommon(JapaneseConversationMainActivity.this);
                        break;
                    case R.id.menu_home_friend_share:
                        shareApp();
                        break;
                }
                return false;
            }
        });
        // The fragment is created without arguments, since newInstance takes none.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.emergency_japanese_layout_container, JapaneseConversationMainFragment.newInstance())
                .commit();
    }

    /**
     * Shows a one-button dialog crediting the conversation material to its original authors.
     */
    private void showAboutDialog(){
        new MaterialDialog.Builder(this)
                .a(getResources().getColor(R.color.colorPrimary))
                .c("确定")
                .a("关于")
                .b("日语常用会话来源于互联网，阿木仅稍作整理，版权归属于原作者，谢谢原作者的资料。")
                .c();
    }
    /**
     * The shared content comes entirely from string resources, the same four as in
     * JapaneseConversationActivity.
     */
    private void shareApp() {
        ShareHelper.share(this, getString(R.string.share_type),
                getString(R.string.share_desc), getResources().getString(R.string.share_image), getString(R.string.share_target_url));
    }
}
