/*
 * Holds the workout calendar's single navigation argument, slotId, and rebuilds it from a Bundle,
 * where slotId is required.
 */
package listeners

import android.os.Bundle
import androidx.navigation.NavArgs

/** The calendar slot (a booked class) whose workout the calendar opens. */
data class WorkoutCalendarNavArgs(val slotId: String) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WorkoutCalendarNavArgs {
            bundle.setClassLoader(WorkoutCalendarNavArgs::class.java.classLoader)
            // A missing or null slotId throws IllegalArgumentException instead of producing args
            // with no slot.
            val slotId = bundle.getString("slotId")
                ?: throw IllegalArgumentException("Required argument \"slotId\" is missing and does not have an android:defaultValue")
            return WorkoutCalendarNavArgs(slotId)
        }
    }
}
