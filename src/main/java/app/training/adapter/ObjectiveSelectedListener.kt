package app.training.adapter

import dialogs.SportSelectorDialog

/** The objective picked in the selector becomes the filter's, and the selector closes. */
class ObjectiveSelectedListener(
    private val adapter: ObjectiveFilterAdapter,
    private val dialog: SportSelectorDialog
) : SportSelectorDialog.SelectionListener {

    override fun onItemSelected(selectedItem: Int) {
        adapter.selectedObjective = selectedItem
        dialog.dismiss()
    }
}
