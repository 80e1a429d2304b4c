/*
 * Reads the required healthTestArguments entry from a navigation Bundle into a NavArgs data class.
 * It throws when the key is missing or its value is null, and never returns null.
 */
package app.healthtest.args

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import java.io.Serializable

data class HealthTestActivityArgs(
    val healthTestArguments: HealthTestArguments
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): HealthTestActivityArgs {
            // The bundle's class loader is set to this class's loader so that a custom Parcelable
            // or Serializable type can be rebuilt on read.
            bundle.classLoader = HealthTestActivityArgs::class.java.classLoader
            val __healthTestArguments : HealthTestArguments?
            if (bundle.containsKey("healthTestArguments")) {
                if (Parcelable::class.java.isAssignableFrom(HealthTestArguments::class.java) ||
                    Serializable::class.java.isAssignableFrom(HealthTestArguments::class.java)) {
                    __healthTestArguments = bundle.get("healthTestArguments") as HealthTestArguments?
                } else {
                    throw UnsupportedOperationException(
                        HealthTestArguments::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                // A key that is present but holds null is rejected in the same way as a missing
                // key.
                if (__healthTestArguments == null) {
                    throw IllegalArgumentException(
                        "Argument \"healthTestArguments\" is marked as non-null but was passed a null value."
                    )
                }
            } else {
                throw IllegalArgumentException(
                    "Required argument \"healthTestArguments\" is missing and does not have an android:defaultValue"
                )
            }
            return HealthTestActivityArgs(__healthTestArguments)
        }
    }
}
