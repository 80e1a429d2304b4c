/*
 * Asks for access to Google Fit in two stages. onViewCreated sets callback to launch the
 * activity-recognition request and pendingAction to run onConfirmSync. It hands the sync button to
 * a ViewClickListener built with 15 and this fragment. The permission answer goes to an
 * AppFitPermissionCallback, while each askGoogleAccess emission starts the Google permission
 * request, whose result returns through onActivityResult to the view model. syncResult is observed
 * by a ScreenCallback built with 23.
 */
package com.zalnerix.profile.ui.fragments

import click.handler.ViewClickListener
import android.Manifest
import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import app.profile.permission.AppFitPermissionCallback
import app.ui.callbacks.ScreenCallback
import com.google.android.gms.auth.api.signin.GoogleSignIn
import com.proyecto.easyfitmx.R
import fit.GoogleFitConfig
import org.koin.androidx.viewmodel.ext.android.viewModel
import viewmodels.AppFitViewModel

/**
 * The Google Fit consent: sync asks for the activity permission, then for the Google account's
 * access to Fit, and runs [onConfirmSync] once both are given; "not now" runs [onFinish].
 */
class AppFitFragment : Fragment() {

    /**
     * Not set in this fragment; while it is null the "not now" button does nothing.
     */
    var onFinish: (() -> Unit)? = null

    /**
     * Called only through pendingAction, which reads it at call time, so a value assigned after
     * onViewCreated still takes effect.
     */
    var onConfirmSync: (() -> Unit)? = null

    /** The sync button's action. */
    var callback: (() -> Unit)? = null

    /** What runs once Fit may be synced. */
    var pendingAction: (() -> Unit)? = null

    val appFitViewModel: AppFitViewModel by viewModel()

    /**
     * Registered as a field initialiser, because registering after the fragment has started
     * throws.
     */
    private val permissionLauncher = registerForActivityResult(ActivityResultContracts.RequestPermission()) { granted ->
        val permissionCallback = AppFitPermissionCallback(granted, this)
        // A grant passes straight to the permission callback; a denial first shows a dialog whose
        // settings button makes the same call, while cancelling it calls onRationaleDismissed
        // instead.
        if (granted) {
            permissionCallback.onPermissionResult()
        } else {
            AlertDialog.Builder(requireContext())
                .setMessage(R.string.txt_app_fit_permission)
                .setPositiveButton(R.string.btn_txt_settings) { _, _ -> permissionCallback.onPermissionResult() }
                .setOnCancelListener { permissionCallback.onRationaleDismissed() }
                .show()
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_app_fit, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // Both lambdas are null until onViewCreated runs, and they are set again with each new
        // view.
        callback = { permissionLauncher.launch(Manifest.permission.ACTIVITY_RECOGNITION) }
        pendingAction = { onConfirmSync?.invoke() }
        view.findViewById<View>(R.id.button_sync).setOnClickListener(ViewClickListener(15, this))
        view.findViewById<View>(R.id.button_not_now).setOnClickListener { onFinish?.invoke() }
        // Each emission asks for the Fit options on the view model's account; the answer comes
        // back to onActivityResult under GOOGLE_FIT_REQUEST.
        appFitViewModel.askGoogleAccess.observe(viewLifecycleOwner) {
            GoogleSignIn.requestPermissions(this, GOOGLE_FIT_REQUEST, appFitViewModel.account, GoogleFitConfig.fitnessOptions)
        }
        appFitViewModel.syncResult.observe(viewLifecycleOwner, ScreenCallback(23, this))
    }

    @Deprecated("GoogleSignIn.requestPermissions answers through onActivityResult")
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes go only to super; RESULT_OK becomes true, and any other result, a
        // cancel included, becomes false.
        if (requestCode == GOOGLE_FIT_REQUEST) appFitViewModel.onGoogleAccessResult(resultCode == Activity.RESULT_OK)
    }

    companion object {
        /**
         * Pairs the Google permission request with its result in onActivityResult.
         */
        private const val GOOGLE_FIT_REQUEST = 1001
        const val DEFAULT_VALUE = 0
    }
}
