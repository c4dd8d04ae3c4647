/*
 * Combines several list, refresh, load-more, segment and loading-state callbacks into one object.
 * For each callback, the action number decides which concrete type target is cast to and which
 * call runs. Callers build it with a target and an action, and the function-taking constructor
 * fixes action 4 for refresh. Each dispatching method has its own else branch, so any action it
 * does not list still runs that fallback cast. searchGrammar, onSegmentChange and order ignore
 * action and cast target to a fixed type.
 */
package app.listener

import com.chad.library.adapter.base.listener.OnItemChildClickListener
import com.chad.library.adapter.base.listener.OnItemClickListener
import android.content.Context
import android.view.View
import android.widget.TextView

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout

import com.chad.library.adapter.base.BaseQuickAdapter
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToConversation
import com.zenlazo.learn.app.common.ext.navToDictWordDetail
import com.zenlazo.learn.app.common.ext.navToDictWordDetailSheet
import com.zenlazo.learn.app.common.ext.navToExamQuestionDetail
import com.zenlazo.learn.app.common.ext.navToExamResult
import com.zenlazo.learn.app.common.ext.navToGrammarDetail
import com.zenlazo.learn.app.common.ext.navToKanaDetail
import com.zenlazo.learn.app.common.ext.navToKanjiBookKanjiList
import com.zenlazo.learn.app.common.ext.navToKanjiDetail
import com.zenlazo.learn.app.common.ext.navToListeningDetail
import com.zenlazo.learn.app.common.ext.navToLyricsDetail
import com.zenlazo.learn.app.common.weight.custom.SegmentKanaView
import com.zenlazo.learn.app.conversation.common.main.ConversationMainFragment
import com.zenlazo.learn.app.dict.collect.list.DictUserBookListFragment
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.note.DictWordNoteListFragment
import com.zenlazo.learn.app.exam.detail.ExamQuestionCollectSheetFragment
import com.zenlazo.learn.app.exam.error.list.ExamQuestionErrorBookListFragment
import com.zenlazo.learn.app.exam.paper.subject.ExamPaperSubjectTestFragment
import com.zenlazo.learn.app.exam.search.ExamQuestionSearchFragment
import com.zenlazo.learn.app.grammar.note.GrammarNoteListFragment
import com.zenlazo.learn.app.grammar.search.GrammarSearchFragment
import com.zenlazo.learn.app.kana.card.KanaCardFragment
import com.zenlazo.learn.app.kana.list.collect.KanaCollectListFragment
import com.zenlazo.learn.app.kana.list.error.KanaErrorListFragment
import com.zenlazo.learn.app.kana.list.learned.KanaLearnedListFragment
import com.zenlazo.learn.app.kanji.collect.list.KanjiUserBookListFragment
import com.zenlazo.learn.app.kanji.plan.book.list.KanjiBookFragment
import com.zenlazo.learn.app.listening.ListeningFragment
import com.zenlazo.learn.app.lyrics.collect.LyricsCollectFragment
import com.zenlazo.learn.app.lyrics.mine.LyricsMineFragment
import com.zenlazo.learn.app.mine.punch.PunchFragment
import com.zenlazo.learn.app.reading.ReadingFragment
import com.zenlazo.learn.app.reading.history.ReadingHistoryFragment
import com.zenlazo.learn.app.reading.word.ReadingWordListFragment
import com.zenlazo.learn.app.translate.TranslateFragment
import com.zenlazo.learn.app.word.list.easy.WordEasyListFragment
import com.zenlazo.learn.databinding.FragmentListBinding
import com.kingja.loadsir.core.Transport
import com.yanzhenjie.recyclerview.SwipeRecyclerView

import app.functions.NoArgFunction

/**
 * If target's runtime type does not match the branch its action selects, ClassCastException is
 * thrown at the cast, not when the object is built.
 */
