/*
 * Screen for one conversation group: it reads the group id from its launch intent, titles the
 * toolbar with it and hosts a JapaneseConversationFragment built for that group. The toolbar menu
 * offers an about dialog, the WeixinHelper.showWeixinCommon screen and app sharing. Callers should
 * open it through start so the group id extra is set.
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
 * Description:会话列表
 */

public class JapaneseConversationActivity extends BaseActivity {

    /**
     * start writes this extra key and onCreate reads it, so both must use the same key.
     */
    private static final String INTENT_KEY_GROUP_ID = "INTENT_KEY_GROUP_ID";

    private int groupId;
    public static void start(Activity activity, int groupId) {
        Intent intent = new Intent(activity, JapaneseConversationActivity.class);
        intent.putExtra(INTENT_KEY_GROUP_ID, groupId);
        activity.startActivity(intent);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergence_japanese);
        // This defaults to 0 when the extra is missing, so a launch that skips start shows the
        // first group.
        groupId = getIntent().getIntExtra(INTENT_KEY_GROUP_ID, 0);
        Toolbar toolbar = (Toolbar) findViewById(R.id.emergency_japanese_layout_toolbar);
        // The title is one-based: groupId 0 gives "第1组" and groupId 4 gives "第5组".
        toolbar.setTitle("第" + (groupId + 1) + "组");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.a(R.menu.menu_emergency_japanese);
        toolbar.setOverflowIcon(getResources().getDrawable(R.drawable.ic_menu_moreoverflow_white));
        // Only the about, WeixinHelper and share item ids are handled; any other item id does
        // nothing here.
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean a(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_home_about:
                        showAboutDialog();
                        break;
                    case R.id.menu_home_weixin_common:
                        WeixinHelper.showWeixinCommon(JapaneseConversationActivity.this);
                        break;
                    case R.id.menu_home_friend_share:
                        shareApp();
                        break;
                }
                return false;
            }
        });
        // The group reaches the fragment through newInstance arguments, not through this
        // activity's intent.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.emergency_japanese_layout_container, JapaneseConversationFragment.newInstance(groupId))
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
                .b("常用日语会话来源于互联网，阿木仅稍作整理，版权归属于原作者，谢谢原作者的资料。")
                .c();
    }
    /**
     * The share type, description, image and target URL all come from string resources, so
     * changing the shared content needs no code change.
     */
    private void shareApp() {
        ShareHelper.share(this, getString(R.string.share_type),
                getString(R.string.share_desc), getResources().getString(R.string.share_image), getString(R.string.share_target_url));
    }
}
