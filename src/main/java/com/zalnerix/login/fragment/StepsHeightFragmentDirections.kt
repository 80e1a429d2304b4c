/*
 * Builds the navigation action from the height step to the terms step, carrying the register data
 * and the centre as Serializable arguments.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo

/** The height step's way on: to the terms step. */
class StepsHeightFragmentDirections private constructor() {

    /**
     * Private; callers get it only through the companion factory, typed as NavDirections.
     */
    private data class ActionStepsHeightToSignUpTermsConditions(
        val registerData: RegisterData,
        val center: CenterRegisterInfo
    ) : NavDirections {
        override val actionId: Int = R.id.action_steps_height_to_sign_up_terms_conditions
        /**
         * Rebuilt on each read with keys "registerData" and "center", while the height step itself
         * receives the centre as "centerInfo" from the birth-date step's action.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putSerializable("registerData", registerData)
                putSerializable("center", center)
            }
    }

    companion object {
        fun actionStepsHeightToSignUpTermsConditions(registerData: RegisterData, center: CenterRegisterInfo): NavDirections =
            ActionStepsHeightToSignUpTermsConditions(registerData, center)
    }
}
