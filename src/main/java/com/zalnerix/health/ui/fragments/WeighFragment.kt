package com.zalnerix.health.ui.fragments

import android.Manifest
import android.os.Build
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import app.health.ui.ActionToWeightDetails
import app.health.ui.WeighFragmentRetryListener
import app.health.ui.WeighSettingsListener
import bascule.BasculeViewModel
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDetailsType
import dialogs.ConfirmDialogListener
import org.koin.androidx.viewmodel.ext.android.viewModel
import scale.BasculeManager
import java.util.concurrent.atomic.AtomicBoolean

/**
 * Weighing on the centre's Bluetooth scale: with the Bluetooth permissions it looks for the scale
 * and weighs the member, for 35 seconds at most. What the scale answers ([BasculeViewModel]'s
 * resultLiveData: connected, a reading, the end without one) leads to
 * `viewModel.startMeasurement()`, [showWeightData] and [showScaleError] through the merged
 * dispatcher `ScreenCallback` kind 13, which observes it once the dispatchers are in the build.
 */
class WeighFragment : Fragment() {

    internal val viewModel: BasculeViewModel by viewModel()

    /** Set when the member went to the app's settings to allow Bluetooth; back here, it asks again. */
    val navigate = AtomicBoolean(false)

    private val permissions = registerForActivityResult(ActivityResultContracts.RequestMultiplePermissions()) { granted ->
        if (granted.values.all { it }) startWeighing() else showPermissionsError()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.fragment_weigh, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        permissions.launch(PERMISSIONS)
    }

    override fun onResume() {
        super.onResume()
        if (navigate.getAndSet(false)) permissions.launch(PERMISSIONS)
    }

    override fun onDestroyView() {
        viewModel.timer?.cancel()
        viewModel.releaseBascule()
        super.onDestroyView()
    }

    /** Looks for the scale again, after a failed reading. */
    fun retry() {
        viewModel.releaseBascule()
        permissions.launch(PERMISSIONS)
    }

    /** A reading came: its details. */
    fun showWeightData(weightData: WeightData) {
        findNavController().navigate(ActionToWeightDetails(weightData, WeightDetailsType.BASCULE))
    }

    /** The scale gave no reading: retry or leave. */
    fun showScaleError() {
        ask(R.string.txt_weigh_error_title, R.string.txt_weigh_error_message, R.string.btn_txt_retry, WeighFragmentRetryListener(this))
    }

    private fun startWeighing() {
        viewModel.timer?.cancel()
        viewModel.timer = viewModel.BasculeTimer().start()
        viewModel.basculeManager = BasculeManager(requireContext(), viewModel.bluetoothCallback, viewModel.measureCallback)
            .also { it.startScan() }
    }

    private fun showPermissionsError() {
        ask(R.string.txt_weigh_permissions_title, R.string.txt_weigh_permissions_message, R.string.btn_txt_settings, WeighSettingsListener(this))
    }

    private fun ask(title: Int, message: Int, confirm: Int, listener: ConfirmDialogListener) {
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setMessage(message)
            .setCancelable(false)
            .setPositiveButton(confirm) { _, _ -> listener.onConfirm() }
            .setNegativeButton(R.string.btn_txt_exit) { _, _ -> listener.onCancel() }
            .show()
    }

    private companion object {
        val PERMISSIONS = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            arrayOf(Manifest.permission.BLUETOOTH_SCAN, Manifest.permission.BLUETOOTH_CONNECT)
        } else {
            arrayOf(Manifest.permission.ACCESS_FINE_LOCATION)
        }
    }
}
