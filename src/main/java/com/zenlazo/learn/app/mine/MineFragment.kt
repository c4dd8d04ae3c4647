/*
 * Runs the "mine" tab, which shows the user's profile, VIP state, study totals, a three-way
 * night-mode switch and entry points to other screens. User info and study data reach the screen
 * through observers on the shared appViewModel. initView first fills the screen from the current
 * values so it is never blank before those observers fire. Pull-to-refresh goes through
 * accountViewModel, and its loginResult observer ends the spinner. The night mode is stored as 0,
 * 1 or 2 under key_night_mode_2 in the shared_file_config_all preferences. The isToggleNightMode
 * flag is set by setNightMode and read by onResume.
 */
package com.zenlazo.learn.app.mine

import android.os.Bundle
import android.text.TextUtils
import androidx.appcompat.app.AppCompatDelegate
import androidx.fragment.app.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import bugtrack.BugTrackHolder
import coil.imageLoader
import coil.request.ImageRequest
import com.alibaba.sdk.android.feedback.impl.FeedbackAPI
import com.alibaba.sdk.android.feedback.util.IUnreadCountCallback
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.account.common.AccountHelper
import com.zenlazo.learn.app.account.common.AccountViewModel
import com.zenlazo.learn.app.account.common.UserInfo
import com.zenlazo.learn.app.common.config.AppConfig
import com.zenlazo.learn.app.common.ext.navToDictExampleUserBook
import com.zenlazo.learn.app.common.ext.navToPlanCreateOrEdit
import com.zenlazo.learn.app.common.ext.navToPunch
import com.zenlazo.learn.app.common.ext.navToWordListByType
import com.zenlazo.learn.app.common.ext.navToWordNote
import com.zenlazo.learn.app.common.ext.runIfLoggedIn
import com.zenlazo.learn.app.common.ext.setRefreshListener
import com.zenlazo.learn.app.common.ext.showMessage as showConfirmDialogWithDefaults
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.base.AppKtx as AppContext
import com.zenlazo.learn.app.common.utils.MarketUtils
import com.zenlazo.learn.app.common.weight.custom.SwitchView3
import com.zenlazo.learn.app.word.common.StudyData
import com.zenlazo.learn.app.word.common.StudyDataStore
import com.zenlazo.learn.app.word.common.StudyDataViewModel
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.common.ext.put as putBoolean
import com.zenlazo.learn.common.ext.put as putInt
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentMineBinding
import image.setGlideUserHead
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import app.util2.SpanUtils
import theme.getAttrColor as getThemeColor
import transform.UserIconTransformation
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import app.ui2.setVisible

/**
 * Uses BaseViewModel as its own view model type, so all screen data comes from the shared
 * appViewModel and the two fragment-scoped view models below.
 */
class MineFragment : BaseLoadingFragment<BaseViewModel, FragmentMineBinding>() {

    /**
     * Becomes true once any night-mode tab is tapped, and nothing shown here resets it, so every
     * later onResume on this instance skips the feedback unread-count query.
     */
    private var isToggleNightMode: Boolean = false

    /**
     * Both are scoped to this fragment by viewModels(), so they live only as long as this fragment
     * instance.
     */
    private val accountViewModel: AccountViewModel by viewModels()
    private val studyDataViewModel: StudyDataViewModel by viewModels()

