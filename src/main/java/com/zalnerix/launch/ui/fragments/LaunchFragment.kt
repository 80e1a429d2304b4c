package com.zalnerix.launch.ui.fragments

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.proyecto.easyfitmx.R

/**
 * The first step of the main graph: shows the logo and goes on to the sign-up/log-in screen.
 */
class LaunchFragment : Fragment(R.layout.fragment_launch) {

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        continueLaunch()
    }

    fun continueLaunch() {
        findNavController().navigate(R.id.action_launch_to_sign_up_login)
    }
}
