package com.zalnerix.login.fragment

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.proyecto.easyfitmx.R

/** The legal roll's way on: to the sharing step. */
class TermsConditionsFragmentDirections private constructor() {

    companion object {
        fun actionTermsConditionsToShare(): NavDirections =
            ActionOnlyNavDirections(R.id.action_terms_conditions_to_share)
    }
}
