package utils

import android.content.Context
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** Shows the server's dates (UTC, "yyyy-MM-dd'T'HH:mm:ss", or a day "yyyy-MM-dd") on the device. */
object DateFormatter {

    /** The day in the device's date format and time zone; the text as it came when unreadable. */
    fun formatDate(context: Context, date: String): String =
        parse(date)?.let { android.text.format.DateFormat.getDateFormat(context).format(it) } ?: date

    /** The time of day put in [pattern] as hours and minutes, in [zone] (the device's when null). */
    fun formatTime(date: String, pattern: String, zone: TimeZone?): String {
        val parsed = parse(date) ?: return ""
        val out = SimpleDateFormat("HH mm", Locale.US).apply { timeZone = zone ?: TimeZone.getDefault() }
        val (hours, minutes) = out.format(parsed).split(" ")
        return String.format(pattern, hours, minutes)
    }

    /** The date (UTC) put in [pattern] in [zone]; a date that can't be read throws ParseException. */
    fun formatDate(date: String, pattern: String, zone: TimeZone): String {
        val parsed = parse(date) ?: throw java.text.ParseException("Unparseable date: \"$date\"", 0)
        return SimpleDateFormat(pattern, Locale.getDefault()).apply { timeZone = zone }.format(parsed)
    }

    private fun parse(date: String) = listOf("yyyy-MM-dd'T'HH:mm:ss", "yyyy-MM-dd").firstNotNullOfOrNull { format ->
        runCatching { SimpleDateFormat(format, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }.parse(date) }.getOrNull()
    }
}
