package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** A message and the button that closes it. */
data class PermissionMessage(val message: String, val buttonText: String)

/** Shows a [PermissionMessage], its button in [color]. */
class RedeemActions : DialogFragment() {

    var message: PermissionMessage? = null
    var color: Int = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        AlertDialog.Builder(requireContext())
            .setMessage(message?.message)
            .setPositiveButton(message?.buttonText, null)
            .create()
            .apply { setOnShowListener { getButton(AlertDialog.BUTTON_POSITIVE).setTextColor(color) } }
}
