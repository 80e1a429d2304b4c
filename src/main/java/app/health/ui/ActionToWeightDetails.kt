/*
 * Navigation action to the weight details destination that passes optional scale weight data and a
 * required details type, each under its own key in the arguments Bundle.
 */
package app.health.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDetailsType
import java.io.Serializable

data class ActionToWeightDetails(
    val basculeWeightData: WeightData?,
    val weightDetailsType: WeightDetailsType,
) : NavDirections {
    /**
     * A new Bundle is built on every read, and each value's put method is chosen from its declared
     * class rather than from the runtime object.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(WeightData::class.java)) {
                // A null basculeWeightData is still stored under its key, so the key is present
                // for WeightDetailsFragmentArgs.fromBundle, which rejects a missing key.
                this.putParcelable("basculeWeightData", this@ActionToWeightDetails.basculeWeightData as Parcelable?)
            } else if (Serializable::class.java.isAssignableFrom(WeightData::class.java)) {
                this.putSerializable("basculeWeightData", this@ActionToWeightDetails.basculeWeightData as Serializable?)
            } else {
                throw UnsupportedOperationException("${WeightData::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
            // weightDetailsType is non-null, so its casts have no nullable form.
            if (Parcelable::class.java.isAssignableFrom(WeightDetailsType::class.java)) {
                this.putParcelable("weightDetailsType", this@ActionToWeightDetails.weightDetailsType as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(WeightDetailsType::class.java)) {
                this.putSerializable("weightDetailsType", this@ActionToWeightDetails.weightDetailsType as Serializable)
            } else {
                throw UnsupportedOperationException("${WeightDetailsType::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    override val actionId: Int = R.id.action_to_weight_details
}
