/*
 * The kana home screen. It draws the study progress from the activity-scoped KanaViewModel and
 * opens the plan editor, recite, the chart, cards, quick listen, a mixed test and eighteen review
 * ways. createObserver redraws on every tupleLiveData value and reloads when the app-wide review
 * scope changes, and initListener asks for the first load. The recite buttons and the review rows
 * check the latest tuple before navigating, and show a toast instead when there is nothing to do.
 */
package com.zenlazo.learn.app.kana

import android.os.Bundle
import android.widget.TextView
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import app.ui2.setVisible
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.navToKanaCard
import com.zenlazo.learn.app.common.ext.navToKanaChart
import com.zenlazo.learn.app.common.ext.navToKanaList
import com.zenlazo.learn.app.common.ext.navToKanaPlanEdit
import com.zenlazo.learn.app.common.ext.navToKanaQuick
import com.zenlazo.learn.app.common.ext.navToKanaRecite
import com.zenlazo.learn.app.common.ext.navToKanaReview
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.app.kana.review.strategy.data.KanaSide
import com.zenlazo.learn.app.kana.review.strategy.enter.IKanaEnterStrategy
import com.zenlazo.learn.app.kana.review.strategy.enter.HiraHwrKataEnterStrategy
import com.zenlazo.learn.app.kana.review.strategy.enter.KanaChoiceEnterStrategy
import com.zenlazo.learn.app.kana.review.strategy.enter.KataHwrHiraEnterStrategy
import com.zenlazo.learn.app.kana.review.strategy.enter.MultiTestEnterStrategy
import com.zenlazo.learn.app.kana.review.strategy.enter.RomaHwrHiraEnterStrategy
import com.zenlazo.learn.app.kana.review.strategy.enter.RomaHwrKataEnterStrategy
import com.zenlazo.learn.app.kana.review.strategy.enter.VoiceHwrHiraEnterStrategy
import com.zenlazo.learn.app.kana.review.strategy.enter.VoiceHwrKataEnterStrategy
import com.zenlazo.learn.app.kana.setting.KanaSettingSheet
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentKanaBinding

/**
 * The kana home (kanaStudyHomeFragment): today's plan and its recite, the chart, cards, quick listen
 * and test, and the review ways with the kana each has still to review.
 */
class KanaFragment : BaseLoadingFragment<BaseViewModel, FragmentKanaBinding>() {

    /**
     * Scoped to the activity rather than to this fragment, so its tuple is kept when this
     * fragment's view is rebuilt.
     */
    private val kanaViewModel: KanaViewModel by activityViewModels()

