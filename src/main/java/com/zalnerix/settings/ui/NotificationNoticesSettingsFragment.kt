package com.zalnerix.settings.ui

import androidx.fragment.app.Fragment

/** The notices' page of the settings; its back arrow (app/clicks kind 24) goes back. */
class NotificationNoticesSettingsFragment : Fragment()
