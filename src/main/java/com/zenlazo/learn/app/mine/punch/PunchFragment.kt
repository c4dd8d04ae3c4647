/*
 * Check-in screen that reloads word data, fetches punch statistics, marks check-in days on a
 * calendar and offers progress sharing. The chain starts in initListener with reloadData:
 * successful, non-empty word data stores today's counts and calls getPunchInfo; a successful punch
 * result fills the totals and calls loadMonthPunch for the calendar's visible year and month.
 * Month punch entries become calendar scheme marks, and a one-time rating dialog is offered. Share
 * buttons read the punch info cached in the view model, so sharing only works after a successful
 * fetch.
 */
package com.zenlazo.learn.app.mine.punch

import app.listener.MultiCallback
import android.os.Bundle
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import calendar.formatMonth
import calendar.formatSchemeDate
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.share.ShareUtil
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.common.base.appContext
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.common.ext.put as putBoolean
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentPunchBinding
import com.umeng.socialize.bean.SHARE_MEDIA
import theme.getAttrColor as contextColor
import app.ui2.setDebouncedClickListener
import app.ui2.setGone

class PunchFragment : BaseLoadingFragment<PunchInfoViewModel, FragmentPunchBinding>() {

    private val wordViewModel: WordViewModel by activityViewModels()

    private val appName: String

    companion object {
        /**
         * Builds channel-specific share text from the cached punch info. For example, with
         * punchDays 5 and newWordNum 20, WEIXIN_CIRCLE uses the full sentence as the title, SINA
         * appends a handle and uses the long title, QQ and QZONE swap in a shorter sentence but
         * keep appName as the title, and any other channel uses the long title. With no cached
         * info it shows a toast and shares nothing.
         */
        private fun shareProgress(fragment: PunchFragment, channel: SHARE_MEDIA) {
            fragment.viewModel.punchInfo?.let {
                var shareTitle = fragment.appName
                val title = "${fragment.appName}-超好用的学习日语APP"
                var txt =
                    "我在${title}APP上背单词坚持了${it.punchDays}天，今天学习了${it.newWordNum}个单词"
                when (channel) {
                    SHARE_MEDIA.WEIXIN_CIRCLE -> shareTitle = txt
                    SHARE_MEDIA.SINA -> {
                        txt += "@示例学堂"
                        shareTitle = title
                    }
                    SHARE_MEDIA.QQ, SHARE_MEDIA.QZONE -> txt =
                        "我已坚持背单词${it.punchDays}天，今天背了${it.newWordNum}个单词"
                    else -> shareTitle = title
                }
                ShareUtil.shareShort(
                    fragment.requireActivity(),
                    shareTitle, txt, channel
                )
            } ?: kotlin.run {
                fragment.showFragmentToast("数据获取失败，请先下拉刷新数据")
            }
        }
    }

    init {
        // Runs at construction and picks the display name by comparing the app's package name with
        // one fixed package.
        appName = if ("com.zenlazo.word" == appContext().packageName) "示例学堂"
        else "日语学习君"
    }

