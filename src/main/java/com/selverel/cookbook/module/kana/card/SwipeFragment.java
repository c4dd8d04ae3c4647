/*
 * Shows a stack of kana cards and a pop-out menu of tabs that choose which cards appear. The
 * fields mode, pianOrder and shuffled hold the current choice. Each tab handler changes one of
 * them, marks its tab selected, hides the action layout and rebuilds the deck through getCards and
 * KanaCardStack.setCards. When the stack reports completion, the action layout appears and offers
 * try-again and random actions. The menu button animates the seven tabs out and back with
 * ObjectAnimator, using qingTab's measured width, height and left edge as the unit for every
 * offset.
 */
package com.selverel.cookbook.module.kana.card;

import android.animation.ObjectAnimator;
import android.os.Bundle;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.selverel.cookbook.module.ad.AdSwitch;
import com.selverel.cookbook.module.kana.KanaItem;
import com.selverel.cookbook.module.kana.KanaRepository;
import com.selverel.cookbook.module.kana.util.KanaAudioManager;
import com.selverel.cookbook.module.kana.util.Logger;
import com.alsania.base.BaseFragment;
import com.alsania.base.ad.view.AdView;
import com.alsania.base.ad.view.BannerAdView;
import com.alsania.japanese.word.R;

import java.util.Collections;
import java.util.List;

/**
 * 日语假名卡片
 */
public class SwipeFragment extends BaseFragment implements View.OnClickListener {

    /**
     * Rebuilt through setCards on every selection change, retry and random action.
     */
    private KanaCardStack cardStack;
    /**
     * Created only when banner ads are enabled, so it stays null otherwise.
     */
    private AdView adView;
    //清音
    private View qingTab;
    //浊音
    private View zhuoTab;
    //拗音
    private View aoTab;
    //平假名
    private View pingTab;
    //片假名
    private View pianTab;
    //顺序
    private View shunTab;
    //乱序
    private View luanTab;
    private View menuButton;
    /**
     * Hidden whenever the deck is rebuilt by a tab choice, retry or random action, and shown again
     * by the stack's completion callback.
     */
    private View actionLayout;
    private TextView tryAgainText;
    private TextView randomText;
    //当前显示的假名集合，0-清音，1-浊音，2-拗音
    private int mode;
    /**
     * False means the tabs sit at their resting, transparent positions; toggleMenu flips it.
     */
    private boolean menuOpen;
    /**
     * Passed to setCards unchanged; pianTab sets it to true and pingTab sets it to false.
     */
    private boolean pianOrder;
    /**
     * When true, getCards shuffles on every call, so retry and each later tab choice give a new
     * order.
     */
    private boolean shuffled;

