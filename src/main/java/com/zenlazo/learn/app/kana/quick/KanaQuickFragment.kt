package com.zenlazo.learn.app.kana.quick

import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import app.ui2.setDebouncedClickListener
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.kana.KanaViewModel
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.utils.KanaVoicePlayer
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.FragmentKanaQuickVoiceBinding

/**
 * Quick listen (kanaQuickFragment): the learned kana still to listen to, one at a time, each played
 * as it shows; "next" counts it listened (the tuple's quick voice bit) and shows the next, after the
 * last the first again where the sheet's loop is on.
 */
class KanaQuickFragment : BaseLoadingFragment<BaseViewModel, FragmentKanaQuickVoiceBinding>() {

    private val kanaViewModel: KanaViewModel by activityViewModels()

    private val player by lazy { KanaVoicePlayer }

    val kanaList = ArrayList<Kana>()

    private var position = 0

    override fun initView(savedInstanceState: Bundle?) {
        lifecycle.addObserver(player)
        binding.toolbar.title = "快速听音"
        binding.toolbar.setNavigationClick { findNavController().navigateUp() }
        kanaList.addAll(kanaViewModel.tupleLiveData.value?.quickVoiceReviewList.orEmpty())
        // The sheet stores the show type; the page shows the kana again in it.
        binding.imageSetting.setDebouncedClickListener { KanaQuickSettingSheet(requireContext()) { show() }.show() }
        binding.imageVoice.setDebouncedClickListener { kanaList.getOrNull(position)?.let { player.playKana(it) } }
        binding.buttonAction.setDebouncedClickListener { next() }
        show()
    }

    private fun next() {
        val kana = kanaList.getOrNull(position) ?: return findNavController().navigateUp().let { }
        val saved = kanaViewModel.recordReview(kana, QUICK_VOICE_BIT, true)
        position++
        // The tuple is read again once the last kana is saved; the sheet's loop starts again from the first.
        if (position == kanaList.size) {
            saved.invokeOnCompletion { kanaViewModel.reloadData() }
            if (sp("shared_file_config_all").getBoolean("key_kana_quick_loop", false)) position = 0
        }
        show()
    }

    private fun show() {
        val kana = kanaList.getOrNull(position)
        if (kana == null) {
            binding.textKana.text = if (kanaList.isEmpty()) "没有需要听音的假名" else "听音完成"
            binding.textRomaji.text = ""
            binding.textReviewNum.text = "${kanaList.size}/${kanaList.size}"
            binding.buttonAction.text = "完成"
            return
        }
        // The sheet's show type: 1 hiragana, 2 katakana, otherwise both.
        binding.textKana.text = when (sp("shared_file_config_all").getInt("key_kana_quick_show_type", 0)) {
            1 -> kana.hiragana
            2 -> kana.katakana
            else -> "${kana.hiragana}  ${kana.katakana}"
        }
        binding.textRomaji.text = kana.romaji
        binding.textReviewNum.text = "${position + 1}/${kanaList.size}"
        binding.buttonAction.text = "下一个"
        player.playKana(kana)
    }

    companion object {
        /** The tuple's review bit of quick listen (KanaViewModel's order of the ways). */
        const val QUICK_VOICE_BIT = 2
    }
}
