package com.zalnerix.settings.ui

import androidx.fragment.app.Fragment

/** The privacy policy's page of the settings; its back arrow (app/clicks kind 25) goes back. */
class PrivacyPolicyFragment : Fragment()
