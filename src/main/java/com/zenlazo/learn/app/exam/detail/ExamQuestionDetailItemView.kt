/*
 * Builds and updates the card for one exam question item from an inflated binding holding the
 * title, image, option rows, show-answer button and analysis area. render fills everything from an
 * ExamQuestionItem and inflates one option row per option into optionBindings.
 * updateSelectedOption and showRightAnswer index those rows by the selected option and the parsed
 * right answer. showRightAnswer marks the item as revealed, locks the options, marks right and
 * wrong rows and fills the answer text, telling the listener only when a click started it.
 */
package com.zenlazo.learn.app.exam.detail

import android.annotation.SuppressLint
import android.content.Context
import android.view.LayoutInflater
import android.widget.LinearLayout
import androidx.core.view.isVisible
import coil.load
import coil.size.Scale
import com.zenlazo.learn.R
import com.zenlazo.learn.app.exam.common.ExamPaperMode
import com.zenlazo.learn.app.exam.common.ExamQuestionItem
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.databinding.ItemExamQuestionDetailQuestionItemBinding
import com.zenlazo.learn.databinding.ItemExamQuestionOptionBinding
import html.setHtml
import label.toOptionLabel
import url.toImageUrl
import app.ui2.setGone as gone
import app.ui2.setInvisible as invisible
import app.ui2.setDebouncedClickListener
import app.ui2.setVisible as visible

/**
 * 视图
 */
class ExamQuestionDetailItemView(context: Context) {

    /**
     * Told through onAnswerShown only after a click-triggered reveal; when null, nobody is told.
     */
    var listener: AnswerListener? = null

    /**
     * Option row bindings in option order, so row i belongs to option i; this is how the selected
     * index and the right-answer index find their rows.
     */
    val optionBindings = ArrayList<ItemExamQuestionOptionBinding>()

    val binding = ItemExamQuestionDetailQuestionItemBinding.inflate(LayoutInflater.from(context), null, false)

    val rootView: LinearLayout = binding.root

    @SuppressLint("SetTextI18n")
    fun render(questionItem: ExamQuestionItem) {
        // Invisible rather than gone keeps the badge's space, and the later show-answer hiding
        // checks this visibility to choose gone or invisible.
        if (questionItem.errorTimes > 0) {
            binding.textErrorTimes.visible()
            binding.textErrorTimes.text = "错${questionItem.errorTimes}次"
        } else {
            binding.textErrorTimes.invisible()
        }
        // For HTML titles the number goes inside the paragraph instead of its own view; replace
        // hits every "<p>", so "<p>A</p>" with originNo 3 becomes "<p>3. A</p>".
        if (questionItem.title.contains("<p>")) {
            binding.textOriginNo.gone()
            val html =
                if (questionItem.showOriginNo) questionItem.title.replace(
                    "<p>",
                    "<p>${questionItem.originNo}. "
                ) else questionItem.title
            binding.textTitle.setHtml(html, 2)
        } else {
            binding.textOriginNo.visible()
            binding.textOriginNo.text = "${questionItem.originNo}."
            binding.textTitle.setHtml(questionItem.title, 2)
        }

        if (questionItem.image.isEmpty()) {
            binding.imageQuestion.gone()
        } else {
            binding.imageQuestion.visible()
            binding.imageQuestion.load(questionItem.image.toImageUrl()) {
                scale(Scale.FILL)
            }
        }

        // Attached even when the image is hidden; a tap posts the converted image URL to the
        // shared show-image event.
        binding.imageQuestion.setDebouncedClickListener {
            appViewModel.showImageEvent.setValue(questionItem.image.toImageUrl())
        }

        // 选项
        if (questionItem.options?.isNotEmpty() == true) {
            for (optionIndex in questionItem.options.indices) {
                val option = questionItem.options[optionIndex]
                val optionBinding = ItemExamQuestionOptionBinding.inflate(
                    LayoutInflater.from(binding.layoutQuestionOption.context),
                    binding.layoutQuestionOption,
                    false
                )
                // The label shown next to each row comes from the option index and the item's
                // level.
                optionBinding.textNo.text = optionIndex.toOptionLabel(questionItem.level)
                optionBinding.buttonOption.setHtml(option, 4)
                optionBinding.buttonOption.setOnClickListener(
                    ExamQuestionOptionClickListener(this, questionItem, optionIndex)
                )
                binding.layoutQuestionOption.addView(optionBinding.root)
                optionBindings.add(optionBinding)
            }
        }

        binding.textAnalysisTag.paint.isFakeBoldText = true

        // Reveals only once: showRightAnswer sets showRightAnswer, so later taps do nothing, and
        // the true flag makes it tell the listener.
        binding.buttonShowAnswer.setDebouncedClickListener {
            if (!questionItem.showRightAnswer) {
                showRightAnswer(questionItem, true)
            }
        }

        // In ANSWER mode the button is hidden, fully gone when the error badge shows and only
        // invisible otherwise.
        if (questionItem.mode == ExamPaperMode.ANSWER) {
            if (binding.textErrorTimes.isVisible) {
                binding.buttonShowAnswer.gone()
            } else {
                binding.buttonShowAnswer.invisible()
            }
        }

        // An already chosen option outside EXAM mode gets its show-answer button refreshed
        // straight away.
        if (questionItem.currentSelectedOption >= 0 && questionItem.mode != ExamPaperMode.EXAM) {
            updateShowAnswerButton(questionItem)
        }

        updateSelectedOption(questionItem)

        // Restores an earlier reveal without telling the listener.
        if (questionItem.showRightAnswer) {
            showRightAnswer(questionItem, false)
        }
    }

