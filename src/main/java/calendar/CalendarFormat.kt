package calendar

import com.haibin.calendarview.Calendar
import java.text.DateFormatSymbols
import java.util.Locale

/** The English name of [month] (1 to 12). */
fun formatMonth(month: Int): String = DateFormatSymbols(Locale.ENGLISH).months[month - 1]

/** The calendar day of [time] (epoch millis), marked in [color]. */
fun formatSchemeDate(color: Int, time: Long): Calendar {
    val date = java.util.Calendar.getInstance().apply { timeInMillis = time }
    return Calendar().apply {
        year = date.get(java.util.Calendar.YEAR)
        month = date.get(java.util.Calendar.MONTH) + 1
        day = date.get(java.util.Calendar.DAY_OF_MONTH)
        schemeColor = color
    }
}
