/*
 * Drives the home screen: shows the current recite plan's progress, routes taps to recite, review,
 * word-list, collection and download screens, and runs a one-time background data transfer.
 * onCreateView finds the views, registers a plan listener, renders the manager's current plan,
 * then starts the transfer if a preference flag says it has not happened. onDestroyView
 * unregisters the listener so plan changes stop reaching the views. Most destinations sit behind a
 * login check, and some also behind a full-access check, which open a login screen or an account
 * dialog instead of navigating.
 */
package com.selverel.cookbook.module.home;

import android.app.Activity;
import android.content.Context;
import android.content.SharedPreferences;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.Toolbar;
import android.view.LayoutInflater;
import android.view.MenuItem;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import com.selverel.cookbook.common.utils.WeixinHelper;
import com.selverel.cookbook.common.utils.view.dialog.AccountRequiredDialog;
import com.selverel.cookbook.common.utils.view.dialog.ContactDialog;
import com.selverel.cookbook.module.word.collect.WordCollectActivity;
import com.selverel.cookbook.module.word.entity.RecitePlan;
import com.selverel.cookbook.module.word.list.WordListActivity;
import com.selverel.cookbook.module.word.manager.RecitePlanManager;
import com.selverel.cookbook.module.word.manager.WordBookDownloader;
import com.selverel.cookbook.module.word.plan.RecitePlanActivity;
import com.selverel.cookbook.module.word.recite.ReciteTransferActivity;
import com.selverel.cookbook.module.word.review.ReviewTransferActivity;
import com.alsania.base.BaseFragment;
import com.alsania.base.account.AccountManager;
import com.alsania.base.common.utils.ToastUtils;
import com.alsania.base.common.view.ColorButton;
import com.alsania.base.share.ShareHelper;
import com.alsania.japanese.word.R;

import rx.Observable;
import rx.Subscriber;
import rx.android.schedulers.AndroidSchedulers;
import rx.schedulers.Schedulers;

public class HomeFragment extends BaseFragment implements View.OnClickListener {

    private TextView wordBookNameText;
    private TextView todayReciteText;
    private TextView daysLeftText;
    private TextView recitedNumText;
    private ProgressBar progressBar;
    private ColorButton changePlanButton;
    private HomeReviewView reviewView;
    private TextView offlineTipText;

    /**
     * Kept as a field so the same instance can be removed in onDestroyView.
     */
    private RecitePlanManager.RecitePlanListener planListener;

    public static HomeFragment newInstance() {
        return new HomeFragment();
    }

    /**
     * Both steps must finish before updatePlan writes to the text fields found here.
     */
    private void setupViews(View view) {
        setupToolbar(view);
        findViews(view);
    }

    private void updatePlan(RecitePlan plan) {
        // A null plan leaves every field as inflated.
        if (plan != null) {
            // Completion and the offline tip use the manager's current plan, while the displayed
            // name and counts come from the argument.
            RecitePlan recitePlan = RecitePlanManager.getInstance().getCurrentPlan();
            // Completion means the recited count equals the total, so a 0-of-0 current plan takes
            // the complete branch.
            boolean reciteComplete = recitePlan.getTotalWordNum() == recitePlan.getTotalRecitedNum();
            if (reciteComplete) {
                changePlanButton.setText("改计划");
                daysLeftText.setText("-");
                todayReciteText.setText("-");

                wordBookNameText.setText(plan.getWordBookName());
                recitedNumText.setText("已完成 " + plan.getTotalRecitedNum() + "/" + plan.getTotalWordNum());
                // A finished plan always shows a full bar and dashes for days left and today's
                // count.
                progressBar.setProgress(100);
            } else {
                changePlanButton.setText("改计划");
                daysLeftText.setText(plan.getDays() + "天");
                int dailyReciteNum = plan.getDailyWordNum();

                todayReciteText.setText(dailyReciteNum + "个");
                wordBookNameText.setText(plan.getWordBookName());
                recitedNumText.setText("已完成 " + plan.getTotalRecitedNum() + "/" + plan.getTotalWordNum());
                // Casting to float before dividing avoids integer division: 150 of 600 gives 0.25
                // * 100 = 25, and the int cast truncates, so 1 of 3 shows 33.
                progressBar.setProgress((int) ((float) plan.getTotalRecitedNum() / plan.getTotalWordNum() * 100));
            }
            // The tip text shows whether the current word book still needs its offline package.
            if (WordBookDownloader.needDownload(getContext(), recitePlan.getWordBookId())) {
                offlineTipText.setText("离线资源包");
            } else {
                offlineTipText.setText("离线已完成");
            }
        }
    }

