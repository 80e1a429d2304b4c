/*
 * Has the same shape as the birth-date arguments: the terms step's register data and centre are
 * read back from a Bundle by key.
 */
package signup

import android.os.Bundle
import androidx.navigation.NavArgs
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo

/** The arguments of the terms step (signUpTermsConditionsFragment in main_graph). */
data class TermsConditionsState(
    val registerData: RegisterData,
    val center: CenterRegisterInfo
) : NavArgs {

    companion object {
        /**
         * The keys must match those the sender wrote. A missing key leaves getSerializable
         * returning null, and the cast then throws.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): TermsConditionsState = TermsConditionsState(
            bundle.getSerializable("registerData") as RegisterData,
            bundle.getSerializable("center") as CenterRegisterInfo
        )
    }
}
