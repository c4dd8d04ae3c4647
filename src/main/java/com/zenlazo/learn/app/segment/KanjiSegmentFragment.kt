/*
 * Segments Japanese text, typed or picked from history, through KanjiSegmentViewModel. Each result
 * reaches segmentData, whose observer redraws the result card and the history. showSegment renders
 * from the stored settings, and SegmentSettingSheet calls it after storing a new mark type, so the
 * change applies at once. Speech reaches the VoicePlayer, which is tied to this lifecycle, through
 * clip.
 */
package com.zenlazo.learn.app.segment

import app.ui.listener.DispatchingListener
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.navigation.fragment.findNavController
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import clipboard.ClipboardHelper
import com.afollestad.materialdialogs.utils.AppHelpers
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToDictWordDetailSheet
import com.zenlazo.learn.app.common.ext.runIfMember
import com.zenlazo.learn.app.common.ext.setupToolbar
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.custom.SegmentKanaView
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.explore.TitleAdapter
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.FragmentKanjiSegmentBinding

/**
 * Segmenting: a Japanese sentence split into its words, each shown with its reading in the kana
 * the setting sheet chose (hiragana, katakana or romaji); a word opens its dictionary entry, the
 * word list shows each word's details. The result can be copied and shared; past sentences are
 * listed below and split again, or are cleared.
 */
class KanjiSegmentFragment : BaseLoadingFragment<KanjiSegmentViewModel, FragmentKanjiSegmentBinding>() {

    val historyAdapter = TitleAdapter<String> { it }

    private val voicePlayer by lazy { VoicePlayer() }

    override fun initView() {
        val b = binding
        b.toolbar.setupToolbar("汉字注音") { NavHostFragment.findNavController(this).popBackStack() }
        b.textSrcTranslate.setOnClickListener {
            // The text is trimmed, so input of only spaces counts as empty and is not sent.
            val text = b.editSrc.text.toString().trim()
            if (text.isEmpty()) showFragmentToast("请输入要注音的日语") else mViewModel.segment(text)
        }
        b.textSrcClear.setOnClickListener { b.editSrc.setText("") }
        b.textDstCopy.setOnClickListener {
            ClipboardHelper.copy(b.textDstContent.text)
            showFragmentToast("已复制到剪切板")
        }
        b.textDstShare.setOnClickListener {
            val intent = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, b.textDstContent.text.toString()).setType("text/plain")
            requireActivity().startActivity(Intent.createChooser(intent, "选择分享方式"))
        }
        b.textDstPlay.setOnClickListener {
            // Speaks the surfaces joined with no separator, which is the sentence as segmented;
            // nothing happens before the first result.
            mViewModel.segmentData.value?.let { s -> mViewModel.speak(s.tokens.joinToString("") { it.surface }) }
        }
        lifecycle.addObserver(voicePlayer)
        b.exampleKanaDstContent.wordClickListener = DispatchingListener(this, 4)
        b.buttonWordList.setOnClickListener {
            val segment = mViewModel.segmentData.value ?: return@setOnClickListener
            // The whole segment is passed as a Serializable under bundle_key_segment, which
            // KanjiSegmentListFragment reads back.
            AppHelpers.navigate(findNavController(), R.id.kanjiSegmentListFragment, Bundle().apply { putSerializable("bundle_key_segment", segment) })
        }
        b.imageSetting.setOnClickListener { SegmentSettingSheet(this).show() }
        b.recycler.layoutManager = LinearLayoutManager(context)
        b.recycler.adapter = historyAdapter
        // Picking a history entry puts it back in the edit box and segments it again. On success
        // this moves the entry to the front.
        historyAdapter.setOnItemClickListener { _, _, position ->
            b.editSrc.setText(historyAdapter.data[position])
            mViewModel.segment(historyAdapter.data[position])
        }
        b.imageHistoryClear.setOnClickListener {
            // history is a plain list, not LiveData, so the list is redrawn by hand after
            // clearing.
            mViewModel.clearHistory()
            showHistory()
        }
        b.cardDst.visibility = View.GONE
        showHistory()
    }

    override fun createObserver() {
        mViewModel.segmentData.observe(viewLifecycleOwner) {
            showSegment()
            showHistory()
        }
        mViewModel.error.observe(viewLifecycleOwner) {
            showFragmentToast(it.errorMsg)
            // Segmenting is for members: a refusal leads to membership.
            if (it.errCode == 8122) AppHelpers.findNavController(this).runIfMember {}
        }
        mViewModel.clip.observe(viewLifecycleOwner) { voicePlayer.play(it) }
    }

    /** Shows the segmented sentence, each word with kanji marked with its reading (unless turned off) in the chosen kana. */
    fun showSegment() {
        val segment = mViewModel.segmentData.value ?: return
        // Read on every call, not cached.
        val markType = sp().getInt(KEY_MARK_TYPE, 0)
        val showKanji = sp().getBoolean(KEY_SHOW_KANJI, true)
        val readings = segment.tokens.map {
            when {
                // A token keeps its surface unchanged when it is punctuation, is outside the
                // dictionary, has the kanji switch off, or contains no character in the '一'..'鿿'
                // range.
                it.mark || it.ood || !showKanji || it.surface.none { c -> c in '一'..'鿿' } -> it.surface
                // Type 1 is the sheet's katakana choice. Each hiragana in 'ぁ'..'ゖ' shifts up by
                // 0x60 to its katakana, e.g. 'か' U+304B becomes 'カ' U+30AB; other characters stay
                // as they are.
                markType == 1 -> it.reading.map { c -> if (c in 'ぁ'..'ゖ') c + 0x60 else c }.joinToString("")
                markType == 2 -> it.romaji
                else -> it.reading
            }
        }
        // All three strings are split on '|' in step, so part i of each belongs to token i.
        binding.exampleKanaDstContent.setSegments(
            segment.tokens.joinToString("|") { it.surface },
            readings.joinToString("|"),
            segment.tokens.joinToString("|") { it.normal }
        )
        // A token whose reading equals its surface is written once; others get the reading in
        // parentheses. For example, 私 with reading わたし followed by は gives 私(わたし)は.
        binding.textDstContent.text = segment.tokens.zip(readings).joinToString("") { (t, r) -> if (r == t.surface) r else "${t.surface}($r)" }
        binding.cardDst.visibility = View.VISIBLE
    }

    private fun showHistory() {
        // Passes a copy, so the adapter never holds the view model's own list.
        historyAdapter.setList(ArrayList(mViewModel.history))
        binding.layoutHistoryTitle.visibility = if (mViewModel.history.isEmpty()) View.GONE else View.VISIBLE
    }

    companion object {
        const val KEY_MARK_TYPE = "key_segment_kanji_mark_type"
        const val KEY_SHOW_KANJI = "key_segment_show_kanji"
    }
}
