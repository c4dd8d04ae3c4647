/*
 * Hosts the Japanese lyrics search screen. It sets up a toolbar whose menu opens the collection,
 * transform, WeChat, share and about actions, then places a fresh LyricsSearchFragment in the
 * content container. All of the search work happens in that fragment. The activity itself only
 * routes menu taps and hides the keyboard on destroy.
 */
package com.selverel.cookbook.module.lyrics;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.afollestad.materialdialogs.MaterialDialog;
import com.selverel.cookbook.common.utils.WeixinHelper;
import com.selverel.cookbook.module.lyrics.collect.LyricsCollectActivity;
import com.selverel.cookbook.module.lyrics.transform.LyricsTransformActivity;
import com.alsania.base.BaseActivity;
import com.alsania.base.account.AccountManager;
import com.alsania.base.common.utils.KeyboardUtils;
import com.alsania.base.share.ShareHelper;
import com.alsania.japanese.word.R;

public class LyricsSearchActivity extends BaseActivity {
	/**
	 * Entry point for other screens. It needs no extras because the screen keeps no input state of
	 * its own.
	 */
	public static void start(Activity activity) {
		activity.startActivity(new Intent(activity, LyricsSearchActivity.class));
	}

	@Override
	protected void onCreate(Bundle savedInstanceState) {
		super.onCreate(savedInstanceState);

		setContentView(R.layout.activity_lyrics_search);

		final Toolbar toolbar = (Toolbar) findViewById(R.id.lyrics_search_layout_toolbar);
		toolbar.setTitle("日语歌词");
		// The navigation (back) icon closes this screen instead of going to a parent activity.
		toolbar.setNavigationOnClickListener(new View.OnClickListener() {
			@Override
			public void onClick(View v) {
				finish();
			}
		});
		toolbar.inflateMenu(R.menu.menu_lyrics_search);
		toolbar.setOverflowIcon(getResources().getDrawable(R.drawable.ic_menu_moreoverflow_white));//设置右上角的填充菜单
		toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
			@Override
			public boolean onMenuItemClick(MenuItem item) {

				// Both collect menu ids lead to the same login-gated action. Ids without a case
				// are ignored.
				switch (item.getItemId()) {  //得到当前点击了那个item
					case R.id.menu_home_collect:
					case R.id.menu_home_collect2:
						openCollect();
						break;
					case R.id.menu_home_transform:
						openTransform();
						break;
					case R.id.menu_home_weixin_common:
						WeixinHelper.openWeixin(LyricsSearchActivity.this);
						break;
					case R.id.menu_home_friend_share:
						share();
						break;
					case R.id.menu_home_about:
						showAbout();
						break;
					default:
						break;
				}

				// Returns false for every item, including the handled ones.
				return false;
			}
		});

		// Runs on every onCreate, with no check of savedInstanceState. A recreated activity
		// therefore also gets a new fragment that replaces whatever the container held.
		getSupportFragmentManager().beginTransaction().replace(R.id.lyrics_search_layout_container, LyricsSearchFragment.newInstance()).commit();
	}

	/**
	 * The collection needs an account. When nobody is logged in, only the login flow starts, and
	 * the collect screen is not opened by this tap.
	 */
	private void openCollect() {
		if (!AccountManager.isLoggedIn(this)) {
			AccountManager.login(this);
		} else {
			LyricsCollectActivity.start(this);
		}
	}

	private void openTransform() {
		LyricsTransformActivity.launch(this);
	}

	private void showAbout() {
		new MaterialDialog.Builder(this)
				.a(getResources().getColor(R.color.colorPrimary))
				.c("确定")
				.a("关于")
				.b("日语歌词，让每个人都可以轻松学会唱日语歌。提供超过10万日语歌词，全部都有罗马音标注和假名标注。歌词来源于互联网，仅供学习参考。支持小星君，请关注公众号'小星学习手册',谢谢。")
				.c();
	}

	/**
	 * Every share field comes from string resources, so changing the shared text or link needs no
	 * change here.
	 */
	private void share() {
		ShareHelper.share(this, getString(R.string.share_type), getString(R.string.share_desc),
				getResources().getString(R.string.share_image),
				getString(R.string.share_target_url));
	}

	/**
	 * Hides the keyboard before super.onDestroy so the soft keyboard does not stay on screen after
	 * the search screen closes.
	 */
	@Override
	protected void onDestroy() {
		KeyboardUtils.hideKeyboard(this);
		super.onDestroy();
	}
}
