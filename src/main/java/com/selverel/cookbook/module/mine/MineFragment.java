/*
 * Builds the account tab: a login header with avatar and name, collection and message entries, and
 * a column of settings rows such as feedback, share, rate, update, about and VIP. initViews tints
 * every icon with one theme colour and routes all taps to onClick, which dispatches on view id to
 * small helpers that open other screens or services. onResume refreshes the header and VIP row
 * from AccountManager each time the tab becomes visible. logout resets those same views to their
 * logged-out look, so the two code paths must be changed together. onResume also asks FeedbackAPI
 * for the unread feedback count and shows it as a badge.
 */
package com.selverel.cookbook.module.mine;

import android.content.DialogInterface;
import android.graphics.drawable.Drawable;
import android.os.Bundle;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import com.alibaba.sdk.android.feedback.impl.FeedbackAPI;
import com.alibaba.sdk.android.feedback.util.IUnreadCountCallback;
import com.aurelhubert.ahbottomnavigation.AHHelper;
import com.selverel.cookbook.common.utils.AppRater;
import com.selverel.cookbook.common.utils.CircleTransform;
import com.selverel.cookbook.common.utils.view.dialog.QqGroupDialog;
import com.selverel.cookbook.module.mine.about.AboutActivity;
import com.selverel.cookbook.module.mine.message.MessageActivity;
import com.selverel.cookbook.module.pay.PayActivity;
import com.squareup.picasso.Picasso;
import com.alsania.base.BaseFragment;
import com.alsania.base.account.AccountManager;
import com.alsania.base.account.common.MyUser;
import com.alsania.base.app.AppUtils;
import com.alsania.base.common.utils.DensityUtils;
import com.alsania.base.share.ShareUtils;
import com.alsania.base.update.UpdateChecker;
import com.alsania.japanese.word.R;

/**
 * Implements OnClickListener so every row can share the single handler below.
 */
public class MineFragment extends BaseFragment implements View.OnClickListener {

    public static MineFragment newInstance() {
        return new MineFragment();
    }

    /**
     * The avatar, name, logout, VIP tag and VIP row fields are all rewritten by onResume and
     * logout to match login and VIP state.
     */
    private ImageView avatarView;

    private TextView nameText;

    private View logoutView;

    private View vipTagView;

    private TextView vipText;

    /**
     * Badge next to the feedback row, filled asynchronously from onResume.
     */
    private TextView feedbackNumText;

    private void initViews(View rootView) {
        rootView.findViewById(R.id.mine_layout_login).setOnClickListener(this);
        avatarView = (ImageView) rootView.findViewById(R.id.mine_img_user_icon);
        nameText = (TextView) rootView.findViewById(R.id.mine_txt_user_name);

        // The collection and message icons are tinted in the secondary text colour, so they match
        // the row icons tinted in applyLeftIcon.
        Drawable collectDrawable = AHHelper.getTintDrawable
                (getResources().getDrawable(R.drawable.ic_perm_contact_calendar_black_48dp), getResources().getColor(R.color.third_text), false);
        ((ImageView)rootView.findViewById(R.id.mine_img_collect)).setImageDrawable(collectDrawable);

        Drawable msgDrawable = AHHelper.getTintDrawable
                (getResources().getDrawable(R.drawable.ic_message_black_48dp), getResources().getColor(R.color.third_text), false);
        ((ImageView)rootView.findViewById(R.id.mine_img_msg)).setImageDrawable(msgDrawable);

        // A single tinted right-arrow drawable is built once and passed to every row. setBounds is
        // required because setCompoundDrawables, unlike the IntrinsicBounds variant, draws nothing
        // for a drawable with empty bounds.
        Drawable rightDrawable = getResources().getDrawable(R.drawable.ic_arrow_right);
        rightDrawable = AHHelper.getTintDrawable(rightDrawable, getResources().getColor(R.color.third_text), false);
        rightDrawable.setBounds(0,0, rightDrawable.getMinimumWidth(), rightDrawable.getMinimumHeight());

        applyLeftIcon((TextView)rootView.findViewById(R.id.mine_txt_qq_group), R.drawable.ic_group_add_white_18dp, rightDrawable);
        applyLeftIcon((TextView)rootView.findViewById(R.id.mine_txt_feedback), R.drawable.ic_feedback_white_18dp, rightDrawable);
        applyLeftIcon((TextView)rootView.findViewById(R.id.mine_txt_share), R.drawable.ic_share_black_18dp, rightDrawable);
        applyLeftIcon((TextView)rootView.findViewById(R.id.mine_txt_rate), R.drawable.ic_rate_black_18dp, rightDrawable);
        applyLeftIcon((TextView)rootView.findViewById(R.id.mine_txt_update), R.drawable.ic_update_black_18dp, rightDrawable);
        applyLeftIcon((TextView)rootView.findViewById(R.id.mine_txt_about), R.drawable.ic_about_black_18dp, rightDrawable);
        applyLeftIcon((TextView)rootView.findViewById(R.id.mine_txt_wx_gzh), R.drawable.ic_donut_small_white_18dp, rightDrawable);
        applyLeftIcon((TextView)rootView.findViewById(R.id.mine_txt_vip), R.drawable.ic_account_balance_wallet_white_18dp, rightDrawable);

        logoutView = rootView.findViewById(R.id.mine_img_logout);
        vipTagView = rootView.findViewById(R.id.mine_txt_vip_tag);
        // The VIP row is kept as a TextView because its text and visibility change with VIP
        // status.
        vipText = (TextView) rootView.findViewById(R.id.mine_txt_vip);

        // mine_txt_vip gets its listener through vipText. The remaining rows are looked up again
        // just to attach the shared handler.
        vipText.setOnClickListener(this);
        logoutView.setOnClickListener(this);
        rootView.findViewById(R.id.mine_layout_collect).setOnClickListener(this);
        rootView.findViewById(R.id.mine_layout_msg).setOnClickListener(this);
        rootView.findViewById(R.id.mine_txt_qq_group).setOnClickListener(this);
        rootView.findViewById(R.id.mine_txt_feedback).setOnClickListener(this);
        rootView.findViewById(R.id.mine_txt_share).setOnClickListener(this);
        rootView.findViewById(R.id.mine_txt_rate).setOnClickListener(this);
        rootView.findViewById(R.id.mine_txt_update).setOnClickListener(this);
        rootView.findViewById(R.id.mine_txt_about).setOnClickListener(this);
        rootView.findViewById(R.id.mine_txt_wx_gzh).setOnClickListener(this);

        // Hidden or filled later by the unread-count callback in onResume.
        feedbackNumText = (TextView) rootView.findViewById(R.id.mine_txt_feedback_num);
    }

