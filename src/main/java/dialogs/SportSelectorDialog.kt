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

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setItems(items.toTypedArray()) { _, which -> listener?.onItemSelected(which) }
            .create()
}
