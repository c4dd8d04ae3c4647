/*
 * Hosts the kanji list screen for one group. start() packs the group id into the launching Intent,
 * and onCreate reads it back, uses it in the toolbar title and places a KanjiFragment built from
 * the same id in the layout container. The toolbar menu handler sends the about, share and
 * official-account items to showAbout, shareApp and WeixinHelper.showOfficialAccount.
 */
package com.selverel.cookbook.module.kanji.list;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selverel.cookbook.common.utils.WeixinHelper;
import com.alsania.base.BaseActivity;
import com.alsania.base.share.ShareUtils;
import com.alsania.japanese.word.R;

public class KanjiActivity extends BaseActivity {
    /**
     * Zero-based group index read from the Intent; it is 0 when the extra is absent.
     */
    private int groupId;

    /**
     * 分享
     */
    private void shareApp() {
        // Passes four string resources to ShareUtils.share, so the shared text is changed in the
        // resources, not in code.
        ShareUtils.share(this, getString(R.string.share_type),
                getString(R.string.share_desc),
                getResources().getString(R.string.share_image),
                getString(R.string.share_target_url));
    }

    public static void start(Activity activity, int groupId) {
        Intent intent = new Intent(activity, KanjiActivity.class);
        // This key must match the one read in onCreate; with a different key the screen would fall
        // back to group 0.
        intent.putExtra("INTENT_KEY_GROUP_ID", groupId);
        activity.startActivity(intent);
    }

    /**
     * Builder chain using colorPrimary and fixed Chinese text, identical to the one in
     * KanjiSearchActivity.
     */
    private void showAbout() {
        new MaterialDialog.Builder(this)
                .a(getResources().getColor(R.color.colorPrimary))
                .c("确定")
                .a("关于")
                .b("常用汉字来源于日本文化厅公布的常用汉字表，共2136个。" +
                        "阿明仅稍作整理，版权归属于日本文化厅。")
                .c();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergence_japanese);
        // Default 0 keeps the screen usable when the activity is launched without start().
        groupId = getIntent().getIntExtra("INTENT_KEY_GROUP_ID", 0);

        Toolbar toolbar = (Toolbar) findViewById(R.id.emergency_japanese_layout_toolbar);
        // Shows a one-based number for the zero-based id: groupId 0 gives the title 第1组, and
        // groupId 4 gives 第5组.
        toolbar.setTitle("第" + (groupId + 1) + "组");
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        toolbar.a(R.menu.menu_emergency_japanese);
        toolbar.setOverflowIcon(getResources()
                .getDrawable(R.drawable.ic_menu_moreoverflow_white));
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_home_about:
                        // 关于
                        showAbout();
                        break;
                    case R.id.menu_home_friend_share:
                        // 分享
                        shareApp();
                        break;
                    case R.id.menu_home_weixin_common:
                        // 官方公众号
                        WeixinHelper.showOfficialAccount(KanjiActivity.this);
                        break;
                }
                return false;
            }
        });
        // The fragment gets the same groupId and uses it for both the cache query and the request
        // URL.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.emergency_japanese_layout_container,
                        KanjiFragment.newInstance(groupId))
                .commit();
    }
}
