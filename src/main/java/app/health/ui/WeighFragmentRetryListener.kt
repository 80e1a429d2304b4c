/*
 * Routes a confirm dialog's answer to the weigh fragment, calling retry on confirm and finishing
 * the host activity on cancel.
 */
package app.health.ui

import com.zalnerix.health.ui.fragments.WeighFragment
import dialogs.ConfirmDialogListener

class WeighFragmentRetryListener(private val fragment: WeighFragment) : ConfirmDialogListener {
    override fun onConfirm() {
        fragment.retry()
    }
    override fun onCancel() {
        fragment.activity?.finish()
    }
}
