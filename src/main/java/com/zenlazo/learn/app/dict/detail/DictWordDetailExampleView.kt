/*
 * Builds one example-sentence row of the word detail screen from a DExample, inflating the item
 * layout once in init and exposing it as root. Global display settings, when loaded, configure the
 * kana sentence view and decide whether the interpretation line shows. A tap plays the example's
 * sound. A long press opens a balloon menu to bookmark, copy or report the example. Every action
 * goes out through listener, which the caller assigns after construction. The handlers read
 * listener only when an event fires, so assigning it later still takes effect.
 */
package com.zenlazo.learn.app.dict.detail

import android.content.Context
import android.view.LayoutInflater
import android.widget.RelativeLayout
import clipboard.ClipboardHelper
import theme.getAttrColor as contextColor
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.showGlobalToast
import com.zenlazo.learn.app.common.weight.custom.ColorButton
import com.zenlazo.learn.app.dict.common.DExample
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.databinding.ItemDictWordDetailExampleBinding
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonAnimation
import com.skydoves.balloon.BalloonSizeSpec
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import app.ui2.setVisible

class DictWordDetailExampleView(context: Context, example: DExample, showDivider: Boolean) {

    /**
     * The layout is inflated with a null parent and not attached, so the caller must add root to a
     * container itself.
     */
    val root: RelativeLayout

    /**
     * Every callback goes through a safe call, so events that fire while this is null are silently
     * dropped.
     */
    var listener: ExampleActionListener? = null

    init {
        val binding = ItemDictWordDetailExampleBinding.inflate(LayoutInflater.from(context), null, false)
        root = binding.root

        // 读取全局显示设置
        val displaySettings = appViewModel.displaySettings.value
        // When the settings LiveData has no value yet, the kana view keeps its own defaults and
        // the interpretation is shown.
        val showInterpretation = if (displaySettings != null) {
            binding.kanaSent.apply {
                showKanjiMark = displaySettings.showKanjiMark
                kanjiMarkType = displaySettings.kanjiMarkType
                exampleSegment = displaySettings.exampleSegment
            }
            displaySettings.showInterpretation
        } else {
            true
        }

        // 例句
        binding.kanaSent.setExamples(
            example.ssent,
            example.skana,
            example.sdict,
            example.mark,
        )
        // Taps on individual words inside the sentence arrive as DWordSearch and go to
        // onWordSearch.
        binding.kanaSent.setWordClickListener { word ->
            listener?.onWordSearch(word)
        }

        // 例句解释（空字符串或 showInterpretation=false 均不显示）
        if (example.inter.isNullOrEmpty() || !showInterpretation) {
            binding.textInter.setGone()
        } else {
            binding.textInter.setVisible()
            binding.textInter.text = example.inter
        }

        if (showDivider) {
            binding.viewDivider.setVisible()
        } else {
            binding.viewDivider.setGone()
        }

        // 点击播放
        binding.root.setDebouncedClickListener {
            // Only a positive sound value counts as playable; zero or negative shows a toast and
            // never reaches the listener.
            if (example.sound > 0) {
                listener?.onExamplePlay(example.sound, example.objectId)
            } else {
                "该例句暂无发音".showGlobalToast()
            }
        }

        // 长按弹出 Balloon PopMenu
        binding.root.setOnLongClickListener {
            // 构建长按菜单气泡
            val builder = Balloon.Builder(binding.root.context)
            // (R.layout.layout_wordbook_type is the wordbook type popup, which has none of the buttons looked up below)
            builder.setLayout(R.layout.layout_dict_example_menu)
            builder.setWidth(BalloonSizeSpec.WRAP)
            builder.setArrowOrientation(ArrowOrientation.BOTTOM)
            builder.setArrowPosition(0.5f)
            // The bubble background and the arrow use the same theme attribute colour, so the
            // arrow matches the bubble.
            builder.setBackgroundColor(binding.root.context.contextColor(2130968742))
            builder.setHeight(BalloonSizeSpec.WRAP)
            builder.setCornerRadius(4f)
            builder.setElevation(12)
            builder.setArrowColor(binding.root.context.contextColor(2130968742))
            builder.setBalloonAnimation(BalloonAnimation.OVERSHOOT)
            // A new balloon is built on every long press; no earlier instance is kept or reused.
            val balloon = builder.build()

            // requireViewById throws if the menu layout lacks any of these three ids, so the
            // layout and the ids must stay in sync.
            val menuView = balloon.getContentView()
            val collectExample = menuView.requireViewById<ColorButton>(R.id.btn_collect)
            val copyExample = menuView.requireViewById<ColorButton>(R.id.btn_copy)
            val reportExample = menuView.requireViewById<ColorButton>(R.id.btn_report)

            collectExample.text = "收藏例句"
            collectExample.setDebouncedClickListener {
                // Each menu button dismisses the balloon before acting, so the menu closes even if
                // the listener navigates away.
                balloon.dismiss()
                listener?.onExampleBookmark(example.objectId)
            }

            copyExample.text = "复制例句"
            copyExample.setDebouncedClickListener {
                balloon.dismiss()
                // The copy uses example.sent, while the kana view was given ssent, skana and
                // sdict.
                ClipboardHelper.copy(example.sent)
                "已复制例句到剪切板".showGlobalToast()
            }

            reportExample.text = "例句报错"
            reportExample.setDebouncedClickListener {
                balloon.dismiss()
                // Report passes exId while bookmark passes objectId, so each action gets a
                // different identifier.
                listener?.onExampleReport(example.exId)
            }

            // 在长按的条目上显示菜单
            balloon.showAlignTop(binding.root)

            // Returning true consumes the long press, so the tap listener does not also fire when
            // the finger lifts.
            true
        }
    }

    interface ExampleActionListener {
        fun onWordSearch(word: DWordSearch)
        /**
         * Only called when sound is positive, together with the example's objectId.
         */
        fun onExamplePlay(sound: Int, objectId: String)
        fun onExampleBookmark(exampleId: String)
        fun onExampleReport(exampleId: String)
    }

}