    /**
     * 若已背诵的数据尚未迁移，则在后台迁移，期间显示加载对话框
     */
    private void transferDataIfNeeded() {
        // The flag defaults to false, so the transfer runs when it has never been stored; this
        // method only reads it.
        SharedPreferences sharedPreferences = getActivity().getSharedPreferences("sp_file_name_app_info", Context.MODE_PRIVATE);
        boolean isTransfered = sharedPreferences.getBoolean("sp_key_is_transfer_recited_data", false);
        if (!isTransfered) {
            // The user cannot dismiss the dialog; it closes only from onNext or onError, so the
            // screen stays blocked until the transfer ends.
            final AlertDialog dialog = new AlertDialog.Builder(getContext()).setMessage("数据加载中,请稍后...").setCancelable(false).create();
            dialog.show();
            Observable.create(new Observable.OnSubscribe<Void>() {
                @Override
                public void call(Subscriber<? super Void> subscriber) {
                    // Runs on the io scheduler; the subscriber's callbacks are observed on the
                    // main thread, where the dialog and toasts can be touched.
                    RecitePlanManager.getInstance().transferRecitedData(getContext());
                    // A single null item signals success; the dialog is closed on it rather than
                    // on onCompleted, which does nothing.
                    subscriber.onNext(null);
                    subscriber.onCompleted();
                }
            }).subscribeOn(Schedulers.io()).observeOn(AndroidSchedulers.mainThread())
                    .subscribe(new Subscriber<Void>() {
                        @Override
                        public void onCompleted() {

                        }

                        @Override
                        public void onNext(Void aVoid) {
                            dialog.cancel();
                        }

                        @Override
                        public void onError(Throwable throwable) {
                            // On failure the user sees a toast and the dialog is still closed, so
                            // the screen is not left blocked.
                            ToastUtils.show(getContext(), "数据加载错误...");
                            dialog.cancel();
                        }
                    });
        }
    }

    private void findViews(View view) {
        daysLeftText = (TextView) view.findViewById(R.id.home_txt_left_days);
        todayReciteText = (TextView) view.findViewById(R.id.home_txt_today_recite_num);
        wordBookNameText = (TextView) view.findViewById(R.id.home_txt_wordbook_name);
        recitedNumText = (TextView) view.findViewById(R.id.home_txt_recited_num);
        changePlanButton = (ColorButton) view.findViewById(R.id.home_btn_change_plan);
        progressBar = (ProgressBar) view.findViewById(R.id.home_progress_bar);

        // Every button and layout below shares this fragment's onClick, which dispatches by view
        // id.
        changePlanButton.setOnClickListener(this);
        view.findViewById(R.id.home_btn_start_recite).setOnClickListener(this);
        view.findViewById(R.id.home_btn_start_review).setOnClickListener(this);
        view.findViewById(R.id.home_btn_review_voice_choice).setOnClickListener(this);
        view.findViewById(R.id.home_btn_review_kana_xuanyi).setOnClickListener(this);
        view.findViewById(R.id.home_btn_review_more).setOnClickListener(this);
        view.findViewById(R.id.home_layout_mine_collect).setOnClickListener(this);
        view.findViewById(R.id.home_layout_word_list).setOnClickListener(this);
        view.findViewById(R.id.home_layout_download).setOnClickListener(this);
        offlineTipText = (TextView) view.findViewById(R.id.home_txt_offline_tips);

        reviewView = (HomeReviewView) view.findViewById(R.id.home_view_review);
        // The overlay's id has no case in onClick, so its own taps do nothing further; being
        // clickable also keeps taps from reaching the views beneath it.
        reviewView.setOnClickListener(this);
    }

    private void registerPlanListener() {
        planListener = new RecitePlanManager.RecitePlanListener() {
            @Override
            public void onPlanChanged(RecitePlan plan) {
                updatePlan(plan);
            }
        };
        // The listener re-renders the plan on every change the manager reports until it is removed
        // in onDestroyView.
        RecitePlanManager.getInstance().addListener(planListener);
    }

    private void setupToolbar(View view) {
        Toolbar toolbar = (Toolbar) view.findViewById(R.id.home_toolbar);
        toolbar.inflateMenu(R.menu.menu_home);
        Drawable menuIcon = getResources().getDrawable(R.drawable.ic_menu_moreoverflow_white);
        toolbar.setOverflowIcon(menuIcon);
        toolbar.setOnMenuItemClickListener(new Toolbar.OnMenuItemClickListener() {
            @Override
            public boolean onMenuItemClick(MenuItem item) {
                switch (item.getItemId()) {
                    case R.id.menu_home_friend_share:
                        shareApp();
                        break;
                    case R.id.menu_home_weixin_common:
                        WeixinHelper.openOfficialAccount(getActivity());
                        break;
                    case R.id.menu_home_weixin_person:
                        new ContactDialog(getContext()).show();
                        break;
                }
                // Returning false for every item, including handled ones, reports the click as not
                // consumed.
                return false;
            }
        });
    }

