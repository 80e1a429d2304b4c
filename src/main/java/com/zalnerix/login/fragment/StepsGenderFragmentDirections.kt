/*
 * Builds the navigation action out of the gender step. The factory returns an
 * ActionStepsGenderToPass holding the register data and the centre, whose action id and arguments
 * the NavController reads.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo

/** The gender step's way on: to the birth-date step. */
class StepsGenderFragmentDirections private constructor() {

    /**
     * Public, unlike the birth-date and height steps' action classes, so it can also be built
     * directly and compared by value as a data class.
     */
    data class ActionStepsGenderToPass(
        val registerData: RegisterData,
        val center: CenterRegisterInfo
    ) : NavDirections {
        override val actionId: Int = R.id.action_steps_gender_to_steps_birthdate
        /**
         * The centre goes under "center", whereas the birth-date step's own action passes it on as
         * "centerInfo"; the birth-date step has to read "center".
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putSerializable("registerData", registerData)
                putSerializable("center", center)
            }
    }

    companion object {
        fun actionStepsGenderToPass(registerData: RegisterData, center: CenterRegisterInfo): NavDirections =
            ActionStepsGenderToPass(registerData, center)
    }
}
