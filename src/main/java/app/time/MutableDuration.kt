package app.time

import ki.TimeValue

/**
 * The time that the rest timer, its pickers and the intervals change in place; shown as
 * [formatDuration] shows it.
 */
class MutableDuration(hours: Int = 0, minutes: Int = 0, seconds: Int = 0) : TimeValue(hours, minutes, seconds) {

    /** The presets' form: [min] minutes and [sec] seconds; [mark] and [ms] are kept by nothing. */
    constructor(min: Int, sec: Int, @Suppress("UNUSED_PARAMETER") mark: Int, @Suppress("UNUSED_PARAMETER") ms: Int) :
        this(0, min, sec)

    override fun toString(): String = formatDuration(this)
}

/** "mm:ss", or "h:mm:ss" from an hour on: 90 s gives "01:30". */
fun formatDuration(duration: MutableDuration): String =
    if (duration.hours > 0) "%d:%02d:%02d".format(duration.hours, duration.minutes, duration.seconds)
    else "%02d:%02d".format(duration.minutes, duration.seconds)
