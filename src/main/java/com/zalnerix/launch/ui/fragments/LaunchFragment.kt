package com.zalnerix.launch.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.proyecto.easyfitmx.R
import org.koin.android.ext.android.inject
import session.SessionStore

/**
 * The first step of the main graph: shows the logo and goes home with a stored session, or on
 * to the sign-up/log-in screen without one.
 */
class LaunchFragment : Fragment(R.layout.fragment_launch) {

    private val session: SessionStore by inject()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        continueLaunch()
    }

    fun continueLaunch() {
        if (session.isLogged) {
            findNavController().navigate(R.id.homeActivity)
            requireActivity().finish()
        } else {
            findNavController().navigate(R.id.action_launch_to_sign_up_login)
        }
    }
}
