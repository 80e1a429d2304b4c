package app.time

import java.util.Calendar

/** Rest times in seconds as the dialogs show and edit them. */
object TimeFormatUtils {

    /** [seconds] as "m:ss", or "h:mm:ss" from an hour on. */
    fun formatSeconds(seconds: Int): String {
        val h = seconds / 3600
        val m = seconds % 3600 / 60
        val s = seconds % 60
        return if (h > 0) "%d:%02d:%02d".format(h, m, s) else "%d:%02d".format(m, s)
    }

    /** The [field] (Calendar.HOUR, MINUTE or SECOND) of [seconds]. */
    fun getTimeField(seconds: Int, field: Int): Int = when (field) {
        Calendar.HOUR -> seconds / 3600
        Calendar.MINUTE -> seconds % 3600 / 60
        else -> seconds % 60
    }
}
