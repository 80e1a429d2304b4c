/*
 * Rebuilds the calendar details screen's navigation arguments from a Bundle. logType is required;
 * session, exercise and the two image URLs are optional. fromBundle reads each key in turn, sets
 * any absent optional key to null, and returns a new data class instance. Only a missing logType,
 * or a Session or Exercise type that is neither Parcelable nor Serializable, makes it throw.
 */
package ui.calendar

import android.os.Bundle
import android.os.Parcelable

import androidx.navigation.NavArgs

import com.zalnerix.common.entities.api.training.Exercise
import com.zalnerix.common.entities.api.training.Session

import java.io.Serializable

data class CalendarDetailsActivityArgs(
        val logType : Int,
        val session : Session? = null,
        val exercise : Exercise? = null,
        val urlImage : String? = null,
        val urlImageBackground : String? = null,
) : NavArgs {
    companion object {
        @JvmStatic
        @Suppress("UNCHECKED_CAST")
        fun fromBundle(bundle : Bundle) : CalendarDetailsActivityArgs {
            // The class loader is set before any value is read, so Parcelable or Serializable
            // Session and Exercise objects inside the bundle are unmarshalled with this class's
            // loader.
            bundle.setClassLoader(CalendarDetailsActivityArgs::class.java.classLoader)
            val __logType : Int
            if(bundle.containsKey("logType")) {
                __logType = bundle.getInt("logType")
            } else {
                // logType has no fallback, so a bundle without it fails fast here instead of
                // yielding a default log type.
                throw IllegalArgumentException("Required argument \"logType\" is missing and does not have an android:defaultValue")
            }
            val __session : Session?
            if(bundle.containsKey("session")) {
                // This checks Session's class at runtime, not the stored value. A key that is
                // present but holds null still casts to null.
                if(Parcelable::class.java.isAssignableFrom(Session::class.java) || Serializable::class.java.isAssignableFrom(Session::class.java)) {
                    __session = bundle.get("session") as Session?
                } else {
                    throw UnsupportedOperationException(Session::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __session = null
            }
            val __exercise : Exercise?
            if(bundle.containsKey("exercise")) {
                // Same rule as for session. A value of another type under "exercise" fails the
                // cast with a ClassCastException.
                if(Parcelable::class.java.isAssignableFrom(Exercise::class.java) || Serializable::class.java.isAssignableFrom(Exercise::class.java)) {
                    __exercise = bundle.get("exercise") as Exercise?
                } else {
                    throw UnsupportedOperationException(Exercise::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            } else {
                __exercise = null
            }
            val __urlImage : String?
            if(bundle.containsKey("urlImage")) {
                // A key that is present with a null value also yields null, so absent and
                // explicitly-null URLs look the same to callers.
                __urlImage = bundle.getString("urlImage")
            } else {
                __urlImage = null
            }
            val __urlImageBackground : String?
            if(bundle.containsKey("urlImageBackground")) {
                __urlImageBackground = bundle.getString("urlImageBackground")
            } else {
                __urlImageBackground = null
            }
            return CalendarDetailsActivityArgs(
                    logType = __logType,
                    session = __session,
                    exercise = __exercise,
                    urlImage = __urlImage,
                    urlImageBackground = __urlImageBackground
            )
        }
    }
}
