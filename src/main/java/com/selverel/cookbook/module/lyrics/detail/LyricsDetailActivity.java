/*
 * Shows one Lyrics2 with either kana or romaji readings and lets the user switch readings or save
 * the lyrics. The entity arrives as a Serializable intent extra. onCreate parses it first, then
 * builds the views, then showLyrics either renders what it was given or fetches the full record
 * from the server by object id. The reading mode is stored through TransformPrefs, so the switch,
 * showLyrics and loadLyrics all render with the same stored choice. Only entries with an object id
 * get the save menu, and saving needs loaded split text and a signed-in user.
 */
package com.selverel.cookbook.module.lyrics.detail;

import android.app.Activity;
import android.content.Intent;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.text.TextUtils;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import com.selverel.cookbook.common.utils.view.KanaView;
import com.selverel.cookbook.common.utils.view.PageTipsView;
import com.selverel.cookbook.common.utils.view.SwitchView;
import com.selverel.cookbook.module.ad.AdSwitch;
import com.selverel.cookbook.module.api.ApiConfig;
import com.selverel.cookbook.module.kana.utils.KanaConverter;
import com.selverel.cookbook.module.lyrics.Lyrics2;
import com.selverel.cookbook.module.lyrics.transform.TransformPrefs;
import com.alsania.base.BaseActivity;
import com.alsania.base.account.AccountManager;
import com.alsania.base.account.common.MyUser;
import com.alsania.base.ad.banner.BannerAdView;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.http.ApiCallback;
import com.alsania.base.http.ApiError;
import com.alsania.base.http.HttpClient;
import com.alsania.japanese.word.R;

import java.io.Serializable;
import java.util.HashMap;
import java.util.Map;

public class LyricsDetailActivity extends BaseActivity {
    private TextView songText;
    private TextView singerText;
    private KanaView kanaView;
    /**
     * Set from the intent in parseIntent and replaced by the server copy in loadLyrics. The other
     * methods read it without a null check, relying on onCreate having parsed it.
     */
    private Lyrics2 lyrics;
    private PageTipsView tipsView;
    private SwitchView switchView;
    private BannerAdView adView;

    /**
     * Chooses among three cases. With no object id, the local text is rendered and song and singer
     * are hidden. With an object id and split text, the text renders at once. With an object id
     * but no split text, the full record is fetched.
     */
    private void showLyrics(){
        if (TextUtils.isEmpty(lyrics.getObjectId())){
            //no object id: song and singer are not shown
            singerText.setVisibility(View.GONE);
            songText.setVisibility(View.GONE);
            // When the lyric is empty nothing is rendered, and the view stays as laid out.
            if (!TextUtils.isEmpty(lyrics.getLyric())){
                if (isRomajiMode()){
                    // In romaji mode the kana reading is converted by KanaConverter and the last
                    // argument is true. Kana mode passes the reading unchanged with false; every
                    // rendering call here follows this pattern.
                    kanaView.setKanaText(lyrics.getLyricSplit(), KanaConverter.toRomaji(lyrics.getLyricKana()), null, true);
                }else {
                    kanaView.setKanaText(lyrics.getLyricSplit(), lyrics.getLyricKana(), null, false);
                }
            }
        }else if (!TextUtils.isEmpty(lyrics.getLyricSplit())){
            songText.setText(lyrics.getSong());
            singerText.setText(lyrics.getSinger());
            if (isRomajiMode()){
                kanaView.setKanaText(lyrics.getLyricSplit(), KanaConverter.toRomaji(lyrics.getLyricKana()), null, true);
            }else {
                kanaView.setKanaText(lyrics.getLyricSplit(), lyrics.getLyricKana(), null, false);
            }
        }else {
            // Song and singer are set only once the server responds.
            loadLyrics();
        }
    }

    public static void start(Activity activity, Lyrics2 lyrics){
        Intent intent=new Intent(activity, LyricsDetailActivity.class);
        // This key must match the one parseIntent reads, and Lyrics2 travels as a Serializable
        // extra.
        intent.putExtra("intent_key_lyrics_entity",lyrics);
        activity.startActivity(intent);
    }

    private void loadLyrics(){
        tipsView.showLoading();
        // The request path is the lyrics URL, then a slash, then the object id.
        HttpClient.request(ApiConfig.LYRICS_URL + "/" + lyrics.getObjectId(), null, null, new ApiCallback<Lyrics2>() {
            @Override
            public void onSuccess(Lyrics2 result) {
                if (!isFinishing()){
                    // A successful reply with no body is treated like a failure, so the retry
                    // button is offered.
                    if (result==null){
                        tipsView.showError();
                    }else {
                        tipsView.hide();
                        // Replacing the field lets later tab switches and collectLyrics see the
                        // loaded split text instead of the empty one that caused this fetch.
                        lyrics=result;
                        songText.setText(lyrics.getSong());
                        singerText.setText(lyrics.getSinger());
                        if (isRomajiMode()){
                            kanaView.setKanaText(lyrics.getLyricSplit(), KanaConverter.toRomaji(lyrics.getLyricKana()), null, true);
                        }else {
                            kanaView.setKanaText(lyrics.getLyricSplit(), lyrics.getLyricKana(), null, false);
                        }
                    }
                }
            }

            @Override
            public void onError(ApiError error) {
                if (!isFinishing()){
                    tipsView.showError();
                }
            }
        });
    }

