/*
 * Rebuilds the register-logs calendar screen's arguments from a Bundle. Its only value,
 * timeInMillis, falls back to -1 when the key is absent.
 */
package ui.calendar

import android.os.Bundle

import androidx.navigation.NavArgs

data class RegisterLogsInCalendarActivityArgs(
        val timeInMillis : Long = -1
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle : Bundle) : RegisterLogsInCalendarActivityArgs {
            bundle.setClassLoader(RegisterLogsInCalendarActivityArgs::class.java.classLoader)
            val __timeInMillis : Long
            if(bundle.containsKey("timeInMillis")) {
                __timeInMillis = bundle.getLong("timeInMillis")
            } else {
                // This uses the same -1 as the constructor default, so a missing key and a
                // default-constructed instance compare equal.
                __timeInMillis = -1
            }
            return RegisterLogsInCalendarActivityArgs(
                    timeInMillis = __timeInMillis
            )
        }
    }
}
