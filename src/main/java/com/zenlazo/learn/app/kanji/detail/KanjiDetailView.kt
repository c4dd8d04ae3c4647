/*
 * Builds a scrollable kanji detail panel from an inflated layout binding and fills it from a Kanji
 * through bind. Taps are routed through viewHost, either to navigation on its fragment or to its
 * KanjiDetailViewModel. bind stores the current kanji, resets the scroll and renders level and
 * grade text, ranking and the two character forms. It splits the readings into on and kun groups
 * with KakaJpUtils.isKunyomi and hands each group to renderReadings, which calls renderExamples
 * for the selected reading. updateNote refreshes only the note section and can be called again
 * after bind for the same kanji id. Every click handler reads the kanji and viewHost fields when
 * tapped, so both must be set first, and editable gates note editing, note deleting and error
 * reporting.
 */
package com.zenlazo.learn.app.kanji.detail

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToDictWordDetailSheet
import com.zenlazo.learn.app.common.ext.navToKanjiCollectSheet
import com.zenlazo.learn.app.common.ext.navToKanjiNoteEdit
import com.zenlazo.learn.app.common.ext.showMessage as showConfirmDialogWithDefaults
import com.zenlazo.learn.app.common.utils.KakaJpUtils
import com.zenlazo.learn.app.common.weight.custom.ColorButton
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.kana.detail.KanaExampleView
import com.zenlazo.learn.app.kanji.common.Kanji
import com.zenlazo.learn.app.kanji.common.KanjiExample
import com.zenlazo.learn.app.kanji.common.KanjiSingle
import com.zenlazo.learn.databinding.LayoutKanjiDetailBinding
import com.nex3z.flowlayout.FlowLayout
import host.ViewHost
import theme.getAttrColor as getColorCompat
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import app.ui2.setVisible

/**
 * editable decides both whether the note and error-report controls are shown and whether their
 * handlers act.
 */
class KanjiDetailView(context: Context, val editable: Boolean) {

    val binding: LayoutKanjiDetailBinding = LayoutKanjiDetailBinding.inflate(LayoutInflater.from(context))

    val root: NestedScrollView = binding.root

    /**
     * Holds the fragment and viewModel, which are cast to Fragment and KanjiDetailViewModel; while
     * it is null every tap handler does nothing.
     */
    var viewHost: ViewHost? = null

    /**
     * Set by bind; the tap handlers read it, and updateNote compares its objectId and writes its
     * note.
     */
    var kanji: Kanji? = null

    init {
        // Bolds the section labels through the text paint rather than through a typeface.
        binding.textHansTag.paint.isFakeBoldText = true
        binding.textHantTag.paint.isFakeBoldText = true
        binding.textRankingTag.paint.isFakeBoldText = true
        binding.textOnyomiTag.paint.isFakeBoldText = true
        binding.textKunyomiTag.paint.isFakeBoldText = true
        binding.textNoteTag.paint.isFakeBoldText = true

        // The add-note and edit-note taps open the same editor with the current objectId and note;
        // nothing happens when not editable, with no kanji or with no viewHost.
        binding.textNoteAdd.setDebouncedClickListener {
            if (editable) {
                kanji?.run {
                    viewHost?.run {
                        (fragment as Fragment).navToKanjiNoteEdit(
                            objectId,
                            note
                        )
                    }
                }
            }
        }
        binding.imageNoteEdit.setDebouncedClickListener {
            if (editable) {
                kanji?.run {
                    viewHost?.run {
                        (fragment as Fragment).navToKanjiNoteEdit(
                            objectId,
                            note
                        )
                    }
                }
            }
        }
        // Deleting asks for confirmation first; only the positive action calls deleteKanjiNote,
        // with the item captured when tapped.
        binding.imageNoteDelete.setDebouncedClickListener {
            if (editable) {
                kanji?.let { item ->
                    viewHost?.run {
                        val model = viewModel as KanjiDetailViewModel
                        (fragment as Fragment).showConfirmDialogWithDefaults(
                            message = "确定删除该条汉字笔记吗？",
                            positiveAction = {
                                model.deleteKanjiNote(item)
                            },
                            negativeButtonText = "取消"
                        )
                    }
                }
            }
        }
        // Passes the kanji's objectId under "bundle_key_id" to the error-report destination.
        binding.buttonErrorReport.setDebouncedClickListener {
            if (editable) {
                kanji?.run {
                    viewHost?.run {
                        val controller = (fragment as Fragment).findNavController()
                        val bundle = Bundle()
                        bundle.putString("bundle_key_id", objectId)
                        com.afollestad.materialdialogs.utils.AppHelpers.navigate(controller, R.id.action_kanji_error_report, bundle, 4)
                    }
                }
            }
        }
        // With collectDef true the tap toggles directly: collectCount above 0 removes the collect,
        // otherwise it adds one. Clicking on the image is switched off before the model call, so
        // further taps stop reaching this handler. With collectDef false a sheet opens instead.
        binding.imageCollect.setDebouncedClickListener {
            kanji?.let { item ->
                if (item.collectDef) {
                    binding.imageCollect.setClickable(false)
                    viewHost?.run {
                        val collectCount = item.collectCount
                        val model = viewModel as KanjiDetailViewModel
                        if (collectCount > 0) {
                            model.deleteKanjiCollect(item)
                        } else {
                            model.kanjiCollect(item)
                        }
                    }
                } else {
                    viewHost?.run {
                        (fragment as Fragment).navToKanjiCollectSheet(item)
                    }
                }
            }
        }
        // Both stroke colours are resolved from theme attributes of the given context.
        binding.kanjiAnim.setStrokeColor(context.getColorCompat(2130968836))
        binding.kanjiAnim.setStrokeBackgroundColor(context.getColorCompat(2130969679))
        // Each time the animation listener fires, the panel scrolls back to the top.
        binding.kanjiAnim.setOnKanjiAnimListener {
            binding.scrollView.scrollTo(0, 0)
        }
    }