class MultiCallback(val target: Any, val action: Int) : Transport, SwipeRefreshLayout.OnRefreshListener, OnItemClickListener,
    SwipeRecyclerView.LoadMoreListener, OnItemChildClickListener, SegmentKanaView.OnSegmentChangeListener {

    /**
     * Wraps a no-argument function; action 4 is the only onRefresh case that invokes target
     * directly.
     */
    constructor(block: NoArgFunction<*>) : this(block, 4)

    override fun onRefresh() {
        // Any action other than 4 is taken to be a PunchFragment, which refetches its punch info.
        when (action) {
            4 -> (target as NoArgFunction<*>).invoke()
            else -> (target as PunchFragment).viewModel.getPunchInfo()
        }
    }

    override fun onLoadMore() {
        // Actions 6, 7, 21, 24 and 25 ask the fragment's view model for more data; every other
        // action falls back to WordEasyListFragment.loadMore().
        when (action) {
            6 -> (target as DictUserBookListFragment).viewModel.getListData(false)
            7 -> (target as DictWordNoteListFragment).viewModel.getNoteList(false)
            21 -> (target as LyricsCollectFragment).viewModel.getCollectList(false)
            24 -> (target as ReadingFragment).viewModel.getReadingList(false)
            25 -> (target as ReadingHistoryFragment).viewModel.getHistoryList()
            else -> (target as WordEasyListFragment).loadMore()
        }
    }

    override fun onItemClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // i is the clicked position. Most branches read the item at i from the target's own
        // adapter, and unlisted actions fall back to ReadingWordListFragment.
        when (action) {
            5 -> with(target as ConversationMainFragment) {
                navToConversation(i)
            }
            8 -> with(target as ExamQuestionCollectSheetFragment) {
                // Flips the item's collect flag in place, then redraws only that row rather than
                // the whole list.
                adapter.data[i].collect = !adapter.data[i].collect
                adapter.notifyItemChanged(i)
            }
            9 -> with(target as ExamQuestionErrorBookListFragment) {
                navToExamQuestionDetail(adapter.data[i], 0)
            }
            10 -> with(target as ExamPaperSubjectTestFragment) {
                // Indexes history's data instead of adapter's, so i must be a position in that
                // list.
                navToExamResult(1, history.data[i])
            }
            11 -> with(target as ExamQuestionSearchFragment) {
                searchDetail(adapter.data[i], true)
            }
            12 -> with(target as GrammarNoteListFragment) {
                navToGrammarDetail(adapter.data[i], 0)
            }
            15 -> with(target as KanaCollectListFragment) {
                navToKanaDetail(listAdapter.data[i].hiragana)
            }
            17 -> with(target as KanaLearnedListFragment) {
                navToKanaDetail(listAdapter.data[i].hiragana)
            }
            18 -> with(target as KanjiUserBookListFragment) {
                navToKanjiDetail(adapter.data[i], 0)
            }
            19 -> with(target as KanjiBookFragment) {
                navToKanjiBookKanjiList(adapter.data[i])
            }
            20 -> with(target as ListeningFragment) {
                // Header rows count toward i but are not in adapter data, so headerCount is
                // subtracted; with one header, a click at position 3 opens data[2].
                navToListeningDetail(adapter.data[i - (binding!! as FragmentListBinding).recycler.headerCount].objectId)
            }
            22 -> with(target as LyricsMineFragment) {
                navToLyricsDetail(adapter.data[i].objectId, 1)
            }
            else -> with(target as ReadingWordListFragment) {
                navToDictWordDetail(adapter.data[i], false)
            }
        }
    }

    override fun onItemChildClick(baseQuickAdapter: BaseQuickAdapter<*, *>, view: View, i: Int) {
        // Branches on view.id within each action, so taps on child views not listed here do
        // nothing.
        when (action) {
            14 -> with(target as KanaCardFragment) {
                val kana = adapter.data[i]
                when (view.id) {
                    R.id.itemKanaTvVoice -> voicePlayer.playKana(kana)
                }
            }
            else -> with(target as KanaErrorListFragment) {
                val kana = listAdapter.data[i]
                when (view.id) {
                    // A collect value of 1 means the kana is already collected, so the tap cancels
                    // it; any other value collects the kana.
                    R.id.itemKanaImgHeart -> if (kana.collect == 1) {
                        kanaViewModel.cancelCollect(kana)
                    } else {
                        kanaViewModel.collect(kana)
                    }
                    2131297982 -> voicePlayer.playKana(kana)
                }
            }
        }
    }

    /**
     * Belongs to none of the interfaces above and ignores action. A null str throws at the
     * assertion before the keyword is stored and the search starts.
     */
    fun searchGrammar(str: String?) {
        with(target as GrammarSearchFragment) {
            viewModel.keyword = str!!
            viewModel.searchGrammar(true)
        }
    }

    /**
     * Ignores action and opens the word sheet for the chosen segment; a null dictSearch throws at
     * the assertion.
     */
    override fun onSegmentChange(dictSearch: DWordSearch?) {
        with(target as TranslateFragment) {
            navToDictWordDetailSheet(dictSearch!!)
        }
    }

    /**
     * Ignores action: target is the text itself, written into the view's R.id.text TextView, and a
     * missing TextView throws at the assertion.
     */
    override fun order(context: Context?, view: View) {
        with(target as String) {
            view.findViewById<TextView>(R.id.text)!!.text = this
        }
    }
}
