package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import settingsviews.NotificationNoticesBinding

/**
 * The notices' page of the settings; its back arrow (app/clicks kind 24) goes back, and the
 * dispatchers hide its wait when the notices' answer comes.
 */
class NotificationNoticesSettingsFragment : Fragment() {

    lateinit var binding: NotificationNoticesBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        binding = NotificationNoticesBinding.inflate(inflater, container, false)
        return binding.root
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
