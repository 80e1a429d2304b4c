/*
 * Builds the navigation action out of the birth-date step. The companion's factory wraps the
 * register data and the centre info in a NavDirections, and the NavController reads its action id
 * and arguments when navigating.
 */
package com.zalnerix.login.fragment

import android.os.Bundle
import androidx.navigation.NavDirections
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo

/** The birth-date step's way on: to the height step. */
class StepsDateBirthdayFragmentDirections private constructor() {

    /**
     * Private, so callers can get it only through the companion factory, typed as plain
     * NavDirections.
     */
    private data class ActionStepsDateBirthdayToPass(
        val registerData: RegisterData,
        val centerInfo: CenterRegisterInfo
    ) : NavDirections {
        override val actionId: Int = R.id.action_steps_birthdate_to_steps_height
        /**
         * A fresh Bundle is built on each read, storing both values as Serializable under
         * "registerData" and "centerInfo"; the height step must read those same keys.
         */
        override val arguments: Bundle
            get() = Bundle().apply {
                putSerializable("registerData", registerData)
                putSerializable("centerInfo", centerInfo)
            }
    }

    companion object {
        fun actionStepsDateBirthdayToPass(registerData: RegisterData, centerInfo: CenterRegisterInfo): NavDirections =
            ActionStepsDateBirthdayToPass(registerData, centerInfo)
    }
}