    public static SwipeFragment newInstance() {
        return new SwipeFragment();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_swipe, container, false);
        // initCardStack runs first because it assigns cardStack and actionLayout, which the click
        // handlers wired in bindViews rely on.
        initCardStack(view);
        setupBannerAd(view);
        bindViews(view);
        return view;
    }

    private void bindViews(View view) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.swipe_toolbar);
        // The toolbar's navigation button finishes the host activity.
        toolbar.setNavigationOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View view) {
                getActivity().finish();
            }
        });
        menuButton = view.findViewById(R.id.swipe_btn_menu);
        qingTab = view.findViewById(R.id.swipe_txt_qing);
        zhuoTab = view.findViewById(R.id.swipe_txt_zhuo);
        aoTab = view.findViewById(R.id.swipe_txt_ao);
        pingTab = view.findViewById(R.id.swipe_txt_ping);
        pianTab = view.findViewById(R.id.swipe_txt_pian);
        shunTab = view.findViewById(R.id.swipe_txt_shun);
        luanTab = view.findViewById(R.id.swipe_txt_luan);

        // Tabs start fully transparent; showMenu fades them to alpha 1 and dismissMenu back to 0.
        qingTab.setAlpha(0f);
        zhuoTab.setAlpha(0f);
        aoTab.setAlpha(0f);
        pingTab.setAlpha(0f);
        pianTab.setAlpha(0f);
        shunTab.setAlpha(0f);
        luanTab.setAlpha(0f);

        // The initial selection matches the field defaults: mode 0, pianOrder false and shuffled
        // false.
        qingTab.setSelected(true);
        pingTab.setSelected(true);
        shunTab.setSelected(true);

        qingTab.setOnClickListener(this);
        zhuoTab.setOnClickListener(this);
        aoTab.setOnClickListener(this);
        pingTab.setOnClickListener(this);
        pianTab.setOnClickListener(this);
        shunTab.setOnClickListener(this);
        luanTab.setOnClickListener(this);
        menuButton.setLayerType(View.LAYER_TYPE_SOFTWARE, null);
        // Toggles as soon as the finger touches down and returns true for that event; other
        // actions return false.
        menuButton.setOnTouchListener(new View.OnTouchListener() {
            @Override
            public boolean onTouch(View view, MotionEvent event) {
                if (event.getAction() == MotionEvent.ACTION_DOWN) {
                    toggleMenu();
                    return true;
                }
                return false;
            }
        });
    }

    private void setupBannerAd(View view) {
        // Without banner ads the ad container is left empty and adView stays null.
        if (AdSwitch.isBannerAdEnabled()) {
            RelativeLayout adLayout = (RelativeLayout) view.findViewById(R.id.swipe_layout_layout_banner_ad);
            adView = new BannerAdView(getActivity());
            RelativeLayout.LayoutParams params = new RelativeLayout
                    .LayoutParams(RelativeLayout.LayoutParams.MATCH_PARENT, RelativeLayout.LayoutParams.WRAP_CONTENT);
            adLayout.addView(adView, params);
        }
    }

    /**
     * Selects mode 0 and clears the other two set tabs; the pianOrder and shuffle choices carry
     * over into the rebuilt deck.
     */
    private void selectQing() {
        mode = 0;
        qingTab.setSelected(true);
        zhuoTab.setSelected(false);
        aoTab.setSelected(false);
        actionLayout.setVisibility(View.GONE);
        cardStack.setCards(getCards(), mode, pianOrder);
    }

    private void initCardStack(View view) {
        RelativeLayout cardContainer = (RelativeLayout) view.findViewById(R.id.swipe_layout_card_container);
        cardStack = new KanaCardStack(getActivity(), cardContainer);
        // The first deck takes the qing list directly, matching mode 0 with shuffled false.
        cardStack.setCards(KanaRepository.getInstance().getQingList(), mode, pianOrder);
        actionLayout = view.findViewById(R.id.swipe_layout_action);
        tryAgainText = (TextView) view.findViewById(R.id.swipe_txt_try_again);
        randomText = (TextView) view.findViewById(R.id.swipe_txt_random);
        view.findViewById(R.id.swipe_txt_recommend).setOnClickListener(this);
        tryAgainText.setOnClickListener(this);
        randomText.setOnClickListener(this);
        // Completion only reveals the actions; the deck is not rebuilt until the user picks one.
        cardStack.setOnCompleteListener(new KanaCardStack.OnCompleteListener() {
            @Override
            public void onComplete() {
                actionLayout.setVisibility(View.VISIBLE);
            }
        });
    }

    /**
     * Same pattern as selectQing, with mode 1.
     */
    private void selectZhuo() {
        mode = 1;
        qingTab.setSelected(false);
        zhuoTab.setSelected(true);
        aoTab.setSelected(false);
        actionLayout.setVisibility(View.GONE);
        cardStack.setCards(getCards(), mode, pianOrder);
    }

    /**
     * Same pattern as selectQing, with mode 2.
     */
    private void selectAo() {
        mode = 2;
        qingTab.setSelected(false);
        zhuoTab.setSelected(false);
        aoTab.setSelected(true);
        actionLayout.setVisibility(View.GONE);
        cardStack.setCards(getCards(), mode, pianOrder);
    }

    /**
     * Changes only pianOrder; mode and shuffle state stay as they were.
     */
    private void selectPing() {
        pianOrder = false;
        pingTab.setSelected(true);
        pianTab.setSelected(false);
        actionLayout.setVisibility(View.GONE);
        cardStack.setCards(getCards(), mode, pianOrder);
    }

    private void selectPian() {
        pianOrder = true;
        pingTab.setSelected(false);
        pianTab.setSelected(true);
        actionLayout.setVisibility(View.GONE);
        cardStack.setCards(getCards(), mode, pianOrder);
    }

    /**
     * Clears shuffled, so the next getCards returns the repository list without calling shuffle.
     */
    private void selectShun() {
        shunTab.setSelected(true);
        luanTab.setSelected(false);
        shuffled = false;
        actionLayout.setVisibility(View.GONE);
        cardStack.setCards(getCards(), mode, pianOrder);
    }

    /**
     * Sets shuffled before rebuilding, so getCards shuffles this deck and every later one until
     * selectShun runs.
     */
    private void selectLuan() {
        shunTab.setSelected(false);
        shuffled = true;
        actionLayout.setVisibility(View.GONE);
        luanTab.setSelected(true);
        cardStack.setCards(getCards(), mode, pianOrder);
    }

    /**
     * 切换菜单
     */
    private void toggleMenu() {
        // menuOpen is flipped after the branch is chosen, so it always names the state the
        // animations are heading to.
        Logger.d("SwipeFragment", "onMenuClick");
        if (menuOpen) {
            dismissMenu();
        } else {
            showMenu();
        }
        menuOpen = !menuOpen;
    }

    /**
     * 隐藏菜单
     */
    private void dismissMenu() {
        Logger.d("SwipeFragment", "dissMissMenu");
        // Reverses showMenu: each tab goes from its open offset back to 0 and from alpha 1 to 0,
        // and the button rotates from 45 back to 0 degrees. Offsets are recomputed here from
        // qingTab's current size and left edge, so they match where showMenu sent the tabs only if
        // those values have not changed.
        int width = qingTab.getWidth();
        int height = qingTab.getHeight();
        int left = qingTab.getLeft();

        ObjectAnimator.ofFloat(menuButton, "rotation", 45f, 0f).setDuration(300).start();
        //translation
        ObjectAnimator.ofFloat(qingTab, "translationX", -left + width, 0).setDuration(300).start();
        ObjectAnimator.ofFloat(zhuoTab, "translationX", -left + width * 2 + width / 2, 0).setDuration(300).start();
        ObjectAnimator.ofFloat(aoTab, "translationX", -left + width * 4, 0).setDuration(300).start();

        ObjectAnimator.ofFloat(pingTab, "translationX", -left + width * 2, 0).setDuration(300).start();
        ObjectAnimator.ofFloat(pingTab, "translationY", -height - height / 3, 0).setDuration(300).start();

        ObjectAnimator.ofFloat(pianTab, "translationX", -left + width * 4, 0).setDuration(300).start();
        ObjectAnimator.ofFloat(pianTab, "translationY", -height - height / 3, 0).setDuration(300).start();

        ObjectAnimator.ofFloat(shunTab, "translationX", -left + width * 2, 0).setDuration(300).start();
        ObjectAnimator.ofFloat(shunTab, "translationY", height + height / 3, 0).setDuration(300).start();

        ObjectAnimator.ofFloat(luanTab, "translationX", -left + width * 4, 0).setDuration(300).start();
        ObjectAnimator.ofFloat(luanTab, "translationY", height + height / 3, 0).setDuration(300).start();
        //alpha
        ObjectAnimator.ofFloat(qingTab, "alpha", 1f, 0f).setDuration(300).start();
        ObjectAnimator.ofFloat(zhuoTab, "alpha", 1f, 0f).setDuration(300).start();
        ObjectAnimator.ofFloat(aoTab, "alpha", 1f, 0f).setDuration(300).start();

        ObjectAnimator.ofFloat(pingTab, "alpha", 1f, 0f).setDuration(300).start();
        ObjectAnimator.ofFloat(pianTab, "alpha", 1f, 0f).setDuration(300).start();

        ObjectAnimator.ofFloat(shunTab, "alpha", 1f, 0f).setDuration(300).start();
        ObjectAnimator.ofFloat(luanTab, "alpha", 1f, 0f).setDuration(300).start();
    }

    private void showMenu() {
        Logger.d("SwipeFragment", "showMenu");
        // Every offset is a multiple of qingTab's width or height, measured against qingTab's left
        // edge. Example: width 100, height 60 and left 500 give translationX -400 for qingTab,
        // -250 for zhuoTab, -300 for pingTab and shunTab, and -100 for aoTab, pianTab and luanTab;
        // pingTab and pianTab move up by 60 + 60/3 = 80, while shunTab and luanTab move down by
        // 80.
        int width = qingTab.getWidth();
        int height = qingTab.getHeight();
        int left = qingTab.getLeft();

        // All animations last 300 ms and start together, so the button turn, the moves and the
        // fades run in parallel.
        ObjectAnimator.ofFloat(menuButton, "rotation", 0f, 45f).setDuration(300).start();
        //translation
        ObjectAnimator.ofFloat(qingTab, "translationX", 0, -left + width).setDuration(300).start();
        ObjectAnimator.ofFloat(zhuoTab, "translationX", 0, -left + width * 2 + width / 2).setDuration(300).start();
        ObjectAnimator.ofFloat(aoTab, "translationX", 0, -left + width * 4).setDuration(300).start();

        ObjectAnimator.ofFloat(pingTab, "translationX", 0, -left + width * 2).setDuration(300).start();
        ObjectAnimator.ofFloat(pingTab, "translationY", 0, -height - height / 3).setDuration(300).start();

        ObjectAnimator.ofFloat(pianTab, "translationX", 0, -left + width * 4).setDuration(300).start();
        ObjectAnimator.ofFloat(pianTab, "translationY", 0, -height - height / 3).setDuration(300).start();

        ObjectAnimator.ofFloat(shunTab, "translationX", 0, -left + width * 2).setDuration(300).start();
        ObjectAnimator.ofFloat(shunTab, "translationY", 0, height + height / 3).setDuration(300).start();

        ObjectAnimator.ofFloat(luanTab, "translationX", 0, -left + width * 4).setDuration(300).start();
        ObjectAnimator.ofFloat(luanTab, "translationY", 0, height + height / 3).setDuration(300).start();
        //alpha
        ObjectAnimator.ofFloat(qingTab, "alpha", 0f, 1f).setDuration(300).start();
        ObjectAnimator.ofFloat(zhuoTab, "alpha", 0f, 1f).setDuration(300).start();
        ObjectAnimator.ofFloat(aoTab, "alpha", 0f, 1f).setDuration(300).start();

        ObjectAnimator.ofFloat(pingTab, "alpha", 0f, 1f).setDuration(300).start();
        ObjectAnimator.ofFloat(pianTab, "alpha", 0f, 1f).setDuration(300).start();

        ObjectAnimator.ofFloat(shunTab, "alpha", 0f, 1f).setDuration(300).start();
        ObjectAnimator.ofFloat(luanTab, "alpha", 0f, 1f).setDuration(300).start();
    }

    /**
     * Rebuilds with the current choices; if shuffled is set, the order changes again.
     */
    private void retry() {
        cardStack.setCards(getCards(), mode, pianOrder);
        actionLayout.setVisibility(View.GONE);
    }

    private void recommend() {
    }

    /**
     * Reached from the action layout. It sets the same state as choosing luanTab and updates the
     * shun and luan tabs, so the menu shows random order on its next opening.
     */
    private void selectRandom() {
        shunTab.setSelected(false);
        luanTab.setSelected(true);
        shuffled = true;
        cardStack.setCards(getCards(), mode, pianOrder);
        actionLayout.setVisibility(View.GONE);
    }

    /**
     * Maps mode to a repository list, and any value other than 1 or 2 falls back to the qing list.
     * Collections.shuffle reorders that list in place, so the object passed to setCards is the
     * same one the repository returned.
     */
    public List<KanaItem> getCards() {
        List<KanaItem> list;
        switch (mode) {
            case 0:
                list = KanaRepository.getInstance().getQingList();
                break;
            case 1:
                list = KanaRepository.getInstance().getZhuoList();
                break;
            case 2:
                list = KanaRepository.getInstance().getAoList();
                break;
            default:
                list = KanaRepository.getInstance().getQingList();
                break;
        }
        if (shuffled) {
            Collections.shuffle(list);
        }
        return list;
    }

    @Override
    public void onPause() {
        // Stops kana audio through the KanaAudioManager singleton whenever the fragment pauses.
        super.onPause();
        Logger.d("SwipeFragment", "swipe fragment on pause");
        KanaAudioManager.getInstance().stop();
    }

    @Override
    public void onClick(View v) {
        // Routes clicks from the seven menu tabs and from the try-again, random and recommend
        // texts; other ids are ignored.
        switch (v.getId()) {
            case R.id.swipe_txt_ao:
                selectAo();
                break;
            case R.id.swipe_txt_luan:
                selectLuan();
                break;
            case R.id.swipe_txt_pian:
                selectPian();
                break;
            case R.id.swipe_txt_ping:
                selectPing();
                break;
            case R.id.swipe_txt_qing:
                selectQing();
                break;
            case R.id.swipe_txt_random:
                selectRandom();
                break;
            case R.id.swipe_txt_recommend:
                recommend();
                break;
            case R.id.swipe_txt_shun:
                selectShun();
                break;
            case R.id.swipe_txt_try_again:
                retry();
                break;
            case R.id.swipe_txt_zhuo:
                selectZhuo();
                break;
            default:
                break;
        }
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        // adView is null when banner ads were off, so it is destroyed only if it was created.
        if (adView != null) {
            adView.destroy();
        }
    }
}