    /**
     * Loads the icon, tints it like the arrow, and sizes its bounds to the drawable's minimum
     * width and height. Without bounds, setCompoundDrawables would draw nothing on either side.
     */
    private void applyLeftIcon(TextView textView, int id, Drawable rightIcon) {
        Drawable drawable = getResources().getDrawable(id);
        drawable = AHHelper.getTintDrawable(drawable, getResources().getColor(R.color.third_text), false);
        drawable.setBounds(0,0, drawable.getMinimumWidth(), drawable.getMinimumHeight());
        textView.setCompoundDrawables(drawable, null, rightIcon, null);
    }

    /**
     * First tries the app market for the given package. Any exception from that call, for instance
     * when no market app is installed, falls back to opening a web page in the browser.
     */
    private void openMarket() {
        try {
            AppUtils.openAppMarket(getActivity(), "com.zenlazo.word");
        }catch (Exception e) {
            AppUtils.openUrl(getContext(), "http://a.app.qq.com/o/simple.jsp?pkgname=com.zenlazo.word");
        }
    }

    /**
     * The back icon is set before the feedback screen opens so that screen uses this app's white
     * back arrow.
     */
    private void openFeedback() {
        FeedbackAPI.setBackIcon(R.drawable.ic_feedback_back_white);
        FeedbackAPI.openFeedbackActivity();
    }

    private void openVip() {
        PayActivity.start(getActivity());
    }

    private void openCollection() {
        AccountManager.openCollection(getActivity());
    }

    private void openAbout() {
        AboutActivity.start(getActivity());
    }

    private void checkUpdate() {
        UpdateChecker.check(getActivity());
    }

    /**
     * Records the app as rated through AppRater before opening the rate page, so the flag is set
     * even if the user leaves the page without rating.
     */
    private void rateApp() {
        AppRater.setRated(getContext(), true);
        AppUtils.openRatePage(getActivity());
    }

    private void shareApp() {
        ShareUtils.share(getActivity(),
                getResources().getString(R.string.share_type),
                getResources().getString(R.string.share_desc),
                getResources().getString(R.string.share_image),
                getResources().getString(R.string.share_target_url)
        );
    }

    /**
     * Messages need an account, so a logged-out user is sent to login instead.
     */
    private void openMessages() {
        if (!AccountManager.isLoggedIn(getContext())) {
            AccountManager.login(getActivity());
        } else {
            MessageActivity.start(getActivity());
        }
    }

    /**
     * The header opens login when logged out, and the collection when logged in, the same target
     * as the collection row.
     */
    private void handleLoginClick() {
        if (!AccountManager.isLoggedIn(getContext())) {
            AccountManager.login(getActivity());
        } else {
            AccountManager.openCollection(getActivity());
        }
    }

    /**
     * The positive button runs logout. The null negative listener just lets the dialog close.
     */
    private void confirmLogout() {
        new AlertDialog.Builder(getContext())
                .setTitle(getResources().getString(R.string.logout))
                .setMessage(getResources().getString(R.string.confirm_logout))
                .setPositiveButton(getResources().getString(R.string.confirm), new DialogInterface.OnClickListener() {
                    @Override
                    public void onClick(DialogInterface dialog, int which) {
                        logout();
                    }
                })
                .setNegativeButton(getResources().getString(R.string.cancel), null)
                .show();
    }