    //mode 0 shows romaji, mode 1 shows kana
    private boolean isRomajiMode(){
        return TransformPrefs.getMode(this)==0;
    }

    private void initViews(){
        setupToolbar();
        setupContentViews();
        setupTipsView();
        setupAd();
    }

    private void setupAd(){
        if (AdSwitch.shouldShowAd()){
            FrameLayout container=(FrameLayout)findViewById(R.id.lyrics_detail_layout_ad);
            adView=new BannerAdView(this);
            container.addView(adView);
        }
    }

    private void setupTipsView(){
        tipsView=(PageTipsView)findViewById(R.id.lyrics_detail_layout_tips);
        tipsView.setOnRetryClickListener(new PageTipsView.OnRetryClickListener() {
            @Override
            public void onRetryClick() {
                // Retry sends the same request again with the current object id.
                loadLyrics();
            }
        });
    }

    private void setupContentViews(){
        songText=(TextView)findViewById(R.id.lyrics_detail_txt_song);
        singerText=(TextView)findViewById(R.id.lyrics_detail_txt_singer);
        kanaView=(KanaView)findViewById(R.id.lyrics_detail_kanaview_lyric);
        switchView=(SwitchView)findViewById(R.id.lyrics_detail_switch);
        switchView.setTabText("罗马音","平假名");
        switchView.setOnTabClickListener(new SwitchView.OnTabClickListener() {
            @Override
            public void onLeftClick() {
                // The mode is saved before checking for text, so a choice made while loading still
                // applies when showLyrics or loadLyrics renders later.
                TransformPrefs.setMode(LyricsDetailActivity.this,0);
                if (lyrics!=null && !TextUtils.isEmpty(lyrics.getLyricSplit())){
                    kanaView.setKanaText(lyrics.getLyricSplit(), KanaConverter.toRomaji(lyrics.getLyricKana()), null, true);
                }else {
                    ToastUtils.show(LyricsDetailActivity.this,"歌词正在加载中~");
                }
            }

            @Override
            public void onRightClick() {
                TransformPrefs.setMode(LyricsDetailActivity.this,1);
                if (lyrics!=null && !TextUtils.isEmpty(lyrics.getLyricSplit())){
                    kanaView.setKanaText(lyrics.getLyricSplit(), lyrics.getLyricKana(), null, false);
                }else {
                    ToastUtils.show(LyricsDetailActivity.this,"歌词正在加载中~");
                }
            }
        });
        // The switch moves to the right tab only when the stored mode is not 0, so any value other
        // than 0 counts as kana.
        if (!isRomajiMode()){
            switchView.setLeftSelected(false);
        }
    }

    private void setupToolbar(){
        Toolbar toolbar=(Toolbar)findViewById(R.id.lyrics_detail_toolbar);
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                finish();
            }
        });
        //only lyrics from the server can be collected
        if (!TextUtils.isEmpty(lyrics.getObjectId())){
            toolbar.a(R.menu.menu_lyrics_detail);
            toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
                @Override
                public boolean onMenuItemClick(MenuItem item) {
                    switch (item.getItemId()){
                        case R.id.menu_home_collect:
                            collectLyrics();
                            break;
                        default:
                            break;
                    }
                    return false;
                }
            });
        }
    }

    private void collectLyrics(){
        // Saving is refused until split text exists, the same check the tabs use, so no save is
        // sent while a fetch is still pending.
        if (TextUtils.isEmpty(lyrics.getLyricSplit())){
            ToastUtils.show(this,"歌词正在加载中~");
        }else if (!AccountManager.isLogin(this)){
            // After starting login the method sends nothing, and the user has to tap save again
            // once signed in.
            AccountManager.startLogin(this);
        }else {
            MyUser user=AccountManager.getUser(this);
            Map<String,String> params=new HashMap<>();
            params.put("lyricsId",lyrics.getObjectId());
            params.put("userId",user.getObjectId());
            HttpClient.request(ApiConfig.LYRICS_COLLECT_ADD_URL, null, params, new ApiCallback<Void>() {
                @Override
                public void onError(ApiError error) {
                    if (!isFinishing()){
                        ToastUtils.show(LyricsDetailActivity.this,error.getMessage());
                    }
                }

                @Override
                public void onSuccess(Void object) {
                    if (!isFinishing()){
                        ToastUtils.show(LyricsDetailActivity.this,"收藏成功~");
                    }
                }
            });
        }
    }

    private boolean parseIntent(){
        Serializable serializableExtra=getIntent().getSerializableExtra("intent_key_lyrics_entity");
        boolean parsed;
        // A missing extra, or one of a type other than Lyrics2, yields false and the screen
        // closes.
        if (serializableExtra!=null && serializableExtra instanceof Lyrics2){
            lyrics=(Lyrics2)serializableExtra;
            parsed=true;
        }else {
            parsed=false;
        }
        return parsed;
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_lyrics_detail);
        // Parsing must come before initViews because setupToolbar reads lyrics; on failure the
        // screen closes without building any views.
        if (!parseIntent()){
            finish();
        }else {
            initViews();
            // showLyrics writes into the views, so it runs only after initViews has found them.
            showLyrics();
        }
    }

    @Override
    protected void onDestroy() {
        // adView exists only when setupAd created it, and it is destroyed before the activity is
        // torn down.
        if (adView!=null){
            adView.destroy();
        }
        super.onDestroy();
    }
}
