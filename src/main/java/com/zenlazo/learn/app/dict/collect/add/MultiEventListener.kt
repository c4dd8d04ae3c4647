/*
 * Routes list, word, load-more, search and empty-page callbacks from many screens through a single
 * class. The constructor's target is the screen object and kind says which screen it is. Each
 * callback casts target to the type that kind stands for and either reads the item at the given
 * position from that screen's adapter data and navigates, or asks the screen's view model to load.
 * onWordSelected, onItemClick and onLoadMore branch on kind. order, onItemChildClick and
 * onSearchTextChanged ignore it and always cast to one fixed type. A kind paired with a target of
 * another type makes the cast throw ClassCastException.
 */
package com.zenlazo.learn.app.dict.collect.add

import android.content.Context
import android.os.Bundle
import android.text.TextUtils
import android.view.View
import android.widget.TextView
import androidx.navigation.fragment.NavHostFragment
import com.afollestad.materialdialogs.utils.navigateAction
import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToDictWordDetail
import com.zenlazo.learn.app.common.ext.navToDictWordDetailSheet
import com.zenlazo.learn.app.common.ext.navToExamPaperSubjectTest
import com.zenlazo.learn.app.common.ext.navToKanaDetail
import com.zenlazo.learn.app.common.ext.navToLyricsDetail
import com.zenlazo.learn.app.common.ext.navToReadingDetail
import com.zenlazo.learn.app.common.weight.custom.ExampleKanaView
import com.zenlazo.learn.app.common.weight.custom.SegmentKanaView
import com.zenlazo.learn.app.dict.collect.list.DictUserBookListFragment
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.detail.DictWordDetailExampleView
import com.zenlazo.learn.app.dict.example.book.DictExampleUserBookFragment
import com.zenlazo.learn.app.dict.example.list.DictExampleUserBookExampleListFragment
import com.zenlazo.learn.app.dict.note.DictWordNoteListFragment
import com.zenlazo.learn.app.dict.search.DictSearchFragment
import com.zenlazo.learn.app.exam.collect.list.ExamQuestionUserBookListFragment
import com.zenlazo.learn.app.exam.paper.category.ExamPaperCategorySecondFragment
import com.zenlazo.learn.app.exam.search.ExamQuestionSearchFragment
import com.zenlazo.learn.app.explore.ExploreFragment
import com.zenlazo.learn.app.grammar.collect.book.GrammarUserBookFragment
import com.zenlazo.learn.app.grammar.plan.book.grammar.GrammarBookGrammarListFragment
import com.zenlazo.learn.app.grammar.search.GrammarSearchFragment
import com.zenlazo.learn.app.kana.common.Kana
import com.zenlazo.learn.app.kana.list.collect.KanaCollectListFragment
import com.zenlazo.learn.app.kana.list.easy.KanaEasyListFragment
import com.zenlazo.learn.app.kana.list.not.KanaNotLearnListFragment
import com.zenlazo.learn.app.kanji.note.KanjiNoteListFragment
import com.zenlazo.learn.app.lyrics.collect.LyricsCollectFragment
import com.zenlazo.learn.app.lyrics.ranking.LyricsRankingFragment
import com.zenlazo.learn.app.lyrics.search.LyricsSearchFragment
import com.zenlazo.learn.app.reading.history.ReadingHistoryFragment
import com.zenlazo.learn.app.translate.TranslateFragment
import com.zenlazo.learn.app.word.list.today.BaseWordTodayListFragment
import com.zenlazo.learn.app.word.plan.wordbook.word.WordbookWordListFragment
import com.kingja.loadsir.core.Transport
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import searchbar.SearchBar

