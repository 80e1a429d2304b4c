package app.training.addreplace

import android.widget.TextView
import common.LogStrings
import dialogs.SportSelectorDialog
import exerciseactions.FilterListener

/** The kind of activity picked in the filter header (filter type 0): shown, kept and told. */
class ActivityTypeCallback(
    private val showingExercises: TextView,
    private val dialog: SportSelectorDialog,
    private val listener: FilterListener?,
    private val loadingView: LoadingView
) : SportSelectorDialog.SelectionListener {
    override fun onItemSelected(selectedItem: Int) {
        showingExercises.setText(LogStrings.labelRes(selectedItem))
        loadingView.selectedIndex = selectedItem
        listener?.onFilterSelected(selectedItem)
        dialog.dismiss()
    }
}
