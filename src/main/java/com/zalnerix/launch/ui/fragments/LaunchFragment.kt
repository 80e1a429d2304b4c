package com.zalnerix.launch.ui.fragments

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.View
import androidx.activity.result.ActivityResultCallback
import androidx.activity.result.contract.ActivityResultContracts
import androidx.core.app.NotificationManagerCompat
import androidx.fragment.app.Fragment
import androidx.lifecycle.ProcessLifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.ui.callbacks.ScreenCallback
import com.proyecto.easyfitmx.R
import kotlinx.coroutines.launch
import org.koin.android.ext.android.inject
import rewardsdata.RewardsRepository
import session.SessionStore

/**
 * The first step of the main graph: shows the logo, asks for the notifications while they are
 * off, and on the answer (ScreenCallback kind 20), whatever it is, goes home with a stored
 * session (whose rewards settings are kept anew), or on to the sign-up/log-in screen without one.
 */
class LaunchFragment : Fragment(R.layout.fragment_launch) {

    private val session: SessionStore by inject()

    private val rewardsRepository: RewardsRepository by inject()

    @Suppress("UNCHECKED_CAST")
    private val permissions = registerForActivityResult(
        ActivityResultContracts.RequestMultiplePermissions(),
        ScreenCallback(20, this) as ActivityResultCallback<Map<String, Boolean>>
    )

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val notificationsOff = !NotificationManagerCompat.from(requireContext()).areNotificationsEnabled()
        permissions.launch(
            if (notificationsOff && Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
                arrayOf(Manifest.permission.POST_NOTIFICATIONS)
            } else {
                emptyArray()
            }
        )
    }

    fun continueLaunch() {
        if (session.isLogged) {
            // Kept while home opens, past this screen's end.
            ProcessLifecycleOwner.get().lifecycleScope.launch { rewardsRepository.getRewardsSettings() }
            findNavController().navigate(R.id.homeActivity)
            requireActivity().finish()
        } else {
            findNavController().navigate(R.id.action_launch_to_sign_up_login)
        }
    }
}
