/*
 * Confirming opens this app's system details settings screen in a new task and sets the fragment's
 * navigate flag, while cancelling finishes the host activity.
 */
package app.health.ui

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.zalnerix.health.ui.fragments.WeighFragment
import dialogs.ConfirmDialogListener

class WeighSettingsListener(private val fragment: WeighFragment) : ConfirmDialogListener {
    override fun onConfirm() {
        fragment.activity?.apply {
            startActivity(
                Intent(Settings.ACTION_APPLICATION_DETAILS_SETTINGS).apply {
                    addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                    data = Uri.fromParts("package", fragment.activity?.packageName, null)
                }
            )
        }
        // Set even when the fragment has no activity and the settings screen was not opened.
        fragment.navigate.set(true)
    }
    override fun onCancel() {
        fragment.activity?.finish()
    }
}
