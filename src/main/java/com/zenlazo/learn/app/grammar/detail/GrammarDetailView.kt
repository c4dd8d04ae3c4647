/*
 * Builds a scrolling grammar detail screen and fills it from a Grammar model. render stores the
 * grammar, builds one selector button per GrammarSingle when there is more than one, and passes
 * the chosen single to updateDetail. updateDetail fills the headword, level, connection,
 * explanation, interpretations with their examples, common errors and comparisons, and it also
 * refreshes the grammar-wide frequency, tags and see-also chips. The click listeners are set once
 * in init and read grammar and host only when tapped, so render must run before any content or
 * action works. The owner calls handleCollect and updateNote after a collect or note change, and
 * both do nothing to the model for a different grammar id.
 */
package com.zenlazo.learn.app.grammar.detail

import tracking.IndexLabel
import app.util2.SpanUtils
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import app.ui2.setVisible
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToDictBookDetail
import com.zenlazo.learn.app.common.ext.navToDictWordDetailSheet
import com.zenlazo.learn.app.common.ext.navToDictWordExampleCollectSheet
import com.zenlazo.learn.app.common.ext.navToGrammarCollectSheet
import com.zenlazo.learn.app.common.ext.navToGrammarNoteEdit
import com.zenlazo.learn.app.common.ext.showMessage as showConfirmDialogWithDefaults
import com.zenlazo.learn.app.common.weight.custom.ColorButton
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.common.voice.VoiceDownloadViewModel
import com.zenlazo.learn.app.dict.common.voice.VoiceLoader
import com.zenlazo.learn.app.dict.detail.DictWordDetailExampleView
import com.zenlazo.learn.app.grammar.common.Grammar
import com.zenlazo.learn.app.grammar.common.GrammarSingle
import com.zenlazo.learn.common.ext.requestWithCallbacks
import com.zenlazo.learn.databinding.ItemGrammarDetailCommonErrorsBinding
import com.zenlazo.learn.databinding.ItemGrammarDetailComparisonBinding
import com.zenlazo.learn.databinding.ItemGrammarDetailIntersBinding
import com.zenlazo.learn.databinding.LayoutGrammarDetailBinding
import theme.getAttrColor as themeColor
import android.annotation.SuppressLint
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.navigation.fragment.findNavController
import coil.Coil
import coil.ImageLoader
import coil.request.ImageRequest
import coil.size.Scale
import url.toImageUrl

/**
 * editable turns on note add, edit and delete, the error report button and navigation from example
 * taps. Collecting and example playback work whether or not it is set.
 */
