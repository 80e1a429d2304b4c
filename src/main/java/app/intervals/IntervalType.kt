/*
 * Enumerates the three interval phases, each pairing a label string resource with a color resource
 * that IntervalsSection can use when drawing its timer.
 */
package app.intervals

import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import com.proyecto.easyfitmx.R

enum class IntervalType(
    @param:StringRes val labelRes: Int,
    @param:ColorRes val colorRes: Int
) {
    DOWNCOUNT(
        R.string.txt_countdown,
        R.color.status_yellow
    ),
    EXECUTE(
        R.string.txt_execute,
        R.color.corporate_color
    ),
    RESTTIME(
        R.string.txt_resttime,
        R.color.dark_gray_tint_icon
    )
}
