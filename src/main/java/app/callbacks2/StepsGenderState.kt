/*
 * Carries the registration data and the chosen centre to the gender step. It writes both into a
 * Bundle and reads them back under the same two keys.
 */
package app.callbacks2

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo

/** The arguments of the gender step (stepsGenderFragment in main_graph). */
data class StepsGenderState(
    @JvmField val registerData: RegisterData,
    @JvmField val centerInfo: CenterRegisterInfo
) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putSerializable("registerData", registerData)
        putSerializable("centerInfo", centerInfo)
    }

    companion object {
        /**
         * Both fields are non-null, so if either key is missing its cast throws.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): StepsGenderState = StepsGenderState(
            bundle.getSerializable("registerData") as RegisterData,
            bundle.getSerializable("centerInfo") as CenterRegisterInfo
        )
    }
}
