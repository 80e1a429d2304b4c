package app.training.addreplace

import android.widget.TextView
import dialogs.SportSelectorDialog
import exerciseactions.FilterListener

/** The option picked in the filter header's list (filter types 5 and 7): shown, kept and told. */
class StrengthSelectionCallback(
    private val showingExercises: TextView,
    private val dialog: SportSelectorDialog,
    private val listener: FilterListener?,
    private val loadingView: LoadingView
) : SportSelectorDialog.SelectionListener {
    override fun onItemSelected(selectedItem: Int) {
        loadingView.filterOptions.value?.getOrNull(selectedItem)?.let { showingExercises.setText(it.labelRes) }
        loadingView.selectedIndex = selectedItem
        listener?.onFilterSelected(selectedItem)
        dialog.dismiss()
    }
}
