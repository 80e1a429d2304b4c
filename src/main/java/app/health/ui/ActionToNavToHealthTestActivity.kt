/*
 * Navigation action of the same shape as ActionNavToHealthTestActivity, bound to the
 * action_to_nav_to_health_test_activity id, which passes one HealthTestArguments value under the
 * healthTestArguments key.
 */
package app.health.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import java.io.Serializable

data class ActionToNavToHealthTestActivity(
    val healthTestArguments: HealthTestArguments,
) : NavDirections {
    override val arguments: Bundle
        get() = Bundle().apply {
            // Parcelable is tested first, so a type that implements both interfaces is stored with
            // putParcelable, and the receiving side must read the same key.
            if (Parcelable::class.java.isAssignableFrom(HealthTestArguments::class.java)) {
                this.putParcelable("healthTestArguments", this@ActionToNavToHealthTestActivity.healthTestArguments as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(HealthTestArguments::class.java)) {
                this.putSerializable("healthTestArguments", this@ActionToNavToHealthTestActivity.healthTestArguments as Serializable)
            } else {
                throw UnsupportedOperationException("${HealthTestArguments::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    override val actionId: Int = R.id.action_to_nav_to_health_test_activity
}