    override fun createObserver() {
        // Each user-info event redraws the profile block; the study data is refreshed only for a
        // logged-in user.
        appViewModel.userInfoEvent
            .observe(viewLifecycleOwner) {
                LogUtil.d("mine fragment createObserver 收到用户信息")
                setUserInfo(it)
                if (AccountHelper.isLoggedIn()) {
                    studyDataViewModel.refresh()
                }
            }

        accountViewModel.loginResult
            .observe(viewLifecycleOwner) {
                LogUtil.d("MineFragment loginData 收到消息")
                // The spinner is stopped before the result is handled, so it ends on success and
                // on failure alike.
                binding.mineLayoutRefresh.isRefreshing = false
                handleResult(it, {
                    LogUtil.d("MineFragment loginData onSuccess")
                }, { error ->
                    LogUtil.d("MineFragment loginData 处理帐号退出")
                    // A failed refresh is handed to BugTrackHolder together with this fragment.
                    BugTrackHolder.handleAccountExit(this, error)
                })
            }

        // The study numbers on screen are drawn from this event and from the initial load in
        // initView.
        appViewModel.studyDataEvent
            .observe(viewLifecycleOwner) {
                LogUtil.d("mine fragment appViewModel study data 收到消息")
                setStudyData(it)
            }
        // Only logs; the result itself is not drawn here.
        studyDataViewModel.studyDataResult
            .observe(viewLifecycleOwner) {
                LogUtil.d("mine fragment study data 收到消息")
            }
    }

