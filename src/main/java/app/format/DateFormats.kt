package app.format

import java.text.DateFormatSymbols
import java.text.SimpleDateFormat
import java.util.Locale
import java.util.TimeZone

/** The server's dates: UTC, "yyyy-MM-dd'T'HH:mm:ss". */
private const val SERVER_FORMAT = "yyyy-MM-dd'T'HH:mm:ss"

/**
 * Formats a server date with [format] in the time zone [zoneIana] (UTC without one); empty when
 * there is no date or it can't be read.
 */
fun reformat(date: String?, format: String, zoneIana: String?): String =
    reformatLocalized(date, format, zoneIana, DateFormatSymbols.getInstance(Locale.getDefault()))

/** As [reformat], with the day and month names of [names]. */
fun reformatLocalized(date: String?, format: String, zoneIana: String?, names: DateFormatSymbols): String {
    if (date == null) return ""
    val parser = SimpleDateFormat(SERVER_FORMAT, Locale.US).apply { timeZone = TimeZone.getTimeZone("UTC") }
    val parsed = runCatching { parser.parse(date) }.getOrNull() ?: return ""
    val out = SimpleDateFormat(format, names)
    out.timeZone = TimeZone.getTimeZone(zoneIana ?: "UTC")
    return out.format(parsed)
}