    /** The review ways of the home, by the count each shows (the views of the binding of now). */
    private val reviewWays
        get() = binding.run {
            // Built anew on each access from the binding current at that moment. Each entry pairs
            // a row's count view with a strategy; the choice ways are given two KanaSide values.
            listOf(
                textHiraChoiceKataNum to KanaChoiceEnterStrategy(KanaSide.HIRA, KanaSide.KATA),
                textHiraChoiceRomajiNum to KanaChoiceEnterStrategy(KanaSide.HIRA, KanaSide.ROMAJI),
                textKataChoiceHiraNum to KanaChoiceEnterStrategy(KanaSide.KATA, KanaSide.HIRA),
                textKataChoiceRomajiNum to KanaChoiceEnterStrategy(KanaSide.KATA, KanaSide.ROMAJI),
                textRomajiChoiceHiraNum to KanaChoiceEnterStrategy(KanaSide.ROMAJI, KanaSide.HIRA),
                textRomajiChoiceKataNum to KanaChoiceEnterStrategy(KanaSide.ROMAJI, KanaSide.KATA),
                textVoiceChoiceHiraNum to KanaChoiceEnterStrategy(KanaSide.VOICE, KanaSide.HIRA),
                textVoiceChoiceKataNum to KanaChoiceEnterStrategy(KanaSide.VOICE, KanaSide.KATA),
                textVoiceChoiceRomajiNum to KanaChoiceEnterStrategy(KanaSide.VOICE, KanaSide.ROMAJI),
                textHiraChoiceVoiceNum to KanaChoiceEnterStrategy(KanaSide.HIRA, KanaSide.VOICE),
                textKataChoiceVoiceNum to KanaChoiceEnterStrategy(KanaSide.KATA, KanaSide.VOICE),
                textRomajiChoiceVoiceNum to KanaChoiceEnterStrategy(KanaSide.ROMAJI, KanaSide.VOICE),
                textVoiceHwrHiraNum to VoiceHwrHiraEnterStrategy(),
                textVoiceHwrKataNum to VoiceHwrKataEnterStrategy(),
                textHiraHwrKataNum to HiraHwrKataEnterStrategy(),
                textKataHwrHiraNum to KataHwrHiraEnterStrategy(),
                textRomajiHwrHiraNum to RomaHwrHiraEnterStrategy(),
                textRomajiHwrKataNum to RomaHwrKataEnterStrategy()
            )
        }

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.title = "五十音"
        binding.toolbar.setNavigationClick { findNavController().navigateUp() }
        binding.imageSetting.setDebouncedClickListener { KanaSettingSheet(requireContext()).show() }
        binding.buttonPlanEdit.setDebouncedClickListener { navToKanaPlanEdit() }
        binding.buttonRecite.setDebouncedClickListener { startRecite() }
        binding.buttonReciteContinue.setDebouncedClickListener { startRecite() }
        binding.textNum.setDebouncedClickListener { navToKanaList() }
        binding.layoutChart.setDebouncedClickListener { navToKanaChart() }
        binding.layoutCard.setDebouncedClickListener { navToKanaCard() }
        binding.layoutQuick.setDebouncedClickListener { navToKanaQuick() }
        // The mixed test goes through review like the rows, so it opens only when its strategy
        // finds kana to review.
        binding.layoutTest.setDebouncedClickListener { review(MultiTestEnterStrategy()) }
        // A count (a button) passes the touch to its row.
        reviewWays.forEach { (count, way) ->
            count.isClickable = false
            (count.parent as android.view.View).setDebouncedClickListener { review(way) }
        }
    }

    override fun createObserver() {
        // Each new tuple redraws the whole home, all eighteen review counts included.
        kanaViewModel.tupleLiveData.observe(viewLifecycleOwner) { showTuple(it) }
        // The sheet's 复习范围 changed: the review ways count again.
        appViewModel.reviewScopeData.observe(viewLifecycleOwner) { kanaViewModel.reloadData() }
    }

    override fun initListener() {
        // Asks for the tuple that the tupleLiveData observer then draws.
        kanaViewModel.reloadData()
    }

    private fun startRecite() {
        // A null tuple, before any load, counts as finished just like an empty recite list, so the
        // toast shows instead of recite.
        if (kanaViewModel.tupleLiveData.value?.todayReciteList.isNullOrEmpty()) {
            showFragmentToast("今日计划已完成")
        } else {
            navToKanaRecite()
        }
    }

    /** Opens a review way when it has kana still to review. */
    private fun review(way: IKanaEnterStrategy) {
        // Only the second part of the strategy's pair decides; a null tuple is passed to the
        // strategy as it is.
        if (way.getKanaList(kanaViewModel.tupleLiveData.value).second.isEmpty()) {
            showFragmentToast("没有可以复习的假名")
        } else {
            navToKanaReview(way)
        }
    }

    private fun showTuple(tuple: KanaTuple) = binding.run {
        // The daily number comes from KanaPlan.dailyNum, not from the tuple.
        textPlan.text = "每日学习${KanaPlan.dailyNum}个"
        // Recited over all kana: 12 recited out of 50 shows 12/50, and the bar sits at 12 of a
        // maximum of 50.
        textNum.text = "${tuple.totalRecitedNum}/${tuple.allKanaList.size}"
        progressBar.max = tuple.allKanaList.size
        progressBar.progress = tuple.totalRecitedNum
        textTodayStudyNum.text = "${tuple.todayRecitedNum}"
        textReciteNum.text = "待学习 ${tuple.todayReciteList.size}"
        textReviewNum.text = "待复习 ${tuple.todayReviewList.size}"
        // Done means nothing is left to recite today; it shows the success image and tip and hides
        // the recite button.
        val done = tuple.todayReciteList.isEmpty()
        listOf<android.view.View>(imageTodayPlanSuccess, textTodayPlanSuccessTips).forEach { if (done) it.setVisible() else it.setGone() }
        if (done) buttonRecite.setGone() else buttonRecite.setVisible()
        // Continue once some of today's kana are recited.
        if (!done && tuple.todayRecitedNum > 0) buttonReciteContinue.setVisible() else buttonReciteContinue.setGone()
        // Each row's count view is cast to TextView and shows the size of the same list review
        // checks for that way.
        reviewWays.forEach { (count, way) -> (count as TextView).text = "${way.getKanaList(tuple).second.size}" }
    }
}
