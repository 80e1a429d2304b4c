package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** A list of names to pick one from; the pick goes to [listener], which closes the dialog. */
class SportSelectorDialog : DialogFragment() {

    interface SelectionListener {
        fun onItemSelected(selectedItem: Int)
    }

    var items: List<String> = emptyList()
    var listener: SelectionListener? = null

    /** The name checked when the dialog opens, -1 for none. */
    var selected = -1
    var title: String? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setTitle(title)
            .setSingleChoiceItems(items.toTypedArray(), selected) { _, which -> listener?.onItemSelected(which) }
            .create()

    companion object {
        const val DEFAULT_VALUE = 0

        fun newInstance(selected: Int, title: String?, items: ArrayList<String>) = SportSelectorDialog().also {
            it.selected = selected
            it.title = title
            it.items = items
        }
    }
}
