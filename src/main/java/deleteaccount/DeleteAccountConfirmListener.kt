package deleteaccount

import com.zalnerix.settings.ui.DeleteAccountSettingsFragment
import dialogs.ResultDialogFragment

/** The delete-account warning's "yes": the screen's view model deletes the account. */
class DeleteAccountConfirmListener(private val fragment: DeleteAccountSettingsFragment) :
    ResultDialogFragment.ConfirmClickListener {

    override fun onConfirm() {
        fragment.viewModel.deleteAccount()
    }
}
