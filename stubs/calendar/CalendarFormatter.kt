// Stand-in for Compose's calendar model: formats UTC millis with a pattern and locale.
package calendar

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

open class CalendarFormatter {
    open fun format(millis: Long, pattern: String, locale: Locale): String =
        SimpleDateFormat(pattern, locale).apply { timeZone = TimeZone.getTimeZone("UTC") }.format(Date(millis))
}

class DateFormatSpec(@JvmField val pattern: String)
