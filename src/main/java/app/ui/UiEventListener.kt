/*
 * Routes callbacks from several UI listener interfaces to a single screen, reached by casting
 * target to the type each callback expects. Only load-more and item clicks look at kind to choose
 * that type; the other callbacks always cast to one fixed screen. A mismatched target and kind, or
 * a target used with the wrong callback, throws ClassCastException at the cast.
 */
package app.ui

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import com.zenlazo.learn.common.base.AppKtx as AppContext
import com.chad.library.adapter.base.listener.OnItemClickListener as OnSelectListener
import app.playback.ListenerHolder
import app.selection.ItemSelectionHolder.OnItemSelected
import com.chad.library.adapter.base.BaseQuickAdapter
import com.haibin.calendarview.CalendarView
import com.zenlazo.learn.app.common.ext.navToDictWordDetailSheet
import com.zenlazo.learn.app.common.ext.navToExamQuestionDetail
import com.zenlazo.learn.app.common.ext.navToExamResult
import com.zenlazo.learn.app.common.ext.navToGrammarBookGrammarList
import com.zenlazo.learn.app.common.ext.navToGrammarBookList
import com.zenlazo.learn.app.common.ext.navToGrammarDetail
import com.zenlazo.learn.app.common.ext.navToKanaDetail
import com.zenlazo.learn.app.common.ext.navToKanjiDetail
import com.zenlazo.learn.app.common.keyboardx.ToolDialog
import com.zenlazo.learn.app.common.weight.custom.ExampleKanaView
import com.zenlazo.learn.app.conversation.common.list.ConversationFragment
import com.zenlazo.learn.app.conversation.common.list.ConversationViewModel
import com.zenlazo.learn.app.conversation.emergency.EmergencyFragment
import com.zenlazo.learn.app.conversation.emergency.EmergencyViewModel
import com.zenlazo.learn.app.dict.common.DWordSearch
import com.zenlazo.learn.app.dict.search.DictSearchViewModel
import com.zenlazo.learn.app.dict.search.DictVerbSearchFragment
import com.zenlazo.learn.app.exam.error.book.ExamQuestionErrorBookFragment
import com.zenlazo.learn.app.exam.error.book.ExamQuestionErrorBookViewModel
import com.zenlazo.learn.app.exam.history.ExamPaperHistoryFragment
import com.zenlazo.learn.app.exam.note.ExamQuestionNoteListFragment
import com.zenlazo.learn.app.grammar.collect.list.GrammarUserBookListFragment
import com.zenlazo.learn.app.grammar.plan.book.category.GrammarBookCategorySecondFragment
import com.zenlazo.learn.app.grammar.plan.book.list.GrammarBookFragment
import com.zenlazo.learn.app.kana.chart.KanaChartSecondFragment
import com.zenlazo.learn.app.kanji.plan.book.kanji.KanjiBookKanjiListFragment
import com.zenlazo.learn.app.lyrics.detail.LyricsDetailFragment
import com.zenlazo.learn.app.mine.punch.PunchCalendarFragment
import com.zenlazo.learn.app.word.calendar.CalendarWordListFragment
import com.zenlazo.learn.common.ext.put as putInt
import com.zenlazo.learn.common.ext.sp as sharedPref
import com.zenlazo.learn.common.ext.util.LogUtil
import com.yanzhenjie.recyclerview.SwipeRecyclerView