class GrammarDetailView(
    context: Context,
    private val editable: Boolean
) {

    /**
     * Supplies the fragment, viewModel, voicePlayer and voiceDownloadViewModel. Listeners read it
     * only when tapped, and most of them skip their action while it is null.
     */
    var host : DetailHost? = null

    /**
     * Set only by render. handleCollect and updateNote change its collect and note fields in
     * place, so later taps see the new values.
     */
    var grammar: Grammar? = null
        private set

    private var single: GrammarSingle? = null

    /**
     * Inflated with no parent, so the owner must attach root to its own hierarchy.
     */
    private val binding: LayoutGrammarDetailBinding = LayoutGrammarDetailBinding.inflate(
        LayoutInflater.from(context)
    )

    val root : NestedScrollView
        get() = binding.root

    init {
        // Section headings are made bold through the paint's fake-bold flag rather than through a
        // typeface.
        binding.kanaGrammar.paint.isFakeBoldText = true
        binding.textConnectionTag.paint.isFakeBoldText = true
        binding.textExplicationTag.paint.isFakeBoldText = true
        binding.textInterTag.paint.isFakeBoldText = true
        binding.textNotationTag.paint.isFakeBoldText = true
        binding.textNoteTag.paint.isFakeBoldText = true
        // The add-note text and the edit icon do the same thing: they open the note editor with
        // the grammar's id and current note. Nothing happens when the view is not editable or
        // before render has run.
        binding.textNoteAdd.setDebouncedClickListener {
            if (editable) {
                val g = grammar ?: return@setDebouncedClickListener
                host?.fragment?.navToGrammarNoteEdit(g.objectId, g.note)
            }
        }
        binding.imageNoteEdit.setDebouncedClickListener {
            if (editable) {
                val g = grammar ?: return@setDebouncedClickListener
                host?.fragment?.navToGrammarNoteEdit(g.objectId, g.note)
            }
        }
        // Deleting asks for confirmation first. The delete listener is built from host.viewModel
        // cast to GrammarDetailViewModel, so a host with any other view model type makes this cast
        // throw.
        binding.imageNoteDelete.setDebouncedClickListener {
            if (editable) {
                val g = grammar ?: return@setDebouncedClickListener
                val h = host ?: return@setDebouncedClickListener
                (h.fragment).showConfirmDialogWithDefaults(
                    "确定删除该条语法笔记吗？",
                    positiveAction = grammarNoteDeleteListener(
                        h.viewModel as GrammarDetailViewModel,
                        g
                    ),
                    negativeButtonText = "取消"
                )
            }
        }
        // Sends the grammar's objectId under the key "bundle_key_id" to the error report
        // destination.
        binding.buttonErrorReport.setDebouncedClickListener {
            if (editable) {
                val g = grammar ?: return@setDebouncedClickListener
                val h = host ?: return@setDebouncedClickListener
                val objectId = g.objectId
                val controller = h.fragment.findNavController()
                val bundle = Bundle().apply {
                    putString("bundle_key_id", objectId)
                }
                // opens the error report page for this grammar
                com.afollestad.materialdialogs.utils.AppHelpers.navigate(controller, R.id.action_grammar_error_report, bundle, 4)
            }
        }
        // When collectDef is true, the icon toggles collection directly: a collectCount above 0
        // sends a delete request, otherwise a collect request. When collectDef is false, the
        // collect sheet opens instead.
        binding.imageCollect.setDebouncedClickListener {
            val g = grammar ?: return@setDebouncedClickListener
            if (g.collectDef) {
                // Taps stay disabled until handleCollect sets isClickable back, so a repeated tap
                // cannot start a second request for the same toggle.
                binding.imageCollect.isClickable = false
                val h = host ?: return@setDebouncedClickListener
                val modify = g.collectCount
                val vm = h.viewModel as GrammarDetailViewModel
                if (modify > 0) {
                    vm.requestWithCallbacks(
                        deleteGrammarCollectRequest(hashMapOf("grammarId" to g.objectId)),
                        onSuccess = deleteGrammarCollectOnSuccess(vm),
                        onError = deleteGrammarCollectOnError(vm, g)
                    )
                } else {
                    vm.requestWithCallbacks(
                        grammarCollectRequest(hashMapOf("grammarId" to g.objectId)),
                        onSuccess = grammarCollectOnSuccess(vm),
                        onError = grammarCollectOnError(vm, g)
                    )
                }
            } else {
                host?.fragment?.navToGrammarCollectSheet(g)
            }

        }
    }

    /**
     * Each call rebuilds the screen for a new grammar. The selection always starts on the first
     * GrammarSingle.
     */
    @SuppressLint("SetTextI18n")
    fun render(g: Grammar) {
        grammar = g
        // The same view is reused across grammars, so the scroll resets and each new grammar
        // starts at the top.
        binding.scrollView.scrollTo(0,0)
        binding.layoutContent.setVisible()
        // Clears the previous grammar's selector buttons before new ones are added.
        binding.flowConnection.removeAllViews()
        val singleList = g.single
        // With exactly one single, the selector row is hidden and that single is shown directly.
        if (singleList.size == 1) {
            binding.flowConnection.setGone()
            updateDetail(singleList[0])
        } else {
            binding.flowConnection.setVisible()
            for (i in singleList.indices) {
                val v = LayoutInflater.from(binding.layoutContent.context)
                    .inflate(R.layout.item_flow_grammar, binding.flowConnection, false)
                (v as ColorButton).apply {
                    // Buttons are labelled by whether the single has a non-empty connection,
                    // numbered from 1. For example, the second single with connection "" gets the
                    // second label form with the number 2.
                    text = singleList[i].connection?.let {
                        if (it.isNotEmpty()) {
                            "接续${i + 1}"
                        } else "说明${i + 1}"
                    } ?: "说明${i + 1}"
                    // The button id is its list index; the click handler reads it back to pick
                    // singleList[a].
                    id = i
                    setDebouncedClickListener {
                        // Clears the selection on every button, then marks only the tapped one, so
                        // exactly one stays highlighted.
                        val c = binding.flowConnection.childCount
                        for (j in 0 ..< c) {
                            binding.flowConnection.getChildAt(j).isSelected = false
                        }
                        val a = it.id
                        it.isSelected = true
                        updateDetail(singleList[a])
                    }
                }
                binding.flowConnection.addView(v)
            }
            // Preselects the first button so it matches the single passed to updateDetail on the
            // next line.
            binding.flowConnection.getChildAt(0).isSelected = true
            updateDetail(singleList[0])
        }
        // grammar was just set to g, so updateNote's id check passes and the note section is
        // always refreshed here.
        updateNote(g.objectId, g.note)
        val fav = g.collectCount
        // The icon's selected state stands for "collected": a count of 1 or more selects it and 0
        // clears it.
        binding.imageCollect.isSelected = fav > 0
        if (editable) {
            binding.dividerErrorReport.setVisible()
            binding.buttonErrorReport.setVisible()
        } else {
            binding.dividerErrorReport.setGone()
            binding.buttonErrorReport.setGone()
        }
    }

    /**
     * Called by render and by each selector tap. The grammar-wide sections are rebuilt on every
     * call, along with the single's own sections.
     */
    @SuppressLint("SetTextI18n")
    fun updateDetail(s: GrammarSingle) {
        single = s
        // Frequency, tags and see-also come from the stored grammar, not from s. Before any render
        // they are left untouched.
        grammar?.let { g ->
            val freq = g.frequency
            if (!freq.isNullOrEmpty()) {
                binding.textFreq.setVisible()
                binding.textFreq.text = g.frequency
            } else {
                binding.textFreq.setGone()
            }
            val gTags = g.tags
            if (!gTags.isNullOrEmpty()) {
                binding.flowTags.setVisible()
                binding.flowTags.removeAllViews()
                // Each tag becomes a chip whose id is its index in tags. The row is cleared first,
                // so switching singles does not duplicate chips.
                for (i in g.tags!!.indices) {
                    val tag = g.tags!![i]
                    val v = LayoutInflater.from(binding.flowTags.context)
                        .inflate(R.layout.item_flow_grammar_tag, binding.flowTags, false)
                    (v as ColorButton).apply {
                        text = tag
                        id = i
                    }
                    binding.flowTags.addView(v)
                }
            } else {
                binding.flowTags.setGone()
            }
            val seeAlso = g.seeAlso
            // The see-also heading is made bold here because it is only set up when there are
            // entries.
            if (!seeAlso.isNullOrEmpty()) {
                binding.textSeeAlsoTag.paint.isFakeBoldText = true
                binding.flowSeeAlso.removeAllViews()
                for (i in g.seeAlso!!.indices) {
                    val seeS = g.seeAlso!![i]
                    val sId = seeS.id
                    // Entries without an id are skipped, but ids still follow the original index.
                    // For example, with three entries where the second has no id, the chips get
                    // ids 0 and 2.
                    if (sId.isNullOrEmpty()) continue
                    val v = LayoutInflater.from(binding.flowSeeAlso.context)
                        .inflate(R.layout.item_flow_grammar_see_also, binding.flowSeeAlso, false)
                    (v as TextView).apply {
                        text = seeS.grammar
                        id = i
                    }
                    binding.flowSeeAlso.addView(v)
                }
                // If every entry was skipped, the whole see-also section is hidden rather than
                // showing an empty heading.
                if (binding.flowSeeAlso.childCount != 0) {
                    binding.layoutSeeAlso.setVisible()
                } else {
                    binding.layoutSeeAlso.setGone()
                }
            } else {
                binding.layoutSeeAlso.setGone()
            }
        }
        binding.kanaGrammar.text = s.grammar
        // The level is prefixed with "N", so a level of 2 shows "N2".
        binding.textLevel.text = "N${s.level}"
        // A connection that is null or empty hides the connection block. Otherwise the block is
        // shown and filled from s.connection.
        s.connection?.let { c ->
            if (c.isNotEmpty()) {
                binding.layoutConnection.setVisible()
                binding.connectionView.setConnection(s.connection)
            } else {
                binding.layoutConnection.setGone()
            }
        } ?: binding.layoutConnection.setGone()
        // The explanation text is blanked when absent. The state == 1 branch below decides
        // visibility from this text, so a stale value from the previous single would show wrongly.
        s.explication?.let { e ->
            if (e.isNotEmpty()) {
                binding.layoutExplication.setVisible()
                binding.textExplication.setVisible()
                binding.textExplication.text = s.explication
            } else {
                binding.layoutExplication.setGone()
                binding.textExplication.text = ""
            }
        } ?: run {
            binding.layoutExplication.setGone()
            binding.textExplication.text = ""
        }
        s.notation?.let { n ->
            if (n.isNotEmpty()) {
                binding.layoutNotation.setVisible()
                binding.textNotation.text = s.notation
            } else {
                binding.layoutNotation.setGone()
            }
        } ?: binding.layoutNotation.setGone()
        // For state 1, the explanation section is always shown, but its text is hidden when empty.
        // The interpretation heading and its divider are hidden. Any other state shows the heading
        // and divider.
        if (s.state == 1) {
            binding.layoutExplication.setVisible()
            if (binding.textExplication.text.toString().isEmpty()) {
                binding.textExplication.setGone()
            } else {
                binding.textExplication.setVisible()
            }
            binding.textInterTag.setGone()
            binding.viewDividerInter.setGone()
        } else {
            binding.textInterTag.setVisible()
            binding.viewDividerInter.setVisible()
        }
        // Rebuilt from scratch for each single. An empty list hides the section without clearing
        // it, but the section stays hidden until a later single fills it again.
        s.inters?.let { inters ->
            if (inters.isNotEmpty()) {
                binding.layoutInter.setVisible()
                binding.layoutInter.removeAllViews()
                for (i in inters.indices) {
                    val inter = inters[i]
                    val context = binding.layoutContent.context
                    val state = s.state
                    // A fresh listener is made for each interpretation and shared by its examples.
                    // Search, report and bookmark need editable; playback does not.
                    val l = object : DictWordDetailExampleView.ExampleActionListener{
                        override fun onWordSearch(search: DWordSearch) {
                            if (editable) {
                                host?.fragment?.navToDictWordDetailSheet(search)
                            }
                        }

                        override fun onExampleReport(exId: String) {
                            if (editable) {
                                host?.fragment?.navToDictBookDetail(exId)
                            }
                        }

                        override fun onExampleBookmark(exId: String) {
                            if (editable) {
                                host?.let { navToDictWordExampleCollectSheet(it.fragment, exId) }
                            }
                        }

                        // Plays through the host's voicePlayer. voiceDownloadViewModel is cast to
                        // VoiceDownloadViewModel, so the host must hold that type.
                        override fun onExamplePlay(e: Int, id: String) {
                            host?.let {
                                VoiceLoader.playExample(
                                    it.voicePlayer,
                                    id,
                                    e,
                                    it.voiceDownloadViewModel as VoiceDownloadViewModel
                                )
                            }
                        }
                    }
                    // Inflated with no parent and added to layoutInter at the end of the loop
                    // body.
                    val interBinding = ItemGrammarDetailIntersBinding.inflate(
                        LayoutInflater.from(context),
                        null,
                        false
                    )
                    // The separate number view is never used; for state 0 the number is written
                    // into the text itself.
                    interBinding.textInterNo.setGone()
                    val interString: String? = inter.inter
                    // A lone space is treated like a missing interpretation, so its text view is
                    // hidden.
                    if (interString.isNullOrEmpty() || " " == inter.inter) {
                        interBinding.textInter.setGone()
                    } else {
                        interBinding.textInter.setVisible()
                        // color resolved from a theme attribute
                        val interColor = themeColor(context, 2130969679)
                        // For state 0, the text is prefixed with the index label and a colour span
                        // starts at 0 and ends at the digit count of i + 1. For example, the first
                        // item uses 0..1 and the tenth uses 0..2. Other states show the plain
                        // text.
                        if (state == 0) {
                            val spanUtil =
                                with(SpanUtils) {
                                    "${IndexLabel.indexLabel(i + 1)} ${inter.inter}".createColoredSpan(
                                        0..(i + 1).toString().length,
                                        interColor
                                    )
                                }
                            interBinding.textInter.text = spanUtil
                        } else {
                            interBinding.textInter.setText(inter.inter)
                        }
                    }
                    val image: String? = inter.image
                    // The image name is placed under the grammar image path and loaded
                    // asynchronously by Coil into the view, with crossfade and FILL scaling.
                    if (!image.isNullOrEmpty()) {
                        interBinding.imageInter.setVisible()
                        val imageView = interBinding.imageInter
                        val imageUrl = ("/image/grammar/" + inter.image).toImageUrl()
                        val loader: ImageLoader = Coil.imageLoader(imageView.context)
                        val builder = ImageRequest.Builder(imageView.context)
                        builder.data(imageUrl)
                        builder.target(imageView)
                        builder.crossfade(true)
                        builder.scale(Scale.FILL)
                        loader.enqueue(builder.build())
                    } else {
                        interBinding.imageInter.setGone()
                    }
                    // The tap listener is attached even when the image view is hidden.
                    interBinding.imageInter.setDebouncedClickListener(grammarDetailInterListener(inter))
                    val connection = inter.connection
                    if (!connection.isNullOrEmpty()) {
                        interBinding.layoutConnection.setVisible()
                        interBinding.textConnectionTag.paint.isFakeBoldText = true
                        interBinding.textConnection.text = inter.connection
                        val connExp = inter.connExplanation
                        if (!connExp.isNullOrEmpty()) {
                            interBinding.textConnExplanation.setVisible()
                            interBinding.textConnExplanation.text = inter.connExplanation
                        } else {
                            interBinding.textConnExplanation.setGone()
                        }
                    } else {
                        interBinding.layoutConnection.setGone()
                    }
                    val usage = inter.usage
                    if (!usage.isNullOrEmpty()) {
                        interBinding.layoutUsage.setVisible()
                        interBinding.textUsageTag.paint.isFakeBoldText = true
                        interBinding.textUsage.text = inter.usage
                    } else {
                        interBinding.layoutUsage.setGone()
                    }
                    val notation = inter.notation
                    if (!notation.isNullOrEmpty()) {
                        interBinding.layoutNotation.setVisible()
                        interBinding.textNotationTag.paint.isFakeBoldText = true
                        interBinding.textNotation.text = inter.notation
                    } else {
                        interBinding.layoutNotation.setGone()
                    }

                    // Each example gets its own DictWordDetailExampleView. The third argument is
                    // true for all but the last one, e.g. with 3 examples it is true, true, false.
                    inter.examples?.let { examples ->
                        if (examples.isNotEmpty()) {
                            for (j in examples.indices) {
                                val example = examples[j]
                                val d = DictWordDetailExampleView(context, example, j != examples.size - 1)
                                d.listener = l
                                interBinding.layoutExamples.addView(d.root)
                            }
                        }
                    }
                    binding.layoutInter.addView(interBinding.root)
                }
            } else {
                binding.layoutInter.setGone()
            }
        } ?: binding.layoutInter.setGone()
        // The error titles use the same index label numbering as the interpretations. For example,
        // the first error gets label 1 in both its wrong and right titles.
        s.errors?.let { ers ->
            if (ers.isNotEmpty()) {
                binding.layoutErrors.setVisible()
                binding.textErrorsTag.paint.isFakeBoldText = true
                binding.layoutErrorsContent.removeAllViews()
                for (i in ers.indices) {
                    val e = ers[i]
                    val itemBinding: ItemGrammarDetailCommonErrorsBinding =
                        ItemGrammarDetailCommonErrorsBinding.inflate(
                            LayoutInflater.from(binding.layoutErrors.context),
                            binding.layoutErrorsContent, false
                        )
                    itemBinding.textTitle.text = "错误用法${IndexLabel.indexLabel(i + 1)}"
                    itemBinding.textError.text = e.error
                    itemBinding.textRightTitle.text = "规范表达${IndexLabel.indexLabel(i + 1)}"
                    itemBinding.textRight.text = e.fix
                    // Hides the divider under the last error only, so dividers appear only between
                    // items.
                    if (i == s.errors!!.size - 1) {
                        itemBinding.dividerError.setGone()
                    } else {
                        itemBinding.dividerError.setVisible()
                    }
                    binding.layoutErrorsContent.addView(itemBinding.root)
                }
            } else {
                binding.layoutErrors.setGone()
            }
        } ?: binding.layoutErrors.setGone()
        // Comparison items are added to layoutComparisonContainer, which is cleared first. The
        // header stays in layoutComparison.
        s.comparison?.let { cps ->
            if (cps.isNotEmpty()) {
                binding.layoutComparison.setVisible()
                binding.layoutComparisonContainer.removeAllViews()
                binding.textComparisonTag.paint.isFakeBoldText = true
                binding.layoutComparison.context.getColor(R.color.bg_red_500)
                binding.layoutComparison.context.getColor(R.color.state_green_500)
                val cpsElements = s.comparison
                if (cpsElements != null) {
                    for (i in cpsElements.indices) {
                        val ec = cpsElements[i]
                        // layoutComparison is passed as parent only to get layout params; the item
                        // is attached to the container below.
                        val cpBinding = ItemGrammarDetailComparisonBinding.inflate(
                            LayoutInflater.from(binding.layoutComparison.context),
                            binding.layoutComparison, false
                        )
                        cpBinding.textGrammar.text = ec.point
                        cpBinding.textDifference.text = ec.diff.toString()
                        cpBinding.textUse.text = ec.use.toString()
                        binding.layoutComparisonContainer.addView(cpBinding.root)
                        // As with errors, only the last comparison item hides its divider.
                        if (i == cpsElements.size - 1) {
                            cpBinding.dividerComparison.setGone()
                        } else {
                            cpBinding.dividerComparison.setVisible()
                        }
                    }
                }
            } else {
                binding.layoutComparison.setGone()
            }
        } ?: binding.layoutComparison.setGone()
    }

    /** A collect result: for the grammar shown, its icon follows the new count; the icon takes taps again. */
    fun handleCollect(grammarId: String, collect: Int, collectDef: Boolean) {
        binding.imageCollect.isClickable = true
        val g = grammar ?: return
        // The icon is re-enabled first, so a result for another grammar, or one arriving with no
        // grammar, still frees the button but leaves the model unchanged.
        if (grammarId != g.objectId) return
        // Written into the model so the next tap on the icon chooses delete or collect from the
        // new count.
        g.collectCount = collect
        g.collectDef = collectDef
        binding.imageCollect.isSelected = collect > 0
    }

    fun updateNote(grammarId: String, note: String?) {
        // Notes for any other grammar id are ignored, including when no grammar is set yet.
        if (grammarId != grammar?.objectId) return
        // A null note is stored as an empty string, while the view logic below treats both null
        // and empty the same way.
        grammar?.note = note ?: ""
        // In editable mode the section stays visible. An empty note shows only the add action, and
        // a non-empty note shows the text with its edit and delete icons.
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
        } else {
            // In read-only mode an empty note hides the section and its divider entirely. A
            // non-empty note shows only the text, without any actions.
            if (note.isNullOrEmpty()) {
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

    }


}