    /**
     * Full render of one kanji; it replaces whatever an earlier call showed, since the same views
     * are reused.
     */
    fun bind(item: Kanji) {
        this.kanji = item

        // Scroll is reset because the previous kanji may have left the panel scrolled down.
        binding.scrollView.scrollTo(0, 0)

        binding.layoutContent.setVisible()

        binding.kanjiAnim.setKanji(item.kanji)

        item.run {
            //等级显示
            var levelText = ""
            // A level of 0 or less adds no prefix. For example, level 3 with grade 5 gives "N3、"
            // followed by the grade-5 text, and any grade outside 1..10 falls to the else text.
            if (level > 0) {
                levelText = "N$level、"
            }
            binding.connectionViewLevel.setText(levelText + when(grade) {
                1 -> "汉检2级、高中毕业、常用汉字"
                2 -> "汉检准2级、高中在学、常用汉字"
                3 -> "汉检3级、初中毕业、常用汉字"
                4 -> "汉检4级、初中在学、常用汉字"
                5 -> "汉检5级、小学六年级、常用汉字"
                6 -> "汉检6级、小学五年级、常用汉字"
                7 -> "汉检7级、小学四年级、常用汉字"
                8 -> "汉检8级、小学三年级、常用汉字"
                9 -> "汉检9级、小学二年级、常用汉字"
                10 -> "汉检10级、小学一年级、常用汉字"
                else -> "人名用汉字"
            })
            //排名
            if (ranking > 0) {
                // The ranking row is shown only for a positive ranking.
                binding.layoutRanding.setVisible()
                binding.textRanking.setText("$ranking")
            } else {
                binding.layoutRanding.setGone()
            }
            //简体
            binding.textHans.setText(hans)
            //繁体
            binding.textHant.setText(hant)

            // A null or empty single list hides both reading sections. Otherwise both sections are
            // made visible, and renderReadings hides any group that ends up empty. Input order is
            // kept within each group.
            single?.takeIf { it.isNotEmpty() }?.run {
                binding.layoutOnyomi.setVisible()
                binding.layoutKunyomi.setVisible()
                val onyomis = arrayListOf<KanjiSingle>()
                val kunyomis = arrayListOf<KanjiSingle>()
                forEach {
                    if (KakaJpUtils.isKunyomi(it.reading)) {
                        kunyomis.add(it)
                    } else {
                        onyomis.add(it)
                    }
                }
                // On readings are shown converted by toRomaji; kun readings are passed as stored.
                renderReadings(
                    onyomis,
                    binding.layoutOnyomi,
                    binding.textOnyomi,
                    binding.flowOnyomi,
                    binding.flowOnyomiExample,
                    true
                )
                renderReadings(
                    kunyomis,
                    binding.layoutKunyomi,
                    binding.textKunyomi,
                    binding.flowKunyomi,
                    binding.flowKunyomiExample,
                    false
                )
            } ?: run {
                binding.layoutOnyomi.setGone()
                binding.layoutKunyomi.setGone()
            }

            // Called with the item's own objectId, so the id check in updateNote passes.
            updateNote(objectId, note)

            val collectCount = this.collectCount
            // The collect icon's selected state mirrors collectCount > 0.
            binding.imageCollect.isSelected = collectCount > 0

            // The error-report button and its divider exist only in editable mode.
            if (editable) {
                binding.dividerErrorReport.setVisible()
                binding.buttonErrorReport.setVisible()
            } else {
                binding.dividerErrorReport.setGone()
                binding.buttonErrorReport.setGone()
            }
        }
    }

