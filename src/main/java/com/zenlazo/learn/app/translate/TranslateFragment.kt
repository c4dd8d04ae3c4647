/*
 * Translates text between Japanese and Chinese through TranslateViewModel, which holds the from
 * and to codes, the history and the LiveData this fragment observes. A result arrives through
 * translateData and is shown by showTranslate. showTranslate also adopts the result's direction,
 * so opening an old translation sets the languages to match. The handwriting pad comes from
 * HwrLayoutUtils, playback reaches the VoicePlayer through clip, and errors show as toasts.
 */
package com.zenlazo.learn.app.translate

import android.content.Intent
import android.view.View
import androidx.navigation.fragment.NavHostFragment
import androidx.recyclerview.widget.LinearLayoutManager
import app.base.BaseLoadingFragment
import clipboard.ClipboardHelper
import com.zenlazo.learn.app.common.ext.MixedListenerBridge
import com.zenlazo.learn.app.common.ext.navToDictWordDetailSheet
import com.zenlazo.learn.app.common.ext.runIfMember
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.common.weight.custom.SegmentKanaView
import com.zenlazo.learn.app.dict.collect.add.MultiEventListener
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.common.voice.VoicePlayer
import com.zenlazo.learn.app.dict.search.HwrLayoutUtils
import com.zenlazo.learn.databinding.FragmentTranslateBinding

/**
 * Translation: a text in one language and its translation in the other (Japanese and Chinese,
 * switched by the language button); the Japanese side shows its words with their kana, and a word
 * opens its dictionary entry. Both sides can be copied and shared; past translations are listed
 * below and open again, or are cleared.
 */
class TranslateFragment : BaseLoadingFragment<TranslateViewModel, FragmentTranslateBinding>() {

    val listAdapter = TranslateHistoryAdapter()

    private val voicePlayer by lazy { VoicePlayer() }

    override fun initView() {
        val b = binding
        b.buttonBack.setOnClickListener { NavHostFragment.findNavController(this).popBackStack() }
        // The labels follow the view model's direction, so they are set before any result and
        // after each switch.
        showLanguages()
        b.imageLanguageSwitch.setOnClickListener {
            mViewModel.switchLanguage()
            showLanguages()
        }
        b.textSrcTranslate.setOnClickListener {
            val text = b.editSrc.text.toString().trim()
            if (text.isEmpty()) showFragmentToast("请输入要翻译的内容") else mViewModel.translate(text)
        }
        b.textSrcClear.setOnClickListener { b.editSrc.setText("") }
        // Unlike clear, close also hides the result card.
        b.textSrcClose.setOnClickListener {
            b.editSrc.setText("")
            b.cardDst.visibility = View.GONE
        }
        b.textSrcCopy.setOnClickListener { copy(b.textSrcContent.text) }
        b.textDstCopy.setOnClickListener { copy(b.textDstContent.text) }
        b.textSrcShare.setOnClickListener { share(b.textSrcContent.text) }
        b.textDstShare.setOnClickListener { share(b.textDstContent.text) }
        // Speaks the typed text rather than the last translated source, so an edited box is read
        // as it stands now.
        b.textSrcPlay.setOnClickListener {
            val text = b.editSrc.text.toString().trim()
            if (text.isEmpty()) showFragmentToast("请输入要翻译的内容") else mViewModel.speak(text)
        }
        // Speaks the translation as shown, which is empty before any result.
        b.textDstPlay.setOnClickListener { mViewModel.speak(b.textDstContent.text.toString()) }
        lifecycle.addObserver(voicePlayer)
        // The pad opens at its own height where no keyboard height has been seen yet.
        if (HwrLayoutUtils.defaultHeight == 0) HwrLayoutUtils.defaultHeight = b.hwrView.layoutParams.height
        HwrLayoutUtils.init(b.buttonHwr, b.hwrView, b.layoutAction, b.editSrc)
        // One listener serves both kana views, since either side may hold the Japanese.
        val wordListener = MultiEventListener(this, 22)
        b.exampleKanaSrcContent.segmentClickListener = wordListener
        b.exampleKanaDstContent.segmentClickListener = wordListener
        b.recycler.layoutManager = LinearLayoutManager(context)
        b.recycler.adapter = listAdapter
        listAdapter.setOnItemClickListener(MixedListenerBridge(this, b))
        b.imageHistoryClear.setOnClickListener {
            mViewModel.clearHistory()
            showHistory()
        }
        b.cardDst.visibility = View.GONE
        showHistory()
    }

    override fun createObserver() {
        mViewModel.translateData.observe(viewLifecycleOwner) {
            showTranslate(it)
            // The history list is redrawn after each result because history is read directly, not
            // observed.
            showHistory()
        }
        mViewModel.error.observe(viewLifecycleOwner) {
            showFragmentToast(it.errorMsg)
            // Speech is for members: a refusal leads to membership.
            if (it.errCode == 8122) NavHostFragment.findNavController(this).runIfMember {}
        }
        mViewModel.clip.observe(viewLifecycleOwner) { voicePlayer.play(it) }
    }

    /** Shows a translation: its text, its translation, the Japanese side in words with kana, and its languages. */
    fun showTranslate(translate: Translate) {
        val b = binding
        // The view model takes the result's codes, so the labels and the next switch start from
        // the direction of the text shown.
        mViewModel.from = translate.from
        mViewModel.to = translate.to
        showLanguages()
        b.editSrc.setText(translate.src.content)
        b.textSrcContent.text = translate.src.content
        b.textDstContent.text = translate.dst.content
        // from decides which side is Japanese. "jp" puts it on the source side; any other code
        // puts it on the translation side, so zh to jp fills the lower kana view.
        val japanese = if (translate.from == "jp") translate.src else translate.dst
        val kanaView = if (translate.from == "jp") b.exampleKanaSrcContent else b.exampleKanaDstContent
        // Both views are emptied first so that words from a translation in the other direction do
        // not remain.
        b.exampleKanaSrcContent.removeAllViews()
        b.exampleKanaDstContent.removeAllViews()
        kanaView.setSegments(japanese.ssent, japanese.skana, japanese.sdict)
        b.cardDst.visibility = View.VISIBLE
    }

    private fun showLanguages() {
        // A code missing from LANGUAGES gives null, which a TextView shows as empty text.
        binding.textLanguageSrc.text = LANGUAGES[mViewModel.from]
        binding.textLanguageDst.text = LANGUAGES[mViewModel.to]
        binding.textDstTitle.text = LANGUAGES[mViewModel.to]
    }

    private fun showHistory() {
        // Passes a copy, so the adapter never shares the view model's list.
        listAdapter.setList(ArrayList(mViewModel.history))
        binding.layoutHistoryTitle.visibility = if (mViewModel.history.isEmpty()) View.GONE else View.VISIBLE
    }

    private fun copy(text: CharSequence) {
        ClipboardHelper.copy(text)
        showFragmentToast("已复制到剪切板")
    }

    private fun share(text: CharSequence) {
        val intent = Intent(Intent.ACTION_SEND).putExtra(Intent.EXTRA_TEXT, text.toString()).setType("text/plain")
        requireActivity().startActivity(Intent.createChooser(intent, "选择分享方式"))
    }

    companion object {
        val LANGUAGES = mapOf("jp" to "日语", "zh" to "中文")
    }
}
