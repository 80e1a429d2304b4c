package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** What an information dialog shows: its title, message and button (in [primaryColor]), and what the button runs. */
data class InfoDialogData(
    val title: String,
    val message: String,
    val buttonText: String,
    val listener: InfoDialogFragment.Listener?,
    val primaryColor: Int
)

/** Shows [dialogData]; its button runs the listener and closes the dialog. */
class InfoDialogFragment : DialogFragment() {

    /** Told when the button is tapped. */
    fun interface Listener {
        fun onAccept()
    }

    var dialogData: InfoDialogData? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val data = dialogData
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(data?.title)
            .setMessage(data?.message)
            .setPositiveButton(data?.buttonText) { _, _ -> data?.listener?.onAccept() }
            .setCancelable(false)
            .create()
        data?.let { dialog.setOnShowListener { dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(data.primaryColor) } }
        return dialog
    }
}
