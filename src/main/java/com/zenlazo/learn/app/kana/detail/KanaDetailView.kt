/*
 * Builds the kana detail panel from a Kana record and routes its taps through a KanaDetailBridge.
 * The init block wires the collect, voice and handwriting buttons once. They read the kana and
 * bridge fields at tap time, so they do nothing until renderView has run and a bridge is assigned.
 * renderView stores the kana and fills the romaji animation, the source-kanji lines and the
 * example chips, hiding any section whose text is missing or malformed.
 */
package com.zenlazo.learn.app.kana.detail

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import com.daimajia.androidanimations.library.Techniques
import com.daimajia.androidanimations.library.YoYo
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.weight.hwr.views.HandwritingUtils
import com.zenlazo.learn.app.common.weight.hwr.views.SlideInListener
import com.zenlazo.learn.app.common.ext.navToDictWordDetailSheet
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kanji.common.KanjiExample
import com.zenlazo.learn.databinding.LayoutKanaDetailBinding
import res.getKanaIconRes
import app.util2.SpanUtils.appendColoredText
import theme.getAttrColor as getColor
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import app.ui2.setVisible

class KanaDetailView(context: Context) {

    val binding = LayoutKanaDetailBinding.inflate(LayoutInflater.from(context))
    val root = binding.root
    /**
     * Stays null until the owner assigns it; every tap handler here checks it and returns early
     * without it.
     */
    var bridge: KanaDetailBridge? = null
    var kana: Kana? = null

    init {
        binding.textSourceTag.paint.isFakeBoldText = true
        binding.textExampleTag.paint.isFakeBoldText = true

        binding.imageCollect.setDebouncedClickListener {
            val k = kana ?: return@setDebouncedClickListener
            val b = bridge ?: return@setDebouncedClickListener
            // Clickability is switched off before the view model call and is not turned back on
            // anywhere in this class.
            b.detailView.binding.imageCollect.isClickable = false
            // A collect value of 1 counts as collected, so the tap removes it; any other value
            // adds it.
            if (k.collect == 1) b.viewModel.removeCollect(k) else b.viewModel.addCollect(k)
        }
        binding.imageVoice.setDebouncedClickListener {
            val k = kana ?: return@setDebouncedClickListener
            val b = bridge ?: return@setDebouncedClickListener
            b.voicePlayer.playKana(k)
        }
        binding.imageHwr.setDebouncedClickListener {
            kana ?: return@setDebouncedClickListener
            val b = bridge ?: return@setDebouncedClickListener
            // Works as a toggle: a visible pad is hidden, otherwise it slides up over 300 ms with
            // a SlideInListener attached.
            if (b.handwritingView.visibility == View.VISIBLE) {
                HandwritingUtils.hide(b.handwritingView)
            } else {
                YoYo.with(Techniques.SlideInUp)
                    .duration(300)
                    .withListener(SlideInListener(b.handwritingView))
                    .playOn(b.handwritingView)
            }
        }
    }

    fun renderView(kana: Kana) {
        this.kana = kana
        binding.layoutContent.setVisible()

        // Only ぢ and づ pass the fixed keys di and du to the animation; every other kana passes its
        // romaji.
        binding.kanaAnimHira.setData(if (kana.hiragana == "ぢ") "di" else if (kana.hiragana == "づ") "du" else kana.romaji)
        binding.textRomaji.text = "罗马字：${kana.romaji}"
        binding.imageCollect.isSelected = kana.collect == 1

        val source = kana.source
        if (!source.isNullOrEmpty()) {
            // Format: "<hiragana source kanji>;<katakana source kanji>"
            val parts = source.split(";")
            // The source needs exactly one semicolon: a string like A;B;C splits into three parts
            // and hides the whole section, as an empty or null source does.
            if (parts.size == 2) {
                binding.layoutKanaSource.setVisible()

                binding.textHiraSource.text = "「${kana.hiragana}」源自汉字「"
                binding.textHiraSource.appendColoredText(parts[0], getColor(binding.layoutContent.context, 2130968836))
                binding.textHiraSource.append("」的草书")
                val hiraDrawable = binding.layoutContent.context.getDrawable(getKanaIconRes(kana.romaji, isKata = false))
                // setCompoundDrawables draws nothing for a drawable without bounds, so the bounds
                // are set to its minimum size first.
                hiraDrawable?.let { drawable ->
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                }
                binding.textHiraSource.setCompoundDrawables(null, null, hiraDrawable, null)
                binding.textHiraSource.setDebouncedClickListener {
                    // For ん this link ignores the parsed part and always searches a fixed kanji;
                    // the katakana link below does the same with its own.
                    bridge?.openKanjiDetail(if (kana.hiragana == "ん") "無" else parts[0])
                }

                binding.textKataSource.text = "「${kana.katakana}」源自汉字「"
                binding.textKataSource.appendColoredText(parts[1], getColor(binding.layoutContent.context, 2130968836))
                binding.textKataSource.append("」的部分")
                val kataDrawable = binding.layoutContent.context.getDrawable(getKanaIconRes(kana.romaji, isKata = true))
                kataDrawable?.let { drawable ->
                    drawable.setBounds(0, 0, drawable.minimumWidth, drawable.minimumHeight)
                }
                binding.textKataSource.setCompoundDrawables(null, null, kataDrawable, null)
                binding.textKataSource.setDebouncedClickListener {
                    bridge?.openKanjiDetail(if (kana.hiragana == "ん") "爾" else parts[1])
                }
            } else {
                binding.layoutKanaSource.setGone()
            }
        } else {
            binding.layoutKanaSource.setGone()
        }

        // Format: "<word>,<kana>;<word>,<kana>;..." with '-' marking the highlighted part
        val examples = mutableListOf<KanjiExample>()
        val exampleStr = kana.example
        if (!exampleStr.isNullOrEmpty()) {
            // An entry must split into exactly two comma fields or it is dropped. For example,
            // 日-本,に-ほん gives sword 日本 and word にほん without dashes, while skana and kana keep them.
            // An empty piece from a trailing semicolon is skipped the same way.
            exampleStr.split(";").forEach {
                val words = it.split(",")
                if (words.size != 2) return@forEach
                examples.add(
                    KanjiExample(
                        sword = words[0].replace("-", ""),
                        skana = words[0],
                        word = words[1].replace("-", ""),
                        kana = words[1],
                        false
                    )
                )
            }
        }
        // The header and the chip container are hidden together when no entry was parsed.
        if (examples.isEmpty()) {
            binding.layoutExample.setGone()
            binding.flowExample.setGone()
        } else {
            binding.layoutExample.setVisible()
            binding.flowExample.setVisible()

            // Clears chips from an earlier render so repeated calls do not stack them.
            binding.flowExample.removeAllViews()
            examples.forEach { example ->
                val view = LayoutInflater.from(binding.layoutContent.context)
                    .inflate(R.layout.view_kana_example, binding.flowExample, false) as KanaExampleView
                view.bind(example.sword, example.skana, kana.hiragana, kana.katakana)
                view.setDebouncedClickListener {
                    bridge?.let {
                        // The sheet searches with the second field of the entry, while the chip
                        // shows the first.
                        it.fragment.navToDictWordDetailSheet(DWordSearch(example.word, example.kana))
                    }
                }
                binding.flowExample.addView(view)
            }
        }
    }
}
