package app.callbacks2

import com.zalnerix.login.fragment.ResetPasswordFragment
import dialogs.ResultDialogFragment

/** The "mail sent" dialog's button and close: both lead back to the log-in. */
class ResetPasswordResultListener(private val fragment: ResetPasswordFragment) : ResultDialogFragment.ConfirmClickListener {
    override fun onConfirm() {
        fragment.getResetViewModel().navigation.value = true
    }
}
