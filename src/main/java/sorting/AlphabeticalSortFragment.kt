package sorting

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import app.ui.clicks.ClickDispatcher

/**
 * The products' order to pick: a tap on an order selects it ([setSortOrder]); the apply button
 * (app/ui/clicks/ClickDispatcher kind 23) tells [listener] the [selectedSort] and closes the dialog.
 */
class AlphabeticalSortFragment : DialogFragment() {

    /** Told of the order applied. */
    interface Listener {
        fun onSortSelected(sortOrder: SortOrder)
    }

    @JvmField
    var listener: Listener? = null

    @JvmField
    var selectedSort: SortOrder = SortOrder.PRICE_ASCENDING

    fun setSortOrder(sortOrder: SortOrder) {
        selectedSort = sortOrder
        (dialog as? AlertDialog)?.listView?.setItemChecked(sortOrder.ordinal, true)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setSingleChoiceItems(SortOrder.values().map { it.name }.toTypedArray(), selectedSort.ordinal) { _, which ->
                setSortOrder(SortOrder.values()[which])
            }
            .setPositiveButton(android.R.string.ok, null)
            .create()

    override fun onStart() {
        super.onStart()
        (dialog as AlertDialog).getButton(DialogInterface.BUTTON_POSITIVE).setOnClickListener(ClickDispatcher(23, this))
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
