/*
 * Hosts the word-recitation screen and then the review screen in one activity. onCreate sets up a
 * toolbar whose navigation closes the screen and whose menu offers share and contact actions, then
 * starts ReciteWordView. When that view reports completion it is hidden and ReviewWordView is
 * started in its place. onPause stops the sound animation and pauses the shared AudioPlayer.
 * onDestroy cancels the recite view's loading and releases AudioPlayer, WordPlayer and
 * ExampleVoicePlayer.
 */
package com.selverel.cookbook.module.word.recite;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.MenuItem;
import android.view.View;

import com.selverel.cookbook.common.utils.AudioPlayer;
import com.selverel.cookbook.common.utils.WeixinHelper;
import com.selverel.cookbook.common.utils.view.dialog.ContactDialog;
import com.selverel.cookbook.module.word.common.ExampleVoicePlayer;
import com.selverel.cookbook.module.word.common.WordPlayer;
import com.alsania.base.BaseActivity;
import com.alsania.base.share.ShareHelper;
import com.alsania.japanese.word.R;

/**
 * 背单词
 * 背完单词后显示复习页面.
 */
public class ReciteWordActivity extends BaseActivity
{
    private ReciteWordView reciteView;
    /**
     * Looked up only once recitation completes, so it stays null until then.
     */
    private ReviewWordView reviewView;

    private void setupViews()
    {
        initToolbar();
        initReciteView();
    }

    public static void start(Activity activity)
    {
        activity.startActivity(new Intent(activity, ReciteWordActivity.class));
    }

    private void initReciteView()
    {
        reciteView = (ReciteWordView) findViewById(R.id.recite_word_view_recite_word);
        reciteView.setOnReciteListener(new ReciteWordView.OnReciteListener()
        {
            @Override
            public void onComplete()
            {
                // Hidden before the review starts so the review view is the one left showing.
                reciteView.setVisibility(View.GONE);
                //显示复习页面.
                showReviewView();
            }
        });
        reciteView.start();
    }

    private void showReviewView()
    {
        reviewView = (ReviewWordView) findViewById(R.id.recite_word_view_review_word);
        reviewView.start();
    }

    private void initToolbar()
    {
        final Toolbar toolbar = (Toolbar) findViewById(R.id.recite_word_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener()
        {
            @Override
            public void onClick(View v)
            {
                finish();
            }
        });
        toolbar.a(R.menu.menu_recite_word);
        toolbar.setTitle("\u80cc\u5355\u8bcd");
        toolbar.setOverflowIcon(getResources().getDrawable(R.drawable.ic_menu_moreoverflow_white));
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener()
        {
            @Override
            public boolean onMenuItemClick(MenuItem item)
            {
                switch (item.getItemId())
                {
                    case R.id.menu_home_friend_share:
                        shareApp();
                        break;
                    case R.id.menu_home_weixin_person:
                        new ContactDialog(ReciteWordActivity.this).show();
                        break;
                    case R.id.menu_home_weixin_common:
                        WeixinHelper.showOfficialAccount(ReciteWordActivity.this);
                        break;
                    default:
                        break;
                }
                // Returns false for every item, including the three handled ones.
                return false;
            }
        });
    }


    private void shareApp()
    {
        ShareHelper.share(this, getString(R.string.share_type), getString(R.string.share_desc),
                getResources().getString(R.string.share_image), getString(R.string.share_target_url));
    }

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_recite_word);
        setupViews();
    }

    @Override
    protected void onDestroy()
    {
        super.onDestroy();
        // Runs after super.onDestroy; reciteView is always set, since setupViews runs in onCreate.
        reciteView.cancelLoad();
        AudioPlayer.getInstance().stop();
        // The shared player is stopped before it is released.
        AudioPlayer.getInstance().release();
        WordPlayer.release();
        ExampleVoicePlayer.release();
    }


    @Override
    protected void onPause()
    {
        super.onPause();
        // Stops the recite view's sound animation and pauses, rather than releases, the shared
        // player, so playback state survives until onDestroy.
        reciteView.stopSoundAnimation();
        AudioPlayer.getInstance().pause();
    }
}
