package calendar

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The list of classes or sports to log: [filterId] 13 for sports, others the centre's classes,
 * and the day as milliseconds (-1 for today).
 */
data class RegisterLogsInCalendarArgs(
    val filterId: Int,
    val date: Long = -1
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putInt("subFilterId", filterId)
        putLong("timeInMillis", date)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterLogsInCalendarArgs {
            bundle.setClassLoader(RegisterLogsInCalendarArgs::class.java.classLoader)
            if (!bundle.containsKey("subFilterId")) {
                throw IllegalArgumentException("Required argument \"subFilterId\" is missing and does not have an android:defaultValue")
            }
            return RegisterLogsInCalendarArgs(bundle.getInt("subFilterId"), bundle.getLong("timeInMillis", -1))
        }
    }
}
