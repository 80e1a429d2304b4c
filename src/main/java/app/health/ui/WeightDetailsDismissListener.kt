/*
 * Closes the weight details screen by finishing its activity when the result dialog is confirmed.
 */
package app.health.ui

import com.zalnerix.health.ui.fragments.WeightDetailsFragment
import dialogs.ResultDialogFragment

class WeightDetailsDismissListener(private val fragment: WeightDetailsFragment) : ResultDialogFragment.ConfirmClickListener {
    override fun onConfirm() {
        fragment.activity?.finish()
    }
}
