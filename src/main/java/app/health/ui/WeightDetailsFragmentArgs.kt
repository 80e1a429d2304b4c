/*
 * Reads the weight details destination's two arguments back out of a navigation Bundle, acting as
 * the counterpart of the Bundle that ActionToWeightDetails writes. Both keys must be present, and
 * basculeWeightData may hold null while weightDetailsType must not.
 */
package app.health.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDetailsType
import java.io.Serializable

data class WeightDetailsFragmentArgs(
    val basculeWeightData: WeightData?,
    val weightDetailsType: WeightDetailsType,
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): WeightDetailsFragmentArgs {
            // The class loader is set so the bundle can unmarshal the app's own Parcelable classes
            // when values are read.
            bundle.classLoader = WeightDetailsFragmentArgs::class.java.classLoader
            val basculeWeightData : WeightData?
            if (!bundle.containsKey("basculeWeightData")) {
                throw IllegalArgumentException("Required argument \"basculeWeightData\" is missing and does not have an android:defaultValue")
            } else {
                // The type check runs before the value is read, so a WeightData class that is
                // neither Parcelable nor Serializable fails with UnsupportedOperationException
                // even when the key holds null.
                if (Parcelable::class.java.isAssignableFrom(WeightData::class.java) ||
                    Serializable::class.java.isAssignableFrom(WeightData::class.java)
                ) {
                    // bundle.get returns the raw stored value, so a value of some other type makes
                    // this cast throw ClassCastException.
                    basculeWeightData = bundle.get("basculeWeightData") as WeightData?
                } else {
                    throw UnsupportedOperationException(WeightData::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            val weightDetailsType : WeightDetailsType?
            if (!bundle.containsKey("weightDetailsType")) {
                throw IllegalArgumentException("Required argument \"weightDetailsType\" is missing and does not have an android:defaultValue")
            } else {
                if (Parcelable::class.java.isAssignableFrom(WeightDetailsType::class.java) ||
                    Serializable::class.java.isAssignableFrom(WeightDetailsType::class.java)
                ) {
                    // A present but null weightDetailsType is rejected. A bundle holding
                    // basculeWeightData = null and a valid type yields args with null weight data,
                    // while the reverse throws IllegalArgumentException.
                    weightDetailsType = bundle.get("weightDetailsType") as WeightDetailsType?
                    if (weightDetailsType == null) {
                        throw IllegalArgumentException("Argument \"weightDetailsType\" is marked as non-null but was passed a null value.")
                    }
                } else {
                    throw UnsupportedOperationException(WeightDetailsType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
            }
            return WeightDetailsFragmentArgs(basculeWeightData, weightDetailsType)
        }
    }
}
