package app.profile.permission

import android.content.Intent
import android.net.Uri
import android.provider.Settings
import com.zalnerix.profile.ui.fragments.AppFitFragment
import permission.PermissionCallback

/**
 * Handles the permission dialog action: when the permission was granted it notifies the fragment's view model,
 * otherwise it opens the application details settings
 * @param permissionGranted whether the permission was granted
 * @param fragment is AppFitFragment where the permission was requested
 */
internal class AppFitPermissionCallback(
    private val permissionGranted: Boolean,
    private val fragment: AppFitFragment
) : PermissionCallback {

    override fun onPermissionResult() {
        if (permissionGranted) {
            fragment.appFitViewModel.onPermissionGranted()
        } else fragment.context?.let {
            Intent().apply {
                action = Settings.ACTION_APPLICATION_DETAILS_SETTINGS
                // The new task flag lets the settings screen start from the fragment's context.
                addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
                // The package URI points the settings screen at this app's own details page.
                data = Uri.fromParts("package", fragment.context?.packageName, null)
                it.startActivity(this)
            }
        }
    }

    /**
     * Dismissing the rationale does nothing.
     */
    override fun onRationaleDismissed() {
    }
}
