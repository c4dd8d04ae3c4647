/*
 * Routes list, calendar, search and load-more callbacks to the fragment stored in target, choosing
 * the fragment type by kind. Each callback casts target to the class its kind expects, so pairing
 * a kind with a different fragment throws a ClassCastException at the first event. Item callbacks
 * read the tapped row from that fragment's own adapter data by position, then call a view model, a
 * player or a navigation helper on the fragment. onMonthChange, onWordSelected and onItemSelected
 * ignore kind and always cast to one fixed fragment type.
 */
package app.ui3

import android.view.View
import com.chad.library.adapter.base.BaseQuickAdapter
import com.haibin.calendarview.CalendarView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToDictWordDetail
import com.zenlazo.learn.app.common.ext.navToDictWordDetailSheet
import com.zenlazo.learn.app.common.ext.navToExamQuestionDetail
import com.zenlazo.learn.app.common.ext.navToExamResult
import com.zenlazo.learn.app.common.ext.navToGrammarDetail
import com.zenlazo.learn.app.common.ext.navToKanjiDetail
import com.zenlazo.learn.app.common.ext.navToReadingDetail
import com.zenlazo.learn.app.common.weight.custom.ExampleKanaView
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.example.list.DictExampleUserBookExampleListFragment
import com.zenlazo.learn.app.exam.ExamFragment
import com.zenlazo.learn.app.exam.collect.list.ExamQuestionUserBookListFragment
import com.zenlazo.learn.app.exam.history.ExamPaperHistoryFragment
import com.zenlazo.learn.app.exam.note.ExamQuestionNoteListFragment
import com.zenlazo.learn.app.exam.search.ExamQuestionSearchFragment
import com.zenlazo.learn.app.explore.ExploreFragment
import com.zenlazo.learn.app.grammar.collect.list.GrammarUserBookListFragment
import com.zenlazo.learn.app.grammar.plan.book.grammar.GrammarBookGrammarListFragment
import com.zenlazo.learn.app.kana.list.easy.KanaEasyListFragment
import com.zenlazo.learn.app.kanji.detail.KanjiAnimView
import com.zenlazo.learn.app.kanji.note.KanjiNoteListFragment
import com.zenlazo.learn.app.kanji.plan.book.kanji.KanjiBookKanjiListFragment
import com.zenlazo.learn.app.kanji.search.KanjiSearchFragment
import com.zenlazo.learn.app.kanji.search.KanjiSearchViewModel
import com.zenlazo.learn.app.lyrics.collect.LyricsCollectFragment
import com.zenlazo.learn.app.mine.pay.PayFragment
import com.zenlazo.learn.app.reading.ReadingFragment
import com.zenlazo.learn.app.segment.list.KanjiSegmentListFragment
import com.zenlazo.learn.app.word.calendar.CalendarReviewFragment
import com.zenlazo.learn.app.word.list.today.BaseWordTodayListFragment
import com.zenlazo.learn.app.word.plan.wordbook.word.WordbookWordListFragment
import com.zenlazo.learn.common.ext.util.LogUtil
import com.yanzhenjie.recyclerview.SwipeRecyclerView
import util.openLink
import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener as OnSelectListener
import selector.KeywordSelector.OnItemSelected

