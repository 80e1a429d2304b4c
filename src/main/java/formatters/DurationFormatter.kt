package formatters

/** Durations in seconds as the training screens show them. */
object DurationFormatter {

    /** "m:ss", or "h:mm:ss" from an hour on: 75 gives "1:15", 3725 gives "1:02:05". */
    fun format(seconds: Int): String {
        val hours = seconds / 3600
        val minutes = seconds % 3600 / 60
        val rest = seconds % 60
        return if (hours > 0) "%d:%02d:%02d".format(hours, minutes, rest) else "%d:%02d".format(minutes, rest)
    }

    /** Hours, minutes and seconds, each only when present: 3725 gives "1h 2m 5s", 90 "1m 30s", 0 "0s". */
    fun formatHmsAbbreviated(seconds: Int): String {
        val parts = listOf(seconds / 3600 to "h", seconds % 3600 / 60 to "m", seconds % 60 to "s")
            .filter { it.first > 0 }
            .joinToString(" ") { "${it.first}${it.second}" }
        return parts.ifEmpty { "0s" }
    }
}