    /**
     * Ignores any id other than the current kanji's, so a note result for an earlier kanji cannot
     * overwrite the one shown; a null note is stored as "".
     */
    fun updateNote(kanjiId: String, note: String?) {
        if (kanjiId != kanji?.objectId) return
        kanji?.note = note ?: ""
        // In editable mode, an empty note shows only the add action, and a non-empty note shows
        // the text with edit and delete. In read-only mode, an empty note hides the whole section
        // and a non-empty one shows the text alone.
        if (editable) {
            if (note.isNullOrEmpty()) {
                binding.textNote.setGone()
                binding.imageNoteEdit.setGone()
                binding.imageNoteDelete.setGone()
                binding.textNoteAdd.setVisible()
            } else {
                binding.textNote.setVisible()
                binding.imageNoteEdit.setVisible()
                binding.imageNoteDelete.setVisible()
                binding.textNoteAdd.setGone()
                binding.textNote.text = note
            }
        } else if (note.isNullOrEmpty()) {
            binding.dividerNote.setGone()
            binding.layoutNote.setGone()
        } else {
            binding.dividerNote.setVisible()
            binding.layoutNote.setVisible()
            binding.textNote.setVisible()
            binding.imageNoteEdit.setGone()
            binding.imageNoteDelete.setGone()
            binding.textNoteAdd.setGone()
            binding.textNote.text = note
        }
    }

    /**
     * Renders one reading group in three cases: none, exactly one or several.
     */
    fun renderReadings(
        readings: ArrayList<KanjiSingle>,
        body: View,
        title: TextView,
        flow: FlowLayout,
        exampleFlow: FlowLayout,
        useRomaji: Boolean,
    ) {
        // An empty group hides its whole section.
        if (readings.isEmpty()) {
            body.setGone()
        } else if (readings.size == 1) {
            // A single reading is shown as plain title text with no buttons, and its examples are
            // rendered at once.
            body.setVisible()
            flow.setGone()
            title.setVisible()
            val reading = if (useRomaji) KakaJpUtils.toRomaji(readings[0].reading) else readings[0].reading
            title.text = reading
            renderExamples(reading, readings[0].examples, exampleFlow)
        } else {
            // Several readings become one selectable button each, with the title hidden.
            body.setVisible()
            flow.setVisible()
            flow.removeAllViews()
            title.setGone()
            for (i in 0 until readings.size) {
                val single = readings[i]
                val button = LayoutInflater.from(binding.layoutContent.context)
                    .inflate(R.layout.layout_kanji_reading_button, flow, false) as ColorButton
                val reading = if (useRomaji) KakaJpUtils.toRomaji(single.reading) else single.reading
                button.text = reading
                // The button id is its index i, so the handler finds its reading as
                // readings[it.id]; ids run from 0 to size minus one.
                button.id = i
                button.setDebouncedClickListener {
                    // Clears the selection on every button before selecting the tapped one, so
                    // only one is selected at a time.
                    for (j in 0 until flow.childCount) {
                        flow.getChildAt(j).isSelected = false
                    }
                    val index = it.id
                    it.isSelected = true
                    // Uses this button's captured, possibly romaji, reading together with the
                    // examples at its index.
                    renderExamples(
                        reading,
                        readings[index].examples,
                        exampleFlow
                    )
                }
                flow.addView(button)
            }
            // The first button starts selected and its examples are shown; with three readings,
            // button 0 is selected.
            flow.getChildAt(0).isSelected = true
            val reading = if (useRomaji) KakaJpUtils.toRomaji(readings[0].reading) else readings[0].reading
            renderExamples(reading, readings[0].examples, exampleFlow)
        }
    }

    /**
     * Fills one example area for a reading.
     */
    fun renderExamples(
        reading: String,
        examples: List<KanjiExample>?,
        flow: FlowLayout,
    ) {
        // A null or empty example list hides the area.
        if (examples.isNullOrEmpty()) {
            flow.setGone()
        } else {
            flow.setVisible()
            // Old items are removed first, so switching readings replaces the examples instead of
            // adding to them.
            flow.removeAllViews()
            for (i in examples.indices) {
                val example = examples[i]
                val view = LayoutInflater.from(binding.layoutContent.context)
                    .inflate(R.layout.layout_kanji_reading_example_item, flow, false) as KanaExampleView
                // Each item shows sword and skana with the reading passed in, plus an empty fourth
                // argument.
                view.bind(example.sword, example.skana, reading, "")
                // A tap opens the dictionary word sheet searched by word and kana, not by the
                // sword and skana shown on the item.
                view.setDebouncedClickListener {
                    viewHost?.run {
                        (fragment as Fragment).navToDictWordDetailSheet(DWordSearch(example.word, example.kana))
                    }
                }
                flow.addView(view)
            }
        }
    }
}
