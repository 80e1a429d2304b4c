/*
 * Carries the details screen's single required argument and rebuilds it from a navigation bundle.
 */
package com.zalnerix.training.calendar.fragment

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.training.RegisterInCalendarDetailsData

/** The class or sport whose log the details screen shows. */
data class RegisterActivityLogsInCalendarDetailsFragmentArgs(val data: RegisterInCalendarDetailsData) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("DEPRECATION")
        fun fromBundle(bundle: Bundle): RegisterActivityLogsInCalendarDetailsFragmentArgs {
            // Set so the serialized data class can be resolved when the bundle is read.
            bundle.setClassLoader(RegisterActivityLogsInCalendarDetailsFragmentArgs::class.java.classLoader)
            // A missing or null "data" entry throws IllegalArgumentException; an entry of another
            // type fails the cast with ClassCastException.
            val data = bundle.getSerializable("data") as RegisterInCalendarDetailsData?
                ?: throw IllegalArgumentException("Required argument \"data\" is missing and does not have an android:defaultValue")
            return RegisterActivityLogsInCalendarDetailsFragmentArgs(data)
        }
    }
}
