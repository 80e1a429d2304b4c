/*
 * Builds an alert dialog from its DialogContent. Without content it falls back to DialogFragment's
 * own plain dialog, which shows none of these texts.
 */
package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Tells how a service is activated: the [content]'s title, text and button, which closes it. */
class ServiceInfoDialog : DialogFragment() {

    @JvmField
    var content: DialogContent? = null

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val content = content ?: return super.onCreateDialog(savedInstanceState)
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(content.title)
            .setMessage(content.text)
            .setPositiveButton(content.button, null)
            .create()
        // The button colour is set in a show listener because the alert's buttons are only
        // available once the dialog is shown.
        dialog.setOnShowListener { dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(content.color) }
        return dialog
    }

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