class MultiEventListener(val target: Any, val kind: Int) :
    OnItemClickListener,
    ExampleKanaView.WordClickListener,
    SwipeRecyclerView.LoadMoreListener,
    SearchBar.OnSearchListener,
    OnItemChildClickListener,
    SegmentKanaView.SegmentClickListener,
    Transport {

    /**
     * [ExampleKanaView.WordClickListener], [SegmentKanaView.SegmentClickListener]
     */
    override fun onWordSelected(word: DWordSearch) {
        // Only kind 2 uses a DictWordDetailExampleView target, and nothing happens when its
        // listener is null. Every other kind needs a TranslateFragment target.
        when (kind) {
            2 -> {
                val wordListener = (target as DictWordDetailExampleView).listener
                wordListener?.onWordSearch(word)
            }
            else -> {
                (target as TranslateFragment).navToDictWordDetailSheet(word)
            }
        }
    }

    /**
     * [OnItemClickListener]
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Kinds with no branch of their own, including 2, 4, 7, 9, 12, 14, 17 and 20, fall through
        // to the ReadingHistoryFragment branch at the end.
        when (kind) {
            0 -> {
                val fragment = target as WordPatchAddFragment
                val word = fragment.adapter.data[position]
                // Placeholder rows without an objectId have no detail page, so a tap on one does
                // nothing.
                if (TextUtils.isEmpty(word.objectId)) {
                    return
                }
                fragment.navToDictWordDetail(word, false)
            }
            1 -> {
                val fragment = target as DictUserBookListFragment
                val word = fragment.adapter.data[position]
                // Unlike kind 0, this branch opens the detail page without checking objectId.
                fragment.navToDictWordDetail(word, false)
            }
            3 -> {
                val fragment = target as DictExampleUserBookFragment
                val book = fragment.adapter.data[position]
                // Kind 3 sends the book together with an editable flag. Kind 11 below sends only
                // the book.
                NavHostFragment
                    .findNavController(fragment)
                    .navigateAction(R.id.dictExampleBookEditFragment, Bundle().apply {
                        putSerializable("bundle_key_book", book)
                        putBoolean("bundle_key_editable", true)
                    })
            }
            5 -> {
                val fragment = target as DictWordNoteListFragment
                val word = fragment.adapter.data[position]
                fragment.navToDictWordDetail(word, false)
            }
            6 -> {
                val fragment = target as DictSearchFragment
                val word = fragment.adapter.data[position]
                fragment.showWord(word, false)
            }
            8 -> {
                val fragment = target as ExamPaperCategorySecondFragment
                val examPaper = fragment.paperAdapter.data[position]
                fragment.navToExamPaperSubjectTest(examPaper, false)
            }
            10 -> {
                val fragment = target as ExploreFragment
                val reading = fragment.historyAdapter.data[position]
                fragment.navToReadingDetail(reading.objectId)
            }
            11 -> {
                val fragment = target as GrammarUserBookFragment
                val book = fragment.adapter.data[position]
                NavHostFragment
                    .findNavController(fragment)
                    .navigateAction(R.id.grammarBookEditFragment, Bundle().apply {
                        putSerializable("bundle_key_book", book)
                    })
            }
            13 -> {
                val fragment = target as GrammarSearchFragment
                val grammar = fragment.adapter.data[position]
                fragment.showGrammar(grammar, false)
            }
            15 -> {
                val fragment = target as KanaEasyListFragment
                val kana = fragment.adapter.data[position]
                // Kana detail is opened by the hiragana string, not by the Kana object.
                fragment.navToKanaDetail(kana.hiragana)
            }
            16 -> {
                val fragment = target as KanaNotLearnListFragment
                val kana = fragment.adapter.data[position]
                fragment.navToKanaDetail(kana.hiragana)
            }
            18 -> {
                val fragment = target as LyricsCollectFragment
                val lyricsRecord = fragment.adapter.data[position]
                fragment.navToLyricsDetail(lyricsRecord.objectId, 0)
            }
            19 -> {
                val fragment = target as LyricsRankingFragment
                val lyricsRecord = fragment.rankingAdapter.data[position]
                fragment.navToLyricsDetail(lyricsRecord.objectId, 0)
            }
            else -> {
                val fragment = target as ReadingHistoryFragment
                val readings = fragment.adapter.data
                // The list has header views before the first reading
                val reading = readings[position - fragment.binding.recycler.headerCount]
                fragment.navToReadingDetail(reading.objectId)
            }
        }
    }

    /**
     * [Transport]
     */
    override fun order(context: Context, view: View?) {
        // When the view is null, or has no R.id.loading_empty_tips child, the summary text is not set.
        val fragment = target as BaseWordTodayListFragment
        view?.findViewById<TextView>(R.id.loading_empty_tips)?.run {
            text = fragment.summaryText()
        }
    }

    /**
     * [OnItemChildClickListener]
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // kind is ignored here and the target must always be a KanaCollectListFragment; the
        // position indexes its adapter data directly.
        val kanaCollectListFragment = target as KanaCollectListFragment

        val kana: Kana = kanaCollectListFragment.adapter.data[position]
        when (view.id) {
            // Clicks on child views other than these two buttons fetch the kana and do nothing
            // else.
            R.id.btn_play -> kanaCollectListFragment.player.playKana(kana)
            R.id.btn_collect -> {
                // Only a collect value of exactly 1 counts as collected; any other value leads to
                // collect.
                if (kana.collect == 1) {
                    // 取消收藏
                    kanaCollectListFragment.collectViewModel.cancelCollect(kana)
                } else {
                    // 收藏
                    kanaCollectListFragment.collectViewModel.collect(kana)
                }
            }
        }
    }

    /**
     * [SwipeRecyclerView.LoadMoreListener]
     */
    override fun onLoadMore() {
        // Each branch calls its own screen's load method with false. Kind 20 instead passes true
        // only while the lyrics adapter is still empty. Unlisted kinds fall to
        // WordbookWordListFragment.
        when (kind) {
            4 -> (target as DictExampleUserBookExampleListFragment).viewModel.loadData(false)
            7 -> (target as ExamQuestionUserBookListFragment).viewModel.loadData(false)
            12 -> (target as GrammarBookGrammarListFragment).viewModel.loadGrammars(false)
            17 -> (target as KanjiNoteListFragment).viewModel.loadData(false)
            20 -> {
                val fragment = target as LyricsSearchFragment
                fragment.viewModel.loadData(fragment.lyricsAdapter.data.isEmpty())
            }
            else -> (target as WordbookWordListFragment).viewModel.loadWords(false)
        }
    }

    /**
     * [SearchBar.OnSearchListener]
     */
    override fun onSearchTextChanged(key: String?) {
        val fragment = target as ExamQuestionSearchFragment
        // The search bar must pass a non-null key, since !! throws on null. The keyword is stored
        // first so that loadData(true) uses it.
        fragment.viewModel.keyword = key!!
        fragment.viewModel.loadData(true)
    }
}
