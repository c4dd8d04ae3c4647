/*
 * Fills the kanji home. initListener asks the view model for the daily kanji, and the kanjiResult
 * observer keeps the answer in currentKanji and writes its character, level and two forms into the
 * page. The entry rows only navigate; two of them, the book list button and the book row, lead to
 * the same category screen. The daily row reads currentKanji when it is tapped, so it opens
 * nothing until a load has succeeded.
 */
package com.zenlazo.learn.app.kanji

import android.os.Bundle
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import app.ui2.setDebouncedClickListener
import com.afollestad.materialdialogs.utils.AppHelpers
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToKanjiDetail
import com.zenlazo.learn.app.common.ext.runIfLoggedIn
import com.zenlazo.learn.app.common.ext.navToKanjiNote
import com.zenlazo.learn.app.common.ext.navToKanjiUserBook
import com.zenlazo.learn.app.common.ext.navToKanjiSearch
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.app.common.ext.showFragmentToast
import com.zenlazo.learn.app.kanji.common.KanjiSearch
import com.zenlazo.learn.common.ext.handleResult
import com.zenlazo.learn.common.ext.request
import com.zenlazo.learn.databinding.FragmentKanjiBinding

/** The kanji home (kanjiStudyFragment): the search, the collect books, the notes, and today's kanji of the N5 level, which opens its detail. */
class KanjiFragment : BaseLoadingFragment<KanjiViewModel, FragmentKanjiBinding>() {

    override fun initView(savedInstanceState: Bundle?) {
        binding.toolbar.title = "汉字"
        binding.toolbar.setNavigationClick { findNavController().navigateUp() }
        binding.layoutSearch.setDebouncedClickListener { navToKanjiSearch() }
        binding.layoutNote.setDebouncedClickListener { navToKanjiNote() }
        binding.layoutCollect.setDebouncedClickListener { navToKanjiUserBook() }
        binding.buttonBookList.setDebouncedClickListener { navToKanjiBookCategory() }
        binding.layoutBook.setDebouncedClickListener { navToKanjiBookCategory() }
        // The detail takes a KanjiSearch, so one is built from the loaded kanji with an empty
        // reading and the kanji's objectId copied onto it.
        binding.layoutDaily.setDebouncedClickListener {
            viewModel.currentKanji?.let { kanji ->
                navToKanjiDetail(KanjiSearch(kanji.kanji, "").apply { objectId = kanji.objectId }, 0)
            }
        }
    }

    override fun createObserver() {
        viewModel.kanjiResult.observe(viewLifecycleOwner) { result ->
            handleResult(result, { kanji ->
                viewModel.currentKanji = kanji
                binding.textKanji.text = kanji.kanji
                // A level above 0 is shown with an N in front, so 3 becomes "N3"; a level of 0 or
                // less leaves the text empty.
                binding.textLevel.text = if (kanji.level > 0) "N${kanji.level}" else ""
                binding.textHans.text = kanji.hans
                binding.textHant.text = kanji.hant
            }, { showFragmentToast(it.errorMsg) })
        }
    }

    override fun initListener() {
        viewModel.request(viewModel.kanjiDaily(5), viewModel.kanjiResult)
    }

    /** The kanji books by category. */
    private fun navToKanjiBookCategory() {
        // The navigation runs inside runIfLoggedIn's block, so whether it happens depends on that
        // helper.
        runIfLoggedIn(findNavController()) { AppHelpers.navigate(findNavController(), R.id.kanjiBookCategoryFragment) }
    }
}