    private void openChangePlan() {
        RecitePlanActivity.start(getActivity());
    }

    /**
     * 分享APP
     */
    private void shareApp() {
        ShareHelper.share(getActivity(), getString(R.string.share_type), getString(R.string.share_desc),
                getResources().getString(R.string.share_image), getString(R.string.share_target_url));
    }

    private void downloadWordBook() {
        // Login is checked first, then full access; getContext() must be an Activity here or the
        // cast fails. A logged-in user without full access gets the account dialog instead.
        if (!AccountManager.isLoggedIn(getContext())) {
            AccountManager.startLogin((Activity) getContext());
            return;
        }
        if (!AccountManager.hasFullAccess(getContext())) {
            new AccountRequiredDialog(getContext(), 1).showDialog();
            return;
        }
        RecitePlan recitePlan = RecitePlanManager.getInstance().getCurrentPlan();
        // With no current plan nothing happens; an already downloaded book only produces a toast.
        if (recitePlan != null) {
            if (WordBookDownloader.needDownload(getContext(), recitePlan.getWordBookId())) {
                WordBookDownloader wordBookDownloader = new WordBookDownloader();
                wordBookDownloader.download(getContext(), recitePlan.getWordBookId());
            } else {
                ToastUtils.show(getContext(), "资源包已经下载好了~");
            }
        }
    }

    private void openWordList() {
        // Same login and full-access gate as downloadWordBook before opening the word list.
        if (!AccountManager.isLoggedIn(getContext())) {
            AccountManager.startLogin((Activity) getContext());
            return;
        }
        if (!AccountManager.hasFullAccess(getContext())) {
            new AccountRequiredDialog(getContext(), 1).showDialog();
            return;
        }
        WordListActivity.start(getActivity());
    }

    private void openCollect() {
        // Same login and full-access gate as downloadWordBook before opening the collection.
        if (!AccountManager.isLoggedIn(getContext())) {
            AccountManager.startLogin((Activity) getContext());
            return;
        }
        if (!AccountManager.hasFullAccess(getContext())) {
            new AccountRequiredDialog(getContext(), 1).showDialog();
            return;
        }
        WordCollectActivity.start(getActivity());
    }

    private void startReviewAll() {
        // The full review starts with code 256 and no login or access check.
        ReviewTransferActivity.start(getActivity(), 256);
    }

    private void showMoreReviewTypes() {
        reviewView.showWithAnimation();
    }

    private void startKanaXuanyiReview() {
        // Only login is required here, without the full-access check used elsewhere; the review
        // starts with code 2.
        if (!AccountManager.isLoggedIn((Context) getActivity())) {
            AccountManager.startLogin(getActivity());
            return;
        }

        ReviewTransferActivity.start(getActivity(), 2);
    }

    private void startVoiceChoiceReview() {
        // Only login is required here as well; the review starts with code 1.
        if (!AccountManager.isLoggedIn((Context) getActivity())) {
            AccountManager.startLogin(getActivity());
            return;
        }

        ReviewTransferActivity.start(getActivity(), 1);
    }

    @Override
    public void onClick(View v) {
        // Ids without a case, such as the review overlay's, fall through without action.
        switch (v.getId()) {
            case R.id.home_btn_start_recite:
                ReciteTransferActivity.start(getActivity());
                break;
            case R.id.home_btn_change_plan:
                openChangePlan();
                break;
            case R.id.home_btn_review_voice_choice:
                startVoiceChoiceReview();
                break;
            case R.id.home_btn_review_kana_xuanyi:
                startKanaXuanyiReview();
                break;
            case R.id.home_btn_review_more:
                showMoreReviewTypes();
                break;
            case R.id.home_btn_start_review:
                startReviewAll();
                break;
            case R.id.home_layout_mine_collect:
                openCollect();
                break;
            case R.id.home_layout_word_list:
                openWordList();
                break;
            case R.id.home_layout_download:
                downloadWordBook();
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_home, container, false);
        setupViews(view);
        // The listener is registered before the first render so a plan change reported after this
        // point is not missed.
        registerPlanListener();
        updatePlan(RecitePlanManager.getInstance().getCurrentPlan());
        // The transfer starts last, after the plan is shown, and its dialog covers the rendered
        // screen.
        transferDataIfNeeded();
        return view;
    }

    @Override
    public void onDestroyView() {
        // Removing the listener before super keeps the manager from calling updatePlan on views
        // that are being torn down.
        RecitePlanManager.getInstance().removeListener(planListener);
        super.onDestroyView();
    }
}
