/*
 * Turns picture-selector results into actions and builds the summary row for one exam history
 * entry. Behavior depends on kind. Kind 4 expects target to be a FeedbackFragment and hands it the
 * chosen file's URI, or null. Any other kind with a selection expects target to be a
 * OneArgFunction taking a File. The item constructor fixes kind to 3 and stores the inflated row
 * view in target, and the companion keeps one shared dispatcher of kind 6 with no target.
 */
package app.ui3

import android.content.Context
import android.net.Uri
import android.view.LayoutInflater
import android.view.View
import app.functions.OneArgFunction
import app.util2.SpanUtils.createSizedSpan
import com.zenlazo.learn.app.common.ext.showGlobalToast
import com.zenlazo.learn.app.exam.common.ExamPaperHistoryItem
import com.zenlazo.learn.app.mine.FeedbackFragment
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.LayoutExamResultItemBinding
import com.luck.picture.lib.entity.LocalMedia
import com.luck.picture.lib.interfaces.OnResultCallbackListener
import com.zenlazo.learn.app.exam.result.ExamResultFragment
import java.io.File

class CallbackDispatcher(
    var target: Any?,
    val kind: Int
) : OnResultCallbackListener<LocalMedia> {
    /**
     * No target.
     */
    constructor(kind: Int) : this(null, kind)

    /**
     * Fills every label from item, then leaves the row's root view in target for the caller to
     * read; the binding itself is not kept.
     */
    constructor(context: Context, item: ExamPaperHistoryItem) : this(null, 3) {
        val from = LayoutInflater.from(context)
        val layoutExamResultItemBinding = LayoutExamResultItemBinding.inflate(from, null, false)
        val root = layoutExamResultItemBinding.root
        target = root
        layoutExamResultItemBinding.textTitle.append(item.title)
        val sb = StringBuilder()
        sb.append("  共")
        sb.append(item.num)
        sb.append("小题")
        val text = sb.toString()
        layoutExamResultItemBinding.textTitle.append(
            text.createSizedSpan(
                0..text.length,
                0.7f
            )
        )
        val correctText = StringBuilder()
        correctText.append("答对：")
        correctText.append(item.correctNum)
        layoutExamResultItemBinding.textCorrectNum.text = correctText.toString()
        val errorText = StringBuilder()
        errorText.append("答错：")
        errorText.append(item.errorNum)
        layoutExamResultItemBinding.textErrorNum.text = errorText.toString()
        val notDoneText = StringBuilder()
        notDoneText.append("未答：")
        // Counts questions that are neither right nor wrong: with num 20, errorNum 3 and
        // correctNum 15 this shows 未答：2.
        notDoneText.append(
            item.num - item.errorNum - item.correctNum
        )
        layoutExamResultItemBinding.textNotDoNum.text = notDoneText.toString()
        val textView = layoutExamResultItemBinding.textScore
        val scoreText = ExamResultFragment.formatScore(item.userScore)
        // Only the formatted score is enlarged to 1.3 times; the "/total分" part appended next
        // keeps the normal size.
        textView.append(
            scoreText.createSizedSpan(
                0..scoreText.length,
                1.3f
            )
        )
        val stringBuilder = StringBuilder()
        stringBuilder.append("/")
        stringBuilder.append(item.score)
        stringBuilder.append("分")
        textView.append(stringBuilder.toString())
        var ratio = 0.0f
        // A total of 0 or less leaves ratio at 0, so nothing divides by zero; with userScore 45
        // and score 60 the ratio is 0.75 and the bar shows 75.
        if (item.score > 0.0f) {
            ratio = item.userScore / item.score
        }
        layoutExamResultItemBinding.progressBar.progress =
            (ratio * 100).toInt()
    }

    companion object {
        /**
         * Created on first read with kind 6 and no target, then reused; assigning null makes the
         * next read create a fresh one.
         */
        var instance: CallbackDispatcher? = null
            get() {
                if (field == null) {
                    field = CallbackDispatcher(6)
                }
                return field
            }
    }

    private fun noop() {
    }

    public override fun onCancel() {
        if (kind != 4) {
            return
        }
        // Sends null, then clears fileCallback so a later cancel or result has nothing to answer a
        // second time.
        val feedbackFragment = target as FeedbackFragment
        feedbackFragment.fileCallback?.onReceiveValue(null)
        feedbackFragment.fileCallback = null
    }

    public override fun onResult(list: ArrayList<LocalMedia>?) {
        if (kind != 4) {
            if (list != null) {
                if (list.isNotEmpty()) {
                    val sb = StringBuilder()
                    sb.append("选择的图片路径cut是 ")
                    sb.append(list[0].cutPath)
                    LogUtil.debug(sb.toString())
                    val sb2 = StringBuilder()
                    sb2.append("选择的图片路径compress是 ")
                    sb2.append(list[0].compressPath)
                    LogUtil.debug(sb2.toString())
                    // Only the first selected item is used, and only its compressed path becomes
                    // the File; a missing or unreadable file shows a failure toast instead of
                    // calling target.
                    val file = File(list[0].compressPath)
                    if (file.isFile && file.canRead()) {
                        val function = target as OneArgFunction<File, *>
                        function.invoke(file)
                    } else {
                        showGlobalToast("图片选取失败了")
                    }
                } else return
            }
        } else {
            val feedbackFragment = target as FeedbackFragment
            if (list != null && list.isNotEmpty()) {
                // Wraps the first item's compressed path in a one-element file URI array; a null
                // or empty list sends null instead, and fileCallback is cleared either way.
                val uris = arrayOf(Uri.fromFile(File(list[0].compressPath)))
                feedbackFragment.fileCallback?.onReceiveValue(uris)
                feedbackFragment.fileCallback = null
            } else {
                feedbackFragment.fileCallback?.onReceiveValue(null)
                feedbackFragment.fileCallback = null
            }
        }
    }
}
