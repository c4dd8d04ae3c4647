/*
 * Drives the grammar home tab. initView wires the clicks and draws the stored book. createObserver
 * fills the daily card from GrammarBookViewModel and redraws the book whenever the app-wide book
 * event fires. initListener reads the stored level and requests that level's grammar. The chosen
 * level lives in shared preferences, so the level popup only writes the new value and calls
 * initListener again to reload. The book card reads GrammarBookStorage on every redraw rather than
 * keeping a copy.
 */
package com.zenlazo.learn.app.grammar

import android.view.View
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import app.ui2.setDebouncedClickListener
import app.ui2.setGone
import app.ui2.setVisible
import com.afollestad.materialdialogs.utils.AppHelpers
import com.skydoves.balloon.ArrowOrientation
import com.skydoves.balloon.Balloon
import com.skydoves.balloon.BalloonSizeSpec
import com.zenlazo.learn.R
import com.zenlazo.learn.app.appViewModel
import com.zenlazo.learn.app.common.ext.navToGrammarDetail
import com.zenlazo.learn.app.common.ext.navToGrammarNote
import com.zenlazo.learn.app.common.ext.navToGrammarSearch
import com.zenlazo.learn.app.common.ext.navToGrammarStudy
import com.zenlazo.learn.app.common.ext.navToGrammarUserBook
import com.zenlazo.learn.app.common.ext.runIfLoggedIn
import com.zenlazo.learn.app.grammar.common.GrammarBookStorage
import com.zenlazo.learn.app.grammar.common.GrammarBookViewModel
import com.zenlazo.learn.app.grammar.common.GrammarSearch
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.common.ext.put
import com.zenlazo.learn.common.ext.sp
import com.zenlazo.learn.databinding.FragmentGrammarBinding
import com.zenlazo.learn.databinding.LayoutGrammarDailyLevelBinding
import theme.getAttrColor as getThemeColor

/**
 * The grammar home (a tab of the main screen): today's grammar of the chosen level, the book
 * studied with its progress, and the way to the books, the collected grammars, the notes and search.
 */
class GrammarFragment : BaseLoadingFragment<GrammarBookViewModel, FragmentGrammarBinding>() {

    /**
     * Null until the level label is first tapped; showLevels then keeps the balloon it built here.
     */
    private var levelPopup: Balloon? = null

    /**
     * Holds the last grammar of the day that loaded; a tap on the daily card does nothing while
     * this is still null.
     */
    private var daily: GrammarSearch? = null

    override fun initView() {
        // The old view's balloon went with it (it is tied to the view's lifecycle): a new view builds its own.
        levelPopup = null
        binding.layoutSearch.setDebouncedClickListener { navToGrammarSearch() }
        binding.layoutDaily.setDebouncedClickListener { daily?.let { navToGrammarDetail(it, 0) } }
        binding.textLevel.setDebouncedClickListener { showLevels(it) }
        binding.textAddPlan.setDebouncedClickListener { navToGrammarBookCategory() }
        binding.buttonBookList.setDebouncedClickListener { navToGrammarBookCategory() }
        binding.layoutBook.setDebouncedClickListener { navToGrammarBookCategory() }
        binding.buttonStudy.setDebouncedClickListener { navToGrammarStudy() }
        binding.layoutCollect.setDebouncedClickListener { navToGrammarUserBook() }
        binding.layoutNote.setDebouncedClickListener { navToGrammarNote() }
        // Drawn at once from local storage, without waiting for any network load.
        showBook()
    }

    override fun createObserver() {
        // On failure only the grammar line shows the error text; the connection and explanation
        // keep their old text, and daily keeps the last success.
        viewModel.dailyGrammar.observe(viewLifecycleOwner) { result ->
            handleResult(result, {
                daily = it
                binding.textGrammar.text = it.grammar
                binding.textConnection.text = it.connection
                binding.textInter.text = it.inter
            }, { binding.textGrammar.text = it.errorMsg })
        }
        // A book chosen (or studied on) elsewhere shows here.
        appViewModel.grammarBookEvent.observe(viewLifecycleOwner) { showBook() }
    }

    override fun initListener() {
        // Defaults to 5 when no level was ever chosen.
        val level = dailyLevel()
        // The label and the request use the same value, so they always agree: level 3 shows N3 and
        // calls getDailyGrammar(3).
        binding.textLevel.text = "N$level"
        viewModel.getDailyGrammar(level)
    }

    /** The book studied, or the way to choose one when there is none. */
    private fun showBook() {
        // An empty objectId marks that no book is stored.
        val book = GrammarBookStorage.loadBook()
        // These views show only when a book exists; the two add-plan views are their opposite.
        val plan = listOf(binding.imageCover, binding.textName, binding.textNumTitle, binding.textNum, binding.progressBar, binding.buttonStudy)
        if (book.objectId.isEmpty()) {
            plan.forEach { it.setGone() }
            binding.textAddTitle.setVisible()
            binding.textAddPlan.setVisible()
        } else {
            plan.forEach { it.setVisible() }
            binding.textAddTitle.setGone()
            binding.textAddPlan.setGone()
            binding.textName.text = book.name
            // For example, current 12 and grammarNum 80 show 12/80 and fill the bar to 12 of 80.
            binding.textNum.text = "${book.current}/${book.grammarNum}"
            // max is set before progress, so the new progress is not clamped to an older, smaller
            // max.
            binding.progressBar.max = book.grammarNum
            binding.progressBar.progress = book.current
        }
    }

    /**
     * Uses the same preference file and key as the write in showLevels; the two must change
     * together.
     */
    private fun dailyLevel(): Int = sp("shared_file_config_all").getInt("key_grammar_daily_level", 5)

    /** The levels N1 to N5: one chosen is kept and its grammar of the day loads. */
    private fun showLevels(anchor: View) {
        // Reuses this view's balloon when it already exists; otherwise builds one and keeps it.
        val popup = levelPopup ?: run {
            val levels = LayoutGrammarDailyLevelBinding.inflate(layoutInflater)
            val balloon = Balloon.Builder(requireContext())
                .setLayout(levels.root)
                .setWidth(BalloonSizeSpec.WRAP)
                .setHeight(BalloonSizeSpec.WRAP)
                .setArrowOrientation(ArrowOrientation.TOP)
                .setBackgroundColor(requireContext().getThemeColor(android.R.attr.windowBackground))
                .setLifecycleOwner(viewLifecycleOwner)
                .build()
            // The rows are in order N1 to N5, so index 0 stores level 1 and index 4 stores level
            // 5.
            listOf(levels.textLevelN1, levels.textLevelN2, levels.textLevelN3, levels.textLevelN4, levels.textLevelN5)
                .forEachIndexed { index, text ->
                    text.setDebouncedClickListener {
                        sp("shared_file_config_all").put("key_grammar_daily_level", index + 1)
                        balloon.dismiss()
                        // Re-reads the level just stored, updates the label and reloads the daily
                        // grammar.
                        initListener()
                    }
                }
            levelPopup = balloon
            balloon
        }
        popup.showAlignBottom(anchor)
    }

    /** The grammar books by category. */
    private fun navToGrammarBookCategory() {
        // The category screen opens only inside runIfLoggedIn's block.
        runIfLoggedIn(findNavController()) { AppHelpers.navigate(findNavController(), R.id.grammarBookCategoryFragment) }
    }
}