    override fun afterViewCreated() {
        // The feedback SDK is set up only when the fragment is attached to an activity, because it
        // needs the application object.
        activity?.let {
            FeedbackAPI.init(
                it.application,
                "YOUR_FEEDBACK_APP_KEY",
                "YOUR_FEEDBACK_APP_SECRET"
            )
            // Camera and album permission requests from the feedback SDK are routed through these
            // handlers; the camera handler gets this fragment.
            FeedbackAPI.setPermissionInterrupt("camera", PermissionInterruptHandler(this))
            FeedbackAPI.setPermissionInterrupt("album", AlbumPermissionHandler())
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // The user block, avatar and name all lead to the same settings destination, and only for
        // a logged-in user.
        binding.mineLayoutUserInfo.setDebouncedClickListener {
            runIfLoggedIn(findNavController()) {
                findNavController().navigate(R.id.action_navigation_mine_to_navigation_settings)
            }
        }
        binding.mineImgUserIcon.setDebouncedClickListener {
            runIfLoggedIn(findNavController()) {
                findNavController().navigate(R.id.action_navigation_mine_to_navigation_settings)
            }
        }
        binding.mineTxtUserName.setDebouncedClickListener {
            runIfLoggedIn(findNavController()) {
                findNavController().navigate(R.id.action_navigation_mine_to_navigation_settings)
            }
        }
        // The refresh only starts accountViewModel.refresh(); the spinner is cleared in the
        // loginResult observer.
        binding.mineLayoutRefresh.setRefreshListener {
            accountViewModel.refresh()
        }
        binding.mineLayoutCollect.setDebouncedClickListener {
            runIfLoggedIn(findNavController()) {
                navToPlanCreateOrEdit()
            }
        }
        binding.mineLayoutExampleCollect.setDebouncedClickListener {
            // Unlike the plan and calendar entries, this one is not wrapped in runIfLoggedIn.
            navToDictExampleUserBook()
        }
        binding.mineLayoutCalendar.setDebouncedClickListener {
            runIfLoggedIn(findNavController()) {
                findNavController().navigate(R.id.action_navigation_mine_to_todayTaskCalendarFragment)
            }
        }
        binding.mineLayoutCalendarPunch.setDebouncedClickListener {
            navToPunch()
        }
        binding.mineLayoutSettingTop.setDebouncedClickListener {
            findNavController().navigate(R.id.action_navigation_mine_to_settingFragment)
        }
        binding.mineLayoutWordNote.setDebouncedClickListener {
            navToWordNote()
        }

        val preferences = AppContext.sp("shared_file_config_all")
        // A missing value defaults to 0, which is the left tab and follows the system setting.
        val savedValue = preferences.getInt("key_night_mode_2", 0)
        // Tab order matches the stored codes: left is 0, middle is 1 and right is 2, the same
        // codes setNightMode writes.
        binding.switchNightMode.setTabTexts("跟随系统", "夜间", "日间")
        updateNightModeSwitch(savedValue)
        binding.switchNightMode.setOnTabClickListener(object : SwitchView3.OnTabClickListener {
            override fun onLeftTabClick() {
                setNightMode(0)
            }

            override fun onMiddleTabClick() {
                setNightMode(1)
            }

            override fun onRightTabClick() {
                setNightMode(2)
            }

        })

        binding.mineLayoutOpenVip.setDebouncedClickListener {
            findNavController().navigate(R.id.action_navigation_mine_to_vipCentre)
        }
        binding.mineTxtBookShare.setDebouncedClickListener {
            navToWordListByType()
        }
        binding.mineTxtShare.setDebouncedClickListener {
            findNavController().navigate(R.id.action_navigation_mine_to_mineInviteCodeFragment)
        }
        binding.mineTxtFeedback.setDebouncedClickListener {
            FeedbackAPI.setBackIcon(R.drawable.icon_back)
            // When a user is logged in, the feedback nickname is set to their objectId and
            // nickname, separated by a space.
            val userInfo = AccountHelper.userInfo
            if (userInfo != null) {
                FeedbackAPI.setUserNick("${userInfo.objectId} ${userInfo.nickname}")
            }
            // The help and feedback page is the app's own web page (FeedbackFragment).
            findNavController().navigate(R.id.feedbackFragment)
        }
        binding.mineTxtRate.setDebouncedClickListener {
            MarketUtils.rateApp(requireActivity())
        }
        binding.mineTxtAbout.setDebouncedClickListener {
            findNavController().navigate(R.id.action_navigation_mine_to_aboutFragment)
        }
        binding.mineTxtFreeVip.setDebouncedClickListener {
            findNavController().navigate(R.id.action_navigation_mine_to_freeWatch)
        }
        // Applied here for the first draw and again in every onResume, so a config change shows up
        // when the tab returns.
        updateFreeVipVisibility()
        binding.cardDownload.setDebouncedClickListener {
            // Nothing is opened unless the user agrees in the dialog; the negative button only
            // closes it.
            showConfirmDialogWithDefaults(
                "即将打开应用商店查看我们开发的产品韩语学习君APP的介绍，是否同意？",
                positiveButtonText = "同意",
                positiveAction = {
                    val context = requireContext()
                    val targetPkg =  MarketUtils.getMarketPackage(context)
                    if (TextUtils.isEmpty(targetPkg)) {
                        // When no app-market package is found, a web page for the app is opened
                        // instead.
                        MarketUtils.openUrl(context, "https://a.app.qq.com/o/simple.jsp?pkgname=com.kakakorea.word")
                    } else {
                        try {
                            // If opening the market throws, the same web page is used as a
                            // fallback.
                            MarketUtils.openMarket(context, targetPkg, "com.kakakorea.word", false)
                        } catch (e: Exception) {
                            MarketUtils.openUrl(context, "https://a.app.qq.com/o/simple.jsp?pkgname=com.kakakorea.word")
                        }
                    }
                },
                negativeButtonText = "取消",
            )
        }
        binding.imageCloseKorean.setDebouncedClickListener {
            // The close flag is stored so the card stays hidden on later visits, because it is
            // read again just below.
            val spf = binding.sp("shared_file_config_all")
            spf.putBoolean("key_download_korean_app_close", true)
            binding.cardDownload.setGone()
        }
        val preferences2 = binding.sp("shared_file_config_all")
        val closed = preferences2.getBoolean("key_download_korean_app_close", false)
        if (closed) binding.cardDownload.setGone() else binding.cardDownload.setVisible()
        LogUtil.d("mine fragment initView 收到用户信息")
        // Draws from the current LiveData value and the persisted study data, so the screen is
        // filled before any new event arrives.
        setUserInfo(appViewModel.userInfoEvent.value)
        setStudyData(StudyDataStore.loadStudyData())
    }

    private fun updateFreeVipVisibility() {
        val appConfig = AppConfig.getConfig()
        // The free-VIP entry and its divider show only while the config's apple flag is true.
        if (!appConfig.apple) {
            binding.mineTxtFreeVip.setGone()
            binding.mineDividerFreeVip.setGone()
        } else {
            binding.mineTxtFreeVip.setVisible()
            binding.mineDividerFreeVip.setVisible()
        }
    }


    /**
     * Applies the mode at once through AppCompatDelegate and stores its code; any pos other than 0
     * or 1 is handled and stored as 2, which is day mode.
     */
    private fun setNightMode(pos: Int) {
        isToggleNightMode = true
        val spf = AppContext.sp("shared_file_config_all")
        when (pos) {
            0 -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_FOLLOW_SYSTEM)
                spf.putInt("key_night_mode_2", 0)
            }

            1 -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_YES)
                spf.putInt("key_night_mode_2", 1)
            }

            else -> {
                AppCompatDelegate.setDefaultNightMode(AppCompatDelegate.MODE_NIGHT_NO)
                spf.putInt("key_night_mode_2", 2)
            }
        }
    }
    /**
     * Public so that NightModeCallback can call it; any value other than 0 or 1 selects the right
     * tab, matching setNightMode.
     */
    fun updateNightModeSwitch(savedValue: Int) {

        // 适配已保存的数据
        when (savedValue) {
            0 -> {
                binding.switchNightMode.setLeftSelected(true)
            }

            1 -> {
                binding.switchNightMode.setMiddleSelected(true)
            }

            else -> {
                binding.switchNightMode.setRightSelected(true)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        LogUtil.d("mine onResume $isToggleNightMode")
        // The coroutine is tied to the view lifecycle, so it is cancelled if the view is destroyed
        // during the delay.
        viewLifecycleOwner.lifecycleScope.launch {
            LogUtil.d("mine onResume isToggleNightMode $isToggleNightMode")
            delay(1000)
            // The flag is checked only after the one-second wait, so a night-mode tap within that
            // second still skips the query.
            if (isToggleNightMode) return@launch
            FeedbackAPI.getFeedbackUnreadCount(object : IUnreadCountCallback {
                override fun onError(code: Int, message: String?) {
                    LogUtil.d("$code  $message")
                }

                override fun onSuccess(count: Int) {
                    // The callback result is posted onto the badge view so the visibility change
                    // runs on the UI thread.
                    binding.mineTxtFeedbackNum.post {
                        // the tab's view may have gone (a screen opened over it) before the post runs
                        if (view == null) return@post
                        val result = count - 0
                        if (result > 0) {
                            binding.mineTxtFeedbackNum.setVisible()
                        } else {
                            binding.mineTxtFeedbackNum.setGone()
                        }
                    }
                }
            })
        }
        updateFreeVipVisibility()
    }

    private fun setStudyData(data: StudyData) {
        // Each stat is cleared, then a styled number in the primary theme color (size factor 1.5f)
        // is appended, followed by a plain unit.
        val themeColor = getThemeColor(context!!, R.attr.color_primary)

        // 今日背诵
        binding.mineTxtTodayStudy.text = ""
        SpanUtils.appendStyledText(binding.mineTxtTodayStudy, data.todayNum.toString(), themeColor, 1.5f)
        binding.mineTxtTodayStudy.append(" 词")

        // 累计背诵
        binding.mineTxtTotalStudy.text = ""
        // The total adds today to the stored total, e.g. todayNum 20 and totalNum 300 show 320.
        SpanUtils.appendStyledText(binding.mineTxtTotalStudy, (data.todayNum + data.totalNum).toString(), themeColor, 1.5f)
        binding.mineTxtTotalStudy.append(" 词")

        // 今日时长
        val todayData = formatDuration(data.todayDuration)
        binding.mineTxtTodayDuration.text = ""
        SpanUtils.appendStyledText(binding.mineTxtTodayDuration, todayData.first.toString(), themeColor, 1.5f)
        binding.mineTxtTodayDuration.append(" ${todayData.second}")
        binding.mineTxtTodayDuration.setDebouncedClickListener {
            showFragmentToast(data.todayDuration.toString())
        }

        // 累计时长
        val totalData = formatDuration(data.todayDuration + data.totalDuration)
        binding.mineTxtTotalDuration.text = ""
        SpanUtils.appendStyledText(binding.mineTxtTotalDuration, totalData.first.toString(), themeColor, 1.5f)
        binding.mineTxtTotalDuration.append(" ${totalData.second}")
        binding.mineTxtTotalDuration.setDebouncedClickListener {
            showFragmentToast((data.todayDuration + data.totalDuration).toString())
        }
    }
    private fun setUserInfo(userInfo: UserInfo?) {
        val loading = R.drawable.icon_head_image_loading
        if (userInfo != null) {
            // userIcon is preferred, falling back to thirdUserIcon; when both are null or empty,
            // the loading drawable is loaded through Coil.
            val iconUrl = userInfo.userIcon ?: userInfo.thirdUserIcon
            if (iconUrl.isNullOrEmpty()) {
                val imageLoader = binding.mineImgUserIcon.context.imageLoader
                val request = ImageRequest.Builder(binding.mineImgUserIcon.context)
                    .data(loading)
                    .target(binding.mineImgUserIcon)
                    .build()
                imageLoader.enqueue(request)
            } else {
                // Any other icon URL is loaded at 68 by 68 with UserIconTransformation.
                binding.mineImgUserIcon.setGlideUserHead(iconUrl, 68, 68, UserIconTransformation())
            }
            binding.mineTxtUserName.text = userInfo.nickname
            binding.mineTxtPunchDays.setVisible()

            val punchDays = userInfo.punchDays
            val themeColor = getThemeColor(context!!, R.attr.color_text_normal)
            binding.mineTxtPunchDays.text = "打卡"
            with(SpanUtils) { binding.mineTxtPunchDays.appendColoredText(punchDays.toString(), themeColor) }
            binding.mineTxtPunchDays.append("天")

            // There are three states: an active VIP hides the upsell card, an expired VIP sees
            // renewal text, and everyone else sees the first-purchase text.
            if (AccountHelper.isVip()) {
                binding.mineLayoutOpenVip.setGone()
                binding.mineTxtVipState.text = "VIP会员"
            } else if (AccountHelper.isVipExpired()) {
                binding.mineLayoutOpenVip.setVisible()
                binding.mineTxtVipTitle.text = "续费VIP会员"
                binding.mineTxtVipSubtitle.text = "会员权益持续解锁"
                binding.mineTxtOpenVip.text = "去续费"
                binding.mineTxtVipState.text = "VIP会员"
            } else {
                binding.mineLayoutOpenVip.setVisible()
                binding.mineTxtVipTitle.text = "开通VIP会员"
                binding.mineTxtVipSubtitle.text = "解锁全部学习权益"
                binding.mineTxtOpenVip.text = "立即开通"
                binding.mineTxtVipState.text = "普通用户"
            }
        } else {
            // Logged out: placeholder avatar, login prompt, the first-purchase upsell, hidden
            // punch days, and study numbers reloaded from StudyDataStore.
            val imageLoader = binding.mineImgUserIcon.context.imageLoader
            val request = ImageRequest.Builder(binding.mineImgUserIcon.context)
                .data(loading)
                .target(binding.mineImgUserIcon)
                .build()
            imageLoader.enqueue(request)
            binding.mineTxtUserName.text = "请登录"
            binding.mineTxtVipState.text = "普通用户"
            binding.mineLayoutOpenVip.setVisible()
            binding.mineTxtVipTitle.text = "开通VIP会员"
            binding.mineTxtVipSubtitle.text = "解锁全部学习权益"
            binding.mineTxtOpenVip.text = "立即开通"
            binding.mineTxtPunchDays.setGone()
            setStudyData(StudyDataStore.loadStudyData())
        }
    }

    companion object {
        /**
         * Integer division truncates to one unit: 3599 seconds gives 59 minutes, 3600 gives 1
         * hour, and 59 stays 59 seconds.
         */
        private fun formatDuration(seconds: Long): Pair<Long, String> {
            return when {
                seconds >= 3600 -> seconds / 3600 to "小时"
                seconds >= 60   -> seconds / 60 to "分钟"
                else            -> seconds to "秒"
            }
        }
    }
}