    /**
     * Exits if the answer is already revealed or the button already shows, so its text and
     * visibility are set only once; the button appears only when answer is non-empty.
     */
    fun updateShowAnswerButton(item: ExamQuestionItem) {
        if (item.showRightAnswer) {
            return
        }
        if (binding.buttonShowAnswer.isVisible) {
            return
        }
        if (item.analysisOk) {
            binding.buttonShowAnswer.text = "答案解析"
        } else {
            binding.buttonShowAnswer.text = "答案"
        }
        if (!item.answer.isNullOrEmpty()) {
            binding.buttonShowAnswer.visible()
        } else {
            if (binding.textErrorTimes.isVisible) {
                binding.buttonShowAnswer.gone()
            } else {
                binding.buttonShowAnswer.invisible()
            }
        }
    }

    fun updateSelectedOption(item: ExamQuestionItem) {
        // A selection outside the rows, such as -1, leaves every row's selected state as it was.
        if (item.currentSelectedOption >= 0 && item.currentSelectedOption < optionBindings.size) {
            optionBindings.forEachIndexed { index, optionBinding ->
                optionBinding.buttonOption.isSelected = index == item.currentSelectedOption
            }
        }
    }

    fun showRightAnswer(item: ExamQuestionItem, triggerByClick: Boolean) {
        // Set first so the show-answer button's click handler ignores further taps.
        item.showRightAnswer = true

        optionBindings.forEach {
            it.buttonOption.isClickable = false
        }

        // 对错
        if (item.currentSelectedOption >= 0
            && item.currentSelectedOption < optionBindings.size
        ) {
            // rightAnswer holds an option index as text; a non-integer gives null and no row is
            // marked. With rightAnswer "2" and option 0 selected, row 0 gets the wrong icon and
            // background and row 2 the right icon and is disabled; with option 2 selected, row 2
            // gets the right icon and is deselected and disabled.
            val rightIndex = try {
                item.rightAnswer.toInt()
            } catch (ex: Exception) {
                null
            }
            if (rightIndex != null && rightIndex >= 0 && rightIndex < optionBindings.size) {
                val optionBinding = optionBindings[item.currentSelectedOption]
                val imageOption = optionBinding.imageOption
                val buttonOption = optionBinding.buttonOption
                if (item.currentSelectedOption.toString() == item.rightAnswer) {
                    imageOption.setImageResource(R.drawable.ic_option_right)
                    imageOption.visible()
                    buttonOption.isSelected = false
                    buttonOption.isEnabled = false
                } else {
                    imageOption.setImageResource(R.drawable.ic_option_wrong)
                    imageOption.visible()
                    buttonOption.background = buttonOption.context.getDrawable(R.drawable.bg_option_wrong)
                    optionBindings[rightIndex].imageOption.setImageResource(R.drawable.ic_option_right)
                    optionBindings[rightIndex].imageOption.visible()
                    optionBindings[rightIndex].buttonOption.isEnabled = false
                }
            }
        }

        binding.layoutAnalysis.visible()

        // 正解
        val trueOption = try {
            "正解：${item.rightAnswer.toInt().toOptionLabel(item.level)}"
        } catch (ex: Exception) {
            // Used when rightAnswer is not an integer: the raw text is shown, and an empty value
            // becomes the 暂无答案 text; "1" instead shows 正解 with the label of index 1.
            item.rightAnswer.ifEmpty { "暂无答案" }
        }

        // 解析
        if (item.analysisOk) {
            // With analysis, the answer line and the analysis are rendered together as HTML;
            // without, only the plain answer line is shown.
            binding.textAnalysisTag.text = "答案解析"
            binding.textAnalysis.setHtml("<p>$trueOption</p><br>${item.analysis}", 2)
        } else {
            binding.textAnalysisTag.text = "答案"
            binding.textAnalysis.text = trueOption
        }

        // 检查 options 是否为空，决定 buttonNoAnswer 是否可见
        if (item.options != null) {
            // buttonNoAnswer shows only when options exist but answer is empty; with null options
            // its visibility is left untouched.
            if (item.options.isNotEmpty()) {
                if (item.answer.isNullOrEmpty()) {
                    binding.buttonNoAnswer.visible()
                } else {
                    binding.buttonNoAnswer.gone()
                }
            } else {
                binding.buttonNoAnswer.gone()
            }
        }

        // Reveals restored during render pass false, so the listener hears only user clicks.
        if (triggerByClick) {
            listener?.onAnswerShown()
        }
    }

    interface AnswerListener {
        fun onAnswerShown()
        fun onRefresh()
    }

}
