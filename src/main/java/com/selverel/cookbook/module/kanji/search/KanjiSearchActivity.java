/*
 * Hosts the single-kanji search screen. start() launches it with no extras, and onCreate sets a
 * fixed title and places a KanjiSearchFragment in the layout container. The share, about and
 * toolbar menu code is the same as in KanjiActivity, apart from the title and the fragment.
 */
package com.selverel.cookbook.module.kanji.search;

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

public class KanjiSearchActivity extends BaseActivity {

    /**
     * 分享
     */
    private void shareApp() {
        // Uses the same four string resources as KanjiActivity.shareApp.
        ShareUtils.share(this, getString(R.string.share_type),
                getString(R.string.share_desc),
                getResources().getString(R.string.share_image),
                getString(R.string.share_target_url));
    }

    public static void start(Activity activity) {
        // No extras are needed because the search fragment takes no arguments.
        activity.startActivity(new Intent(activity, KanjiSearchActivity.class));
    }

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
        // Reuses the KanjiActivity layout, so the toolbar and container ids below are the same.
        setContentView(R.layout.activity_emergence_japanese);

        Toolbar toolbar = (Toolbar) findViewById(R.id.emergency_japanese_layout_toolbar);
        // A fixed title, unlike the per-group title in KanjiActivity.
        toolbar.setTitle("汉字搜索");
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
                // Ids other than these three fall through the switch; the listener returns false
                // in every case.
                switch (item.getItemId()) {
                    case R.id.menu_home_about:
                        showAbout();
                        break;
                    case R.id.menu_home_friend_share:
                        shareApp();
                        break;
                    case R.id.menu_home_weixin_common:
                        // 官方公众号
                        WeixinHelper.showOfficialAccount(KanjiSearchActivity.this);
                        break;
                }
                return false;
            }
        });
        // newInstance sets no arguments, so all search state lives in the fragment's fields.
        getSupportFragmentManager()
                .beginTransaction()
                .replace(R.id.emergency_japanese_layout_container,
                        KanjiSearchFragment.newInstance())
                .commit();
    }
}
