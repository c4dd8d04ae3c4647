/*
 * Lets the user pick how many new kana to learn each day and previews the effect before storing
 * it. The chosen count lives in daily, which starts from the stored KanaPlan.dailyNum. The wheel
 * changes it, reset puts the stored count back, and only confirm writes it to KanaPlan. The
 * figures are drawn by show from the tuple; initListener reloads the tuple and the observer
 * redraws when it arrives.
 */
package com.zenlazo.learn.app.kana.plan

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import app.ui2.setDebouncedClickListener
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.kana.KanaPlan
import com.zenlazo.learn.app.kana.KanaViewModel
import com.zenlazo.learn.app.kana.common.KanaTuple
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.databinding.FragmentKanaPlanEditBinding

/**
 * The kana plan edit (kanaPlanEditFragment): the kana learned of all, and the daily count chosen on
 * the wheel with the days it leaves; confirm keeps it, reset goes back to the kept one.
 */
class KanaPlanEditFragment : BaseLoadingFragment<BaseViewModel, FragmentKanaPlanEditBinding>() {

    private val kanaViewModel: KanaViewModel by activityViewModels()

    /** The daily counts the wheel offers. */
    private val options = (1..20).toList()

    /**
     * Read once when the fragment is created; changes stay here until confirm.
     */
    private var daily = KanaPlan.dailyNum

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.title = "修改计划"
        binding.toolbar.setNavigationClick { findNavController().navigateUp() }
        binding.textName.text = "五十音"
        binding.textWordNumTitle.text = "已学/总数"
        binding.textDailyTitle.text = "每日学习"
        binding.textEndDayTitle.text = "预计完成"
        binding.buttonReset.text = "重置"
        binding.buttonConfirm.text = "确定"
        binding.wheelPlan.setOnItemSelectListener { index ->
            daily = options[index]
            // Before the tuple has arrived nothing is redrawn; the observer draws the new count
            // when it does.
            kanaViewModel.tupleLiveData.value?.let { show(it) }
        }
        binding.buttonReset.setDebouncedClickListener {
            daily = KanaPlan.dailyNum
            showDaily()
            kanaViewModel.tupleLiveData.value?.let { show(it) }
        }
        binding.buttonConfirm.setDebouncedClickListener {
            KanaPlan.dailyNum = daily
            showFragmentToast("计划已修改")
            findNavController().navigateUp()
        }
        showDaily()
    }

    override fun createObserver() {
        kanaViewModel.tupleLiveData.observe(viewLifecycleOwner) { show(it) }
    }

    override fun initListener() {
        kanaViewModel.reloadData()
    }

    private fun showDaily() {
        // A stored count outside 1..20 makes indexOf return -1, so the wheel falls back to its
        // first option.
        binding.wheelPlan.setItems(options.map { "$it" }, options.indexOf(daily).coerceAtLeast(0))
    }

    private fun show(tuple: KanaTuple) = binding.run {
        textWordNum.text = "${tuple.totalRecitedNum}/${tuple.allKanaList.size}"
        progressBar.max = tuple.allKanaList.size
        progressBar.progress = tuple.totalRecitedNum
        textDaily.text = "${daily}个"
        // Days left round up: 46 kana not learned at 5 a day gives (46 + 4) / 5 = 10 days, and
        // none left gives 0.
        textEndDay.text = "${(tuple.notLearnList.size + daily - 1) / daily}天"
    }
}