class UiEventListener(val target: Any, val kind: Int) :
    ListenerHolder.SearchListener,
    OnApplyWindowInsetsListener,
    SwipeRecyclerView.LoadMoreListener,
    OnItemSelected,
    OnSelectListener,
    ExampleKanaView.OnKanaClickListener,
    CalendarView.OnMonthChangeListener {

    /**
     * Kinds 3, 4 and 6 refresh the screen's view model, the last one with false; every other kind
     * is treated as the calendar word list and reloads its words.
     */
    override fun onLoadMore() {
        when (kind) {
            3 -> (target as ConversationFragment).getViewModel().refresh()
            4 -> (target as EmergencyFragment).getViewModel().refresh()
            6 -> (target as ExamQuestionErrorBookFragment).getViewModel().refresh(false)
            else -> (target as CalendarWordListFragment).loadWords()
        }
    }

    /**
     * A null query throws NullPointerException at the !!; otherwise the keyword is set on the view
     * model before search(true, 0) runs.
     */
    override fun onQuerySubmit(query: String?) {
        target as DictVerbSearchFragment
        target.getViewModel().let {
            it.keyword = query!!
            it.search(true, 0)
        }
    }

    /**
     * position indexes the chosen screen's adapter data or view model items, so it must lie inside
     * that list; kinds 7 to 12 each pick a screen, and any other kind falls back to the kanji book
     * list.
     */
    override fun onItemClick(adapter: BaseQuickAdapter<*, *>, view: View, position: Int) {
        when (kind) {
            7 -> {
                target as ExamPaperHistoryFragment
                target.navToExamResult(1, target.mAdapter.data[position])
            }
            8 -> {
                target as ExamQuestionNoteListFragment
                target.navToExamQuestionDetail(target.mAdapter.data[position], 0)
            }
            9 -> {
                target as GrammarUserBookListFragment
                target.navToGrammarDetail(target.mAdapter.data[position], 1)
            }
            10 -> {
                target as GrammarBookCategorySecondFragment
                target.navToGrammarBookList(target.viewModel.items[position])
            }
            11 -> {
                target as GrammarBookFragment
                target.navToGrammarBookGrammarList(target.viewModel.items[position])
            }
            12 -> {
                target as KanaChartSecondFragment
                val chart = target.listAdapter.data[position]
                // Disabled charts ignore clicks. With study mode on in shared_file_config_all,
                // only type 2 charts with a kana open its detail by hiragana, and other types do
                // nothing; with study mode off, any enabled chart is played.
                if (chart.enable) {
                    if (target.sharedPref("shared_file_config_all").getBoolean("key_kana_chart_study_mode", false)) {
                        if (chart.type == 2) {
                            chart.kana?.let { k ->
                                target.navToKanaDetail(k.hiragana)
                            }
                        }
                    } else {
                        target.player.playChart(chart)
                    }
                }
            }
            else -> {
                target as KanjiBookKanjiListFragment
                target.navToKanjiDetail(target.viewModel.items[position], 0)
            }
        }
    }

    /**
     * The binding!! throws when the fragment's view binding is null. The month is stored on the
     * fragment first, then an image is set on calendarImgYearMonth, and then the view model loads
     * that month.
     */
    override fun onMonthChange(year: Int, month: Int) {
        target as PunchCalendarFragment
        LogUtil.debug("year = $year month = $month")
        target.updateMonth(year, month)
        target.binding!!.calendarImgYearMonth.setImageResource(2131230917)
        target.viewModel.loadMonth(year, month)
    }

    override fun onWordSelected(search: DWordSearch) {
        target as LyricsDetailFragment
        target.navToDictWordDetailSheet(search)
    }

    /**
     * Reads the IME bottom inset and publishes the keyboard height and visibility to the dialog;
     * the insets are returned unconsumed, so later handlers still receive them.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        target as ToolDialog
        val bottomInsets = insets
            .getInsets(WindowInsetsCompat.Type.ime())
            .bottom

        // Remember the keyboard height whenever it changes
        if (bottomInsets > 0) {
            // Only positive heights are saved, and only when they differ from the stored one, so a
            // hidden keyboard (inset 0) keeps the last known height in preferences.
            val height = AppContext.sharedPref("zlc.season.keyboardx.preference")
                .getInt("last_keyboard_height", 0)
            if (height != bottomInsets) {
                AppContext.sharedPref("zlc.season.keyboardx.preference")
                    .putInt("last_keyboard_height", bottomInsets)
            }
        }

        // Unlike the stored preference, this live value drops to 0 when the keyboard hides.
        target.keyboardHeight.value = bottomInsets

        val visible = insets.isVisible(WindowInsetsCompat.Type.ime())
        target.keyboardVisible.value = visible

        return insets
    }
}