    override fun createObserver() {
        wordViewModel.tupleLiveData.observe(viewLifecycleOwner) {
            LogUtil.logD("打卡页得到单词刷新数据")
            // Punch info is only requested after word data arrives non-empty, so the counts are
            // set before getPunchInfo runs.
            if (it.isSuccess && !it.isEmpty) {
                viewModel.todayRecitedNum = it.todayRecitedNum
                viewModel.todayReviewedNum = it.todayReviewedNum
                // 获取后台打卡数据
                binding.punchLayoutRefresh.isRefreshing = true
                // The refresh spinner started above stays on until punchInfoResult delivers a
                // result, success or failure.
                viewModel.getPunchInfo()

            } else {
                showFragmentToast("未成功加载数据，打卡失败")
                // Failure or empty data leaves the screen, popping back to mainFragment but
                // keeping mainFragment itself.
                findNavController().popBackStack(R.id.mainFragment, false)
            }
        }

        viewModel.punchListResult.observe(viewLifecycleOwner) {
            LogUtil.logD("PunchFragment 收到消息")
            if (it.isNotEmpty()) {
                // 打卡日期
                val normalColor = contextColor(context!!, 2130968836)
                for (info in it) {
                    // Keyed by the scheme date's string form, so repeated punch times map to one
                    // entry and overwrite it.
                    viewModel.schemeDateMap[formatSchemeDate(normalColor, info.punchTime).toString()] =
                            formatSchemeDate(normalColor, info.punchTime)
                }
                binding.punchViewCalendar.setSchemeDate(viewModel.schemeDateMap)
            }

            val key = "key_app_rate"
            // Runs on every month-list emission, even an empty one; the flag is written before the
            // dialog is built, so the prompt appears at most once even if the list emits again.
            val isRate = sp("shared_file_config_all").getBoolean(key, false)
            if (!isRate) {
                context?.let { sureContext ->

                    sp("shared_file_config_all").putBoolean(key, true)

                    val builder = MaterialAlertDialogBuilder(sureContext)
                    builder.setTitle("今日学习计划已完成")
                    builder.setCancelable(false)
                    builder.setMessage("${appName}APP好用吗？如果好用，给个五星好评，可以鼓励我们做得更好哦。")
                    builder.setPositiveButton("五星鼓励", AppRateClickListener(this@PunchFragment))
                    builder.setNegativeButton("不再提示", NoMoreTipClickListener())
                    builder.show()
                }
            }
        }

        // The spinner is cleared first so it stops on both success and error.
        viewModel.punchInfoResult.observe(viewLifecycleOwner) { resultState ->
            binding.punchLayoutRefresh.isRefreshing = false
            handleResult(resultState, onSuccess = {
                viewModel.punchInfo = it
                // 累计打卡天数
                val punchDays = it.punchDays
                // 累计打卡时长
                val punchDuration = it.punchDuration
                binding.punchTxtPunchDays.text = punchDays.toString()
                binding.punchTxtPunchDuration.text = punchDuration.toString()
                
                viewModel.loadMonthPunch(
                    binding.punchViewCalendar.curYear,
                    binding.punchViewCalendar.curMonth
                )
            }, onError = {
                showFragmentToast(it.errorMsg)
            })
        }
    }

    override fun initView(savedInstanceState: Bundle?) {
        // Tied to this fragment's lifecycle; back presses go to mainFragment the same way the
        // toolbar button does.
        requireActivity().onBackPressedDispatcher.addCallback(
            this, object : OnBackPressedCallback(true) {

                override fun handleOnBackPressed() {
                    this@PunchFragment.findNavController().popBackStack(R.id.mainFragment, false)
                }
            })

        binding.run {
            // toolbar
            punchLayoutToolbar.setNavigationClick {
                this@PunchFragment.findNavController().popBackStack(R.id.mainFragment, false)
            }

            // 当前年和月
            val curYear = punchViewCalendar.curYear
            val curMonth = punchViewCalendar.curMonth
            // Label shows the formatted month followed by the year, taken from the calendar's
            // current position.
            punchTxtMonth.text = "${formatMonth(curMonth)} $curYear"

            // 刷新
            punchLayoutRefresh.setOnRefreshListener(MultiCallback(this@PunchFragment, 0))

            punchTxtImgFriendShare.setDebouncedClickListener {
                PunchFragment.shareProgress(this@PunchFragment, SHARE_MEDIA.WEIXIN_CIRCLE)
            }
            punchTxtImgWxShare.setDebouncedClickListener {
                PunchFragment.shareProgress(this@PunchFragment, SHARE_MEDIA.WEIXIN)
            }
            punchTxtImgSinaShare.setDebouncedClickListener {
                PunchFragment.shareProgress(this@PunchFragment, SHARE_MEDIA.SINA)
            }
            punchTxtImgQqShare.setDebouncedClickListener {
                PunchFragment.shareProgress(this@PunchFragment, SHARE_MEDIA.QQ)
            }
            punchTxtImgQzoneShare.setDebouncedClickListener {
                PunchFragment.shareProgress(this@PunchFragment, SHARE_MEDIA.QZONE)
            }
            // 该包名下隐藏QQ和QQ空间分享
            if ("com.zenlazo.word" == appContext().packageName) {
                punchTxtImgQqShare.setGone()
                punchTxtImgQzoneShare.setGone()
            }
        }
    }

    override fun initListener() {
        // Starting point of the load chain; the observers registered in createObserver handle
        // everything after this.
        wordViewModel.reloadData()
    }

}