    /**
     * Clears the stored session, then sets the views to the same state as the logged-out branch of
     * onResume. Keep the two in sync when changing either.
     */
    private void logout() {
        AccountManager.logout(getContext());
        logoutView.setVisibility(View.GONE);
        vipTagView.setVisibility(View.GONE);
        vipText.setVisibility(View.VISIBLE);
        vipText.setText("开通VIP会员（解锁全部功能）");
        nameText.setText(R.string.please_login);
        avatarView.setImageResource(R.drawable.ic_user_avater_default);
    }

    @Override
    public void onClick(View v) {
        switch (v.getId()) {
            case R.id.mine_layout_login:
                handleLoginClick();
                break;
            case R.id.mine_layout_collect:
                openCollection();
                break;
            case R.id.mine_img_logout:
                confirmLogout();
                break;
            case R.id.mine_layout_msg:
                openMessages();
                break;
            case R.id.mine_txt_share:
                shareApp();
                break;
            case R.id.mine_txt_rate:
                rateApp();
                break;
            case R.id.mine_txt_update:
                checkUpdate();
                break;
            case R.id.mine_txt_about:
                openAbout();
                break;
            case R.id.mine_txt_wx_gzh:
                openMarket();
                break;
            case R.id.mine_txt_feedback:
                openFeedback();
                break;
            case R.id.mine_txt_qq_group:
                new QqGroupDialog(getContext()).show();
                break;
            case R.id.mine_txt_vip:
                openVip();
                break;
            default:
                break;
        }
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_mine, container, false);
        initViews(view);
        return view;
    }

    @Override
    public void onResume() {
        super.onResume();
        // Re-read on every resume, so changes made on other screens (login, payment) show up when
        // the user comes back.
        if (AccountManager.isLoggedIn(getContext())) {
            MyUser user = AccountManager.getCurrentUser(getContext());
            String avatar = user.getUserIcon();
            // Avatar fallback order: the account's own icon, then the third-party icon, then the
            // bundled default when both are empty.
            if (TextUtils.isEmpty(avatar)) {
                avatar = user.getThirdUserIcon();
            }
            if (TextUtils.isEmpty(avatar)) {
                avatarView.setImageResource(R.drawable.ic_user_avater_default);
            } else {
                // Picasso's centerCrop needs a target size, so the image is first resized to a
                // 100dp square (200px on a 2.0-density screen). CircleTransform then crops it to a
                // circle.
                Picasso.with(getContext())
                        .load(avatar)
                        .resize(DensityUtils.dp2px(getContext(), 100.0F), DensityUtils.dp2px(getContext(), 100.0F))
                        .centerCrop()
                        .transform(new CircleTransform())
                        .into(avatarView);
            }
            nameText.setText(user.getNickname());
            logoutView.setVisibility(View.VISIBLE);
            // For a VIP the tag is shown. A permanent VIP has nothing left to buy, so the VIP row
            // is hidden; other VIPs see a renewal label instead.
            if (AccountManager.isVip(getContext())) {
                vipTagView.setVisibility(View.VISIBLE);
                if (AccountManager.isPermanentVip()) {
                    vipText.setVisibility(View.GONE);
                } else {
                    vipText.setText("VIP会员续费");
                }
            } else {
                vipTagView.setVisibility(View.GONE);
                vipText.setVisibility(View.VISIBLE);
                vipText.setText("开通VIP会员（解锁全部功能）");
            }
        } else {
            logoutView.setVisibility(View.GONE);
            vipTagView.setVisibility(View.GONE);
            vipText.setVisibility(View.VISIBLE);
            nameText.setText(R.string.please_login);
            vipText.setText("开通VIP会员（解锁全部功能）");
            avatarView.setImageResource(R.drawable.ic_user_avater_default);
        }
        // Errors are ignored, which leaves the badge as it was after the last successful update.
        FeedbackAPI.getFeedbackUnreadCount(new IUnreadCountCallback() {
            @Override
            public void onError(int code, String message) {

            }

            @Override
            public void onSuccess(int count) {
                // The count arrives asynchronously, so the activity is checked first, in case the
                // user has already left.
                if (getActivity() != null && !getActivity().isFinishing()) {
                    // Keeps the badge short: 150 shows "...", 5 shows "5", and 0 or any negative
                    // value hides the badge.
                    if (count > 99) {
                        feedbackNumText.setText("...");
                        feedbackNumText.setVisibility(View.VISIBLE);
                    } else if (count <= 0) {
                        feedbackNumText.setVisibility(View.GONE);
                    } else {
                        feedbackNumText.setText(count + "");
                        feedbackNumText.setVisibility(View.VISIBLE);
                    }
                }
            }
        });
    }
}