// 视图操作监听器（根据 kind 字段的值调用不同的处理方法）
class ViewActionListener(
    val target: Any,
    val kind: Int
) : ExampleKanaView.WordClickListener, OnSelectListener, SwipeRecyclerView.LoadMoreListener,
    OnItemChildClickListener, KanjiAnimView.OnQueryListener, OnItemSelected,
    CalendarView.OnMonthChangeListener {

    /**
     * Ignores kind: target must be a CalendarReviewFragment, whose month title is updated to the
     * shown year and month.
     */
    override fun onMonthChange(year: Int, month: Int) {
        val fragment = target as CalendarReviewFragment
        LogUtil.debug("year = $year month = $month")
        fragment.updateMonthTitle(year, month)
    }

    /**
     * 【词典】选择某个单词
     */
    override fun onWordSelected(search: DWordSearch) {
        (target as DictExampleUserBookExampleListFragment).navToDictWordDetailSheet(search)
    }


    /**
     * Kind 11 handles three buttons on a kana row; every other kind is treated as a lyrics list
     * whose only handled button is imageCollect.
     */
    override fun onItemChildClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            //........................假名................................
            11 -> {
                // The row is taken from listAdapter.data, so position must be a data index.
                target as KanaEasyListFragment
                val item = target.listAdapter.data[position]
                when (view.id) {
                    R.id.iv_collect -> {
                        // A collect value of 1 means the kana is already collected, so the tap
                        // undoes it; any other value collects it.
                        if (item.collect == 1) {
                            target.kanaViewModel.uncollect(item)
                        } else {
                            target.kanaViewModel.collect(item)
                        }
                    }
                    R.id.iv_diff -> {
                        target.kanaViewModel.toggleDifficult(item)
                    }
                    R.id.iv_sound -> {
                        target.player.playKana(item)
                    }
                }
            }
            //........................歌词................................
            else -> {
                target as LyricsCollectFragment
                val vocab = target.listAdapter.data[position]
                if (view.id == R.id.imageCollect) {
                    // selected holds the collected state, so the tap flips it through the view
                    // model by objectId.
                    if (vocab.selected) {
                        target.getViewModel().uncollect(vocab.objectId)
                    } else {
                        target.getViewModel().collect(vocab.objectId)
                    }
                }
            }
        }
    }


    /**
     * 点击某一项
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        // Kinds without a branch here, such as 5 or 11, fall to the wordbook branch and cast
        // target to WordbookWordListFragment.
        when (kind) {
            3 -> {
                target as ExamFragment
                navToExamResult(target, 1, target.historyAdapter.value.data[position])
            }
            4 -> {
                target as ExamQuestionUserBookListFragment
                navToExamQuestionDetail(target, target.listAdapter.data[position], 0)
            }
            7 -> {
                target as ExamQuestionSearchFragment
                target.openQuestion(target.listAdapter.data[position], false)
            }
            8 -> {
                target as ExploreFragment
                val list = target.recommendAdapter.value.data
                // The recycler's header rows are counted in position, so they are subtracted
                // before indexing the data: with one header, position 3 opens item 2.
                val index = position - target.binding!!.recycler.headerCount
                openLink(target, list[index].link)
            }
            10 -> {
                target as GrammarBookGrammarListFragment
                target.navToGrammarDetail(target.grammarAdapter.value.data[position], 0)
            }
            13 -> {
                target as KanjiNoteListFragment
                target.navToKanjiDetail(target.listAdapter.data[position], 0)
            }
            17 -> {
                target as PayFragment
                // Single choice: every plan is deselected before the tapped one is marked, and its
                // vipType and objectId are copied to the view model.
                for (item in target.adapter.data) {
                    item.isSelect = false
                }
                val item = target.adapter.data[position]
                val viewModel = target.mViewModel
                viewModel.vipType = item.vipType
                viewModel.objectId = item.objectId
                item.isSelect = true
                // A full refresh is used because the previously selected row, wherever it is, must
                // be redrawn too.
                target.adapter.notifyDataSetChanged()
            }
            18 -> {
                target as ReadingFragment
                // Same header offset as kind 8: position minus headerCount gives the data index.
                val reading = target.readingAdapter.value.data[position - target.binding!!.recycler.headerCount]
                target.navToReadingDetail(reading.objectId)
            }
            19 -> {
                target as KanjiSegmentListFragment
                val segment = target.listAdapter.data[position]
                // Segments flagged ood open nothing; the others build a DWordSearch from their
                // normal and reading forms, carrying wordId as objectId.
                if (!segment.ood) {
                    val kanjiSearch = DWordSearch(segment.normal, segment.reading)
                    kanjiSearch.objectId = segment.wordId
                    target.navToDictWordDetail(kanjiSearch, false)
                }
            }
            //........................词典................................
            else -> {
                target as WordbookWordListFragment
                val search = target.wordAdapter.value.data[position]
                target.navToDictWordDetail(search, false)
            }
        }

    }

    override fun onLoadMore() {
        // Only kinds 5, 6, 9 and 14 have their own fragment; every other kind is treated as a
        // BaseWordTodayListFragment.
        when (kind) {
            5 -> {
                target as ExamPaperHistoryFragment
                // Reloads history for the fragment's examType with false, the same flag the other
                // load-more branches pass.
                target.getViewModel().loadHistory(target.examType, false)
            }
            6 -> {
                target as ExamQuestionNoteListFragment
                target.getViewModel().loadData(false)
            }
            9 -> {
                target as GrammarUserBookListFragment
                target.getViewModel().loadData(false)
            }
            14 -> {
                target as KanjiBookKanjiListFragment
                target.getViewModel().loadData(false)
            }
            //........................单词................................
            else -> {
                target as BaseWordTodayListFragment
                target.loadMore()
            }
        }

    }

    /**
     * 搜索
     */
    override fun onItemSelected(query: String) {
        // Ignores kind: target must be a KanjiSearchFragment. The keyword is stored on the view
        // model before loadData(true) runs, so the load sees the new query, unlike the load-more
        // paths that pass false.
        target as KanjiSearchFragment
        val model: KanjiSearchViewModel = target.getViewModel()
        model.keyword = query!!
        target.getViewModel().loadData(true)
    }
}
