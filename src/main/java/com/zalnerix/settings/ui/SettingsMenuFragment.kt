/*
 * Opens each settings page from the menu: onViewCreated pairs each menu view id with a destination
 * of the settings graph and sets a click listener that navigates there.
 */
package com.zalnerix.settings.ui

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.proyecto.easyfitmx.R

/** The settings menu, SettingsActivity's first page: each entry opens its page. */
class SettingsMenuFragment : Fragment() {

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_settings_menu, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Each id on the left must exist in fragment_settings_menu, since the listener is set on
        // the found view without a null check.
        mapOf(
            R.id.menu_data_access to R.id.dataAccessSettingsFragment,
            R.id.menu_data_download to R.id.dataDownloadSettingsFragment,
            R.id.menu_language to R.id.changeLanguageFragment,
            R.id.menu_delete_account to R.id.deleteAccountSettingsFragment
        ).forEach { (item, page) ->
            view.findViewById<View>(item).setOnClickListener { findNavController().navigate(page) }
        }
    }
}
