/*
 * Hosts the common-kanji screen: onCreate sets up a toolbar whose back arrow closes the activity
 * and whose menu routes to sharing, search, an about dialog and a WeChat share helper, then places
 * a KanjiMainFragment in the layout's container. The list itself is built by the fragment; this
 * activity only supplies the frame and menu actions.
 */
package com.selverel.cookbook.module.kanji;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selverel.cookbook.common.utils.WeixinHelper;
import com.selverel.cookbook.module.kanji.search.KanjiSearchActivity;
import com.alsania.base.BaseActivity;
import com.alsania.base.share.ShareUtils;
import com.alsania.japanese.word.R;

public class KanjiMainActivity extends BaseActivity {

    private void share() {
        // Passes four string resources (type, description, image, target URL) straight to
        // ShareUtils; nothing here is computed.
        ShareUtils.share(this, getString(R.string.share_type),
                getString(R.string.share_desc),
                getResources().getString(R.string.share_image),
                getString(R.string.share_target_url));
    }

    /**
     * Lets callers open this screen without building the Intent themselves.
     */
    public static void start(Activity activity) {
        activity.startActivity(new Intent(activity, KanjiMainActivity.class));
    }

    private void showAboutDialog() {
        // Built from the builder's chained calls with the primary colour and fixed Chinese text,
        // and shown immediately; no result is read back.
        new MaterialDialog.Builder(this)
                .a(getResources().getColor(R.color.colorPrimary))
                .c("确定")
                .a("关于")
                .b("常用汉字来源于日本文化厅公布的常用汉字表，共2136个。阿树仅稍作整理，版权归属于日本文化厅。")
                .c();
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_emergence_japanese);

        Toolbar toolbar = (Toolbar) findViewById(R.id.emergency_japanese_layout_toolbar);
        toolbar.setTitle("常用汉字");
        // The navigation icon just finishes the activity, so it acts as the back button.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });

        // The menu is inflated before the listener is set, so every item id in the switch below
        // comes from menu_kanji.
        toolbar.inflateMenu(R.menu.menu_kanji);
        toolbar.setOverflowIcon(getResources().getDrawable(R.drawable.ic_menu_moreoverflow_white));
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                // Ids not listed fall through with no action.
                switch (item.getItemId()) {
                    case R.id.menu_home_friend_share:
                        share();
                        break;
                    case R.id.menu_home_search:
                        KanjiSearchActivity.start(KanjiMainActivity.this);
                        break;
                    case R.id.menu_home_about:
                        showAboutDialog();
                        break;
                    case R.id.menu_home_weixin_common:
                        WeixinHelper.share(KanjiMainActivity.this);
                        break;
                }
                // Returns false whatever item was chosen, including the handled ones.
                return false;
            }
        });


        // replace puts a new KanjiMainFragment into the container each time onCreate runs,
        // swapping out any fragment already there.
        getSupportFragmentManager().beginTransaction()
                .replace(R.id.emergency_japanese_layout_container, KanjiMainFragment.newInstance())
                .commit();
    }
}
