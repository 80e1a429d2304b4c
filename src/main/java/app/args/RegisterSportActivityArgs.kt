/*
 * Holds the one required navigation argument, a time in milliseconds, and rebuilds it from a
 * Bundle, failing fast when the key is absent.
 */
package app.args

import android.os.Bundle
import androidx.navigation.NavArgs

data class RegisterSportActivityArgs(val timeInMillis: Long) : NavArgs {

    override fun toString(): String = "TypeRegisterSportActivityFragmentArgs(timeInMillis=$timeInMillis)"

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): RegisterSportActivityArgs {
            bundle.setClassLoader(RegisterSportActivityArgs::class.java.getClassLoader())
            // The key is checked first because getLong returns 0 for a missing key, which could
            // not be told apart from a real value.
            if (!bundle.containsKey("timeInMillis")) {
                throw IllegalArgumentException("Required argument \"timeInMillis\" is missing and does not have an android:defaultValue")
            }
            return RegisterSportActivityArgs(bundle.getLong("timeInMillis"))
        }
    }
}
