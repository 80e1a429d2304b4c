/*
 * Reads the height step's registration data and chosen centre from a Bundle. It uses the keys that
 * StepsGenderState.toBundle also writes.
 */
package app.callbacks2

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo

/** The arguments of the height step (stepsHeightFragment in main_graph). */
data class StepsHeightFragmentArgs(
    val registerData: RegisterData,
    val centerInfo: CenterRegisterInfo
) : NavArgs {

    companion object {
        /**
         * Both values are non-null, so a missing key makes its cast throw.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): StepsHeightFragmentArgs = StepsHeightFragmentArgs(
            bundle.getSerializable("registerData") as RegisterData,
            bundle.getSerializable("centerInfo") as CenterRegisterInfo
        )
    }
}
