/*
 * Forwards the result dialog's confirm click to the manual weight fragment, which validates and
 * submits the entry.
 */
package app.health.ui

import com.zalnerix.health.ui.fragments.ManualRegisterWeightFragment
import dialogs.ResultDialogFragment

class ManualRegisterWeightListener(private val fragment: ManualRegisterWeightFragment) : ResultDialogFragment.ConfirmClickListener {
    override fun onConfirm() {
        fragment.validateAndSubmit()
    }
}
