/*
 * Collects a free-text description of an error in one kanji and sends it through the shared
 * KanjiDetailViewModel. The submit button is made unclickable while the report is in flight.
 * reportLiveData then either closes the dialog with a thank-you toast, or shows the error and
 * makes the button clickable again.
 */
package com.zenlazo.learn.app.kanji.detail

import android.os.Bundle
import app.base.BaseVmFragment
import app.ui2.setDebouncedClickListener
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.common.ext.observeResult
import com.zenlazo.learn.databinding.DialogNoteEditBinding
import app.ui2.getText as textString

/** The error report of a kanji (action_kanji_error_report from the detail, bundle_key_id the kanji). */
class KanjiErrorReportDialog : BaseVmFragment<KanjiDetailViewModel, DialogNoteEditBinding>() {

    private var kanjiId = ""

    override fun createObserver() {
        viewModel.reportLiveData.observe(viewLifecycleOwner) { state ->
            observeResult(state, {
                showFragmentToast("感谢您的反馈，我们会尽快处理")
                dismiss()
            }, {
                showFragmentToast(it.errorMsg)
                // Submit was made unclickable when the request went out, and only a failure hands
                // it back, since a success dismisses the dialog.
                binding.textSubmit.isClickable = true
            })
        }
    }

    override fun initData() {
        kanjiId = arguments?.getString("bundle_key_id") ?: ""
        // Without a kanji id there is nothing to report against, so the dialog closes straight
        // away.
        if (kanjiId.isEmpty()) dismiss()
    }

    override fun initView(savedInstanceState: Bundle?) {
        binding.apply {
            textTitle.text = "汉字报错"
            editNote.hint = "请描述一下汉字错误"
            textCancel.setDebouncedClickListener { dismiss() }
            textSubmit.setDebouncedClickListener {
                val text = editNote.textString()
                if (text.isEmpty()) {
                    showFragmentToast("请简单描述一下汉字错误")
                    return@setDebouncedClickListener
                }
                // Blocks a second submit of the same report until reportLiveData answers.
                textSubmit.isClickable = false
                viewModel.reportKanjiError(kanjiId, text)
            }
        }
    }
}
