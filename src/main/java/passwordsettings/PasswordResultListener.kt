package passwordsettings

import com.zalnerix.settings.ui.DataAccessSettingsFragment
import dialogs.ResultDialogFragment

/** The changed password's dialog, its button and close: the page closes and the session ends. */
class PasswordResultListener(private val fragment: DataAccessSettingsFragment) : ResultDialogFragment.ConfirmClickListener {
    override fun onConfirm() {
        fragment.parentFragmentManager.popBackStack()
        fragment.viewModel.logout()
    }
}
