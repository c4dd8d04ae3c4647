/*
 * Shows a month calendar that marks every day on which learned words were first learned, and opens
 * that day's word list when a marked day is clicked. afterViewCreated groups the shared
 * learnedList into wordsByDate, keyed by the local midnight of each day in seconds, and turns each
 * key into a calendar scheme. The select listener rebuilds the same kind of key from the clicked
 * date. If it finds a match, it copies that day's words into the shared calendarWordList and then
 * navigates. Both keys must be computed the same way (default time zone, midnight, seconds), or
 * clicks will miss the matching day.
 */
package com.zenlazo.learn.app.word.calendar

import androidx.fragment.app.activityViewModels
import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import app.ui3.ViewActionListener
import com.haibin.calendarview.Calendar
import com.haibin.calendarview.CalendarView
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.navToCalendarWordList
import com.zenlazo.learn.app.common.ext.setNavigationClick as setNavigationListener
import com.zenlazo.learn.app.word.WordViewModel
import com.zenlazo.learn.app.word.common.Word
import com.zenlazo.learn.common.base.viewmodel.BaseViewModel
import com.zenlazo.learn.common.ext.util.LogUtil
import com.zenlazo.learn.databinding.FragmentCalendarReviewBinding
import calendar.formatMonth
import calendar.formatSchemeDate
import theme.getAttrColor as getContextColor
import android.os.Bundle

/*
 * 日历复习
 */
class CalendarReviewFragment : BaseLoadingFragment<BaseViewModel, FragmentCalendarReviewBinding>() {

    /**
     * Scoped to the activity, so its data outlives this fragment and is shared with the other
     * fragments of that activity.
     */
    val wordViewModel: WordViewModel by activityViewModels()

    /**
     * Keys come from dayStart; each list holds the words whose startTime falls on that local day.
     */
    val wordsByDate = hashMapOf<Long, MutableList<Word>>()
    /**
     * Keyed by the scheme's own string form, so two schemes with equal strings share one entry.
     */
    val schemeDates = hashMapOf<String, Calendar>()

    override fun initData(args: Bundle?) {
        binding.run {
            calendarLayoutToolbar.setNavigationListener {
                findNavController().navigateUp()
            }
            calendarViewCalendar.run {
                setOnMonthChangeListener(ViewActionListener(this@CalendarReviewFragment, 20))
                setOnCalendarSelectListener(object : CalendarView.OnCalendarSelectListener {
                    override fun onCalendarOutOfRange(calendar: Calendar?) {}
                    override fun onCalendarSelect(calendar: Calendar?, isClick: Boolean) {
                        // Only user clicks open a list; selections with isClick false are ignored.
                        if (isClick) {
                            calendar?.let {
                                LogUtil.log("选择的日期是 ${it.year} ${it.month} ${it.day}")
                                // 选中日期当天零点的秒数
                                val instance = java.util.Calendar.getInstance()
                                instance.set(java.util.Calendar.YEAR, it.year)
                                // The calendar library's month is 1-based while
                                // java.util.Calendar's is 0-based, so month 5 is set as MONTH 4.
                                instance.set(java.util.Calendar.MONTH, it.month - 1)
                                instance.set(java.util.Calendar.DAY_OF_MONTH, it.day)
                                instance.set(java.util.Calendar.HOUR_OF_DAY, 0)
                                instance.set(java.util.Calendar.MINUTE, 0)
                                instance.set(java.util.Calendar.SECOND, 0)
                                instance.set(java.util.Calendar.MILLISECOND, 0)
                                // This yields the same key format dayStart produces; a day with no
                                // learned words matches nothing, and the click does nothing.
                                val seconds = instance.timeInMillis / 1000L
                                if (wordsByDate.containsKey(seconds)) {
                                    // The shared list is refilled in place. If wordTuple has no
                                    // value, the copy is skipped but navigation still happens.
                                    wordViewModel.wordTuple.value?.calendarWordList?.apply {
                                        clear()
                                        addAll(wordsByDate[seconds] ?: mutableListOf())
                                    }
                                    // The date text has no zero padding: month 5, day 3 appear as
                                    // "5-3" after the year.
                                    navToCalendarWordList("${it.year}-${it.month}-${it.day}")
                                }
                            }
                        }
                    }
                })
            }
        }
        updateMonthTitle(binding.calendarViewCalendar.curYear, binding.calendarViewCalendar.curMonth)
    }

    override fun afterViewCreated() {
        // apply returns its receiver, so the elvis branch runs only when wordTuple has no value,
        // and the screen then closes.
        wordViewModel.wordTuple.value?.apply {
            // Cleared first so that a repeat call does not add the same words twice.
            wordsByDate.clear()
            learnedList.forEach { learnedWord ->
                // grouped by the day (its midnight, in seconds) the word was first learned
                dayStart(learnedWord.startTime).apply {
                    if (wordsByDate.containsKey(this)) {
                        wordsByDate[this]?.add(learnedWord)
                    } else {
                        wordsByDate[this] = mutableListOf(learnedWord)
                    }
                }
            }

            wordsByDate.keys.forEach {
                //设置标记
                val color = requireContext().getContextColor(R.attr.colorOnPrimary)
                // The key is turned back into milliseconds for the scheme.
                val calendarScheme = formatSchemeDate(color, it * 1000)
                schemeDates[calendarScheme.toString()] = calendarScheme
            }
            binding.calendarViewCalendar.setSchemeDate(schemeDates)
        } ?: findNavController().navigateUp()
    }

    fun updateMonthTitle(year: Int, month: Int) {
        // The month text from formatMonth comes first, then a space and the year.
        val monthTitle = "${formatMonth(month)} $year"
        binding.calendarTxtMonth.text = monthTitle
    }

    /**
     * Uses the default time zone; a time of 15:30 local becomes 00:00:00.000 of the same local
     * day, returned in seconds.
     */
    private fun dayStart(seconds: Long): Long = java.util.Calendar.getInstance().run {
        timeInMillis = seconds * 1000
        set(java.util.Calendar.HOUR_OF_DAY, 0)
        set(java.util.Calendar.MINUTE, 0)
        set(java.util.Calendar.SECOND, 0)
        set(java.util.Calendar.MILLISECOND, 0)
        timeInMillis / 1000
    }
}
