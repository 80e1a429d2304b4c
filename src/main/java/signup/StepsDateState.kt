/*
 * Rebuilds the birth-date step's navigation arguments from a Bundle that holds the register data
 * and the chosen centre as Serializable values.
 */
package signup

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo

/** The arguments of the birth-date step (stepsDateBirthdayFragment in main_graph). */
data class StepsDateState(
    val registerData: RegisterData,
    val center: CenterRegisterInfo
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): StepsDateState = StepsDateState(
            bundle.getSerializable("registerData") as RegisterData,
            bundle.getSerializable("center") as CenterRegisterInfo
        )
    }
}
