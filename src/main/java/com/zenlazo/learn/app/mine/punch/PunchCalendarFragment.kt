/*
 * Shows a calendar marking the days the account punched in. The heading follows the visible month,
 * and each month change asks the view model for that month's punches. Every answer adds marks to
 * the view model's schemeDateMap, and the whole map is handed to the calendar.
 */
package com.zenlazo.learn.app.mine.punch

import androidx.navigation.fragment.findNavController
import app.base.BaseLoadingFragment
import calendar.formatMonth
import calendar.formatSchemeDate
import com.zenlazo.learn.R
import com.zenlazo.learn.app.common.ext.setNavigationClick
import com.zenlazo.learn.databinding.FragmentPunchCalendarBinding
import theme.getAttrColor

/** 打卡日历: the days of the month the user punched on. */
class PunchCalendarFragment : BaseLoadingFragment<PunchInfoViewModel, FragmentPunchCalendarBinding>() {

    override fun initView() {
        binding.calendarLayoutToolbar.setNavigationClick { findNavController().navigateUp() }
        binding.calendarViewCalendar.setOnMonthChangeListener { year, month ->
            updateMonth(year, month)
            viewModel.loadMonth(year, month)
        }
        updateMonth(binding.calendarViewCalendar.curYear, binding.calendarViewCalendar.curMonth)
    }

    override fun createObserver() {
        viewModel.punchListResult.observe(viewLifecycleOwner) { punches ->
            val color = requireContext().getAttrColor(R.attr.colorOnPrimary)
            for (info in punches) {
                // Keys are the Calendar's string form, so a day loaded twice replaces its entry,
                // while marks from earlier months stay in the map.
                formatSchemeDate(color, info.punchTime).let { viewModel.schemeDateMap[it.toString()] = it }
            }
            binding.calendarViewCalendar.setSchemeDate(viewModel.schemeDateMap)
        }
    }

    override fun initListener() {
        // Loads the month shown at start; later months come from the month-change listener.
        viewModel.loadMonth(binding.calendarViewCalendar.curYear, binding.calendarViewCalendar.curMonth)
    }

    fun updateMonth(year: Int, month: Int) {
        binding.calendarTxtMonth.text = "${formatMonth(month)} $year"
    }
}
