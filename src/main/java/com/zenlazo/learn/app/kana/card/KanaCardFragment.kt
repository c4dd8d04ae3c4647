package com.zenlazo.learn.app.kana.card

import app.listener.MultiCallback
import app.ui.listener.DispatchingListener
import android.os.Bundle
import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import app.ui2.setVisible
import com.chad.library.adapter.base.BaseQuickAdapter
import com.chad.library.adapter.base.viewholder.BaseViewHolder
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToKanaDetail
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.kana.KanaViewModel
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.utils.KanaVoicePlayer
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.FragmentKanaCardBinding

/**
 * The kana cards (kanaCardFragment): the learned kana still to go through as cards (shuffled when the
 * setting says so); next counts the card seen (the tuple's memory card bit), previous and reset go
 * back; a card opens the kana's detail, its voice plays it.
 */
class KanaCardFragment : BaseLoadingFragment<BaseViewModel, FragmentKanaCardBinding>() {

    private val kanaViewModel: KanaViewModel by activityViewModels()

    val voicePlayer by lazy { KanaVoicePlayer }

    val listAdapter = object : BaseQuickAdapter<Kana, BaseViewHolder>(R.layout.item_kana_card) {
        override fun convert(holder: BaseViewHolder, item: Kana) {
            holder.setText(R.id.itemKanaTvKana, "${item.hiragana} ${item.katakana}")
            holder.setText(R.id.itemKanaTvRomaji, item.romaji)
        }
    }

    /** [listAdapter] under the name the dispatchers read. */
    val adapter get() = listAdapter

    var position = 0

    override fun initView(savedInstanceState: Bundle?) {
        lifecycle.addObserver(voicePlayer)
        binding.toolbar.title = "记忆卡片"
        binding.toolbar.setNavigationClick { findNavController().navigateUp() }
        val cards = kanaViewModel.tupleLiveData.value?.memoryCardReviewList.orEmpty()
        listAdapter.setList(if (sp("shared_file_config_all").getBoolean("key_kana_card_disorder", false)) cards.shuffled() else cards)
        binding.cardStackView.layoutManager = LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false)
        binding.cardStackView.adapter = listAdapter
        // The dispatchers' kinds for the cards do these once they are in the build.
        listAdapter.setOnItemClickListener(DispatchingListener(this, 12))
        listAdapter.addChildClickViewIds(R.id.itemKanaTvVoice)
        listAdapter.setOnItemChildClickListener(MultiCallback(this, 14))
        binding.imageSetting.setDebouncedClickListener { KanaCardSettingSheet(requireContext()).show() }
        binding.buttonNext.setDebouncedClickListener { next() }
        binding.buttonPrevious.setDebouncedClickListener { if (position > 0) show(position - 1) }
        binding.buttonReset.setDebouncedClickListener { show(0) }
        show(0)
    }

    private fun next() {
        val kana = listAdapter.data.getOrNull(position) ?: return
        val saved = kanaViewModel.recordReview(kana, MEMORY_CARD_BIT, true)
        show(position + 1)
        // The tuple is read again once the last card is saved.
        if (position == listAdapter.data.size) saved.invokeOnCompletion { kanaViewModel.reloadData() }
    }

    private fun show(index: Int) {
        position = index
        val done = position >= listAdapter.data.size
        if (done) binding.layoutSuccess.setVisible() else binding.layoutSuccess.setGone()
        binding.textReviewNum.text = "${minOf(position + 1, listAdapter.data.size)}/${listAdapter.data.size}"
        if (!done) binding.cardStackView.scrollToPosition(position)
    }

    companion object {
        /** The tuple's review bit of the cards (KanaViewModel's order of the ways). */
        const val MEMORY_CARD_BIT = 1
    }
}
