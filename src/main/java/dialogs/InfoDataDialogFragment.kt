package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.zalnerix.common.entities.uimodel.commons.InfoDataModel

/**
 * Shows an [InfoDataModel]: the title, the subtitle over the message (whose age placeholders get
 * [minAge] and [maxAge]) and the button, which runs the model's listener and closes the dialog.
 * [primaryColor] tints the button; [secondaryColor] is kept for the screens that set it.
 */
class InfoDataDialogFragment : DialogFragment() {

    @JvmField
    var infoModel: InfoDataModel? = null

    @JvmField
    var minAge: Int = 0

    @JvmField
    var maxAge: Int = 0

    @JvmField
    var primaryColor: Int = 0

    @JvmField
    var secondaryColor: Int = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val model = infoModel ?: InfoDataModel()
        val message = listOfNotNull(model.subtitle, model.message?.format(minAge, maxAge)).joinToString("\n\n")
        val dialog = AlertDialog.Builder(requireContext())
            .setTitle(model.title)
            .setMessage(message)
            .setPositiveButton(model.textButton) { _, _ -> model.listener?.onAccept() }
            .create()
        if (primaryColor != 0) {
            dialog.setOnShowListener { dialog.getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(primaryColor) }
        }
        return dialog
    }

    companion object {
        const val CLASS_INIT = 0
    }
}
