/*
 * Describes a navigation action that carries one HealthTestArguments value: the navigation
 * component uses actionId to pick the destination and passes the arguments Bundle along to it.
 */
package app.health.ui

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import java.io.Serializable

data class ActionNavToHealthTestActivity(
    val healthTestArguments: HealthTestArguments,
) : NavDirections {
    /**
     * A new Bundle is built on each read, and the branch follows the declared HealthTestArguments
     * class, so a class that is neither Parcelable nor Serializable throws
     * UnsupportedOperationException here rather than at construction.
     */
    override val arguments: Bundle
        get() = Bundle().apply {
            if (Parcelable::class.java.isAssignableFrom(HealthTestArguments::class.java)) {
                this.putParcelable("healthTestArguments", this@ActionNavToHealthTestActivity.healthTestArguments as Parcelable)
            } else if (Serializable::class.java.isAssignableFrom(HealthTestArguments::class.java)) {
                this.putSerializable("healthTestArguments", this@ActionNavToHealthTestActivity.healthTestArguments as Serializable)
            } else {
                throw UnsupportedOperationException("${HealthTestArguments::class.java.name} must implement Parcelable or Serializable or must be an Enum.")
            }
        }
    override val actionId: Int = R.id.action_nav_to_health_test_activity
}
