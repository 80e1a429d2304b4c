/*
 * On confirm, refreshes the weight details pager adapter if there is one, then asks the fragment's
 * view model to reload.
 */
package app.health.ui

import com.zalnerix.health.ui.fragments.WeightDetailsFragment
import dialogs.ResultDialogFragment

class WeightDetailsConfirmListener(private val fragment: WeightDetailsFragment) : ResultDialogFragment.ConfirmClickListener {
    override fun onConfirm() {
        fragment.pagerAdapter?.refresh()
        fragment.viewModel.reload()
    }
}
