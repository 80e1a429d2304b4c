/*
 * Saves the currently selected center, if there is one, and then always calls onAccept, so the
 * callback runs even when nothing was selected.
 */
package app.centers.ui

import viewmodel.CentersViewModel

class ConfirmCenterAction(
    private val viewModel: CentersViewModel,
    private val onAccept: () -> Unit
) : () -> Unit {
    override fun invoke() {
        val selected = viewModel.selectedCenter
        if (selected != null) {
            viewModel.centerInfo.saveCenter(selected)
        }
        onAccept()
    }
}
