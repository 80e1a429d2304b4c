package utils

import java.text.SimpleDateFormat
import java.util.Date
import java.util.Locale
import java.util.TimeZone

/** The server's dates: UTC, "yyyy-MM-dd'T'HH:mm:ss", read and written in a given pattern and zone. */
object DateUtils {

    /** The server date [date] (UTC); the epoch when it can't be read. */
    fun parseDate(date: String): Date {
        val parser = SimpleDateFormat("yyyy-MM-dd'T'HH:mm:ss", Locale.US)
        parser.timeZone = TimeZone.getTimeZone("UTC")
        return runCatching { parser.parse(date) }.getOrNull() ?: Date(0)
    }

    /** The server date [dateTimeUTC] in [pattern] and the zone [timeZoneAPI]; empty without one. */
    fun formatDate(dateTimeUTC: String?, pattern: String, timeZoneAPI: TimeZone): String =
        if (dateTimeUTC.isNullOrBlank()) "" else formatDate(parseDate(dateTimeUTC), pattern, timeZoneAPI)

    fun formatDate(date: Date, pattern: String, timeZone: TimeZone): String = date.formatDate(pattern, timeZone)
}

/** This date in [pattern] and [timeZone]. */
fun Date.formatDate(pattern: String, timeZone: TimeZone): String =
    SimpleDateFormat(pattern, Locale.getDefault()).also { it.timeZone = timeZone }.format(this)
