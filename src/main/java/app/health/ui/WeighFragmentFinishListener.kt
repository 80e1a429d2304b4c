/*
 * Confirming retries the weigh step, and cancelling finishes the fragment's activity but does
 * nothing once the fragment is detached.
 */
package app.health.ui

import com.zalnerix.health.ui.fragments.WeighFragment
import dialogs.ConfirmDialogListener

class WeighFragmentFinishListener(private val fragment: WeighFragment) : ConfirmDialogListener {
    override fun onConfirm() {
        fragment.retry()
    }
    override fun onCancel() {
        fragment.activity?.finish()
    }
}
