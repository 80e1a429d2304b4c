/*
 * Lists the fixed rest-time choices, 30 seconds, 1 minute and 2 minutes. Each pairs a display
 * number, a unit label resource and a starting duration.
 */
package app.resttime

import app.time.MutableDuration
import ki.TimeValue
import com.proyecto.easyfitmx.R

enum class TimeOption(val value: String, val labelResId: Int, initialDuration: MutableDuration) {
    THIRTY_SECONDS("30", R.string.txt_time_seconds, MutableDuration(min = 0, sec = 30, 3, ms = 0)),
    ONE_MINUTE("1", R.string.txt_time_minutes, MutableDuration(min = 1, sec = 0, 5, ms = 0)),
    TWO_MINUTES("2", R.string.txt_time_minutes, MutableDuration(min = 2, sec = 0, 5, ms = 0));

    /**
     * The MutableDuration passed in is exposed under the TimeValue type.
     */
    val duration: TimeValue = initialDuration
}
