package dialogs

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** The title, message and button text of [AgeDialogFragment]. */
class AgeDialogModel(val title: String, val message: String, val buttonText: String)

/** Tells the member that the scale needs a minimum age ([ageLimit]); the button closes it. */
class AgeDialogFragment : DialogFragment() {

    @JvmField
    var ageModel: AgeDialogModel? = null

    @JvmField
    var ageLimit: Int = 0

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val model = ageModel ?: AgeDialogModel("", "", "")
        return AlertDialog.Builder(requireContext())
            .setTitle(model.title)
            .setMessage(model.message.format(ageLimit))
            .setPositiveButton(model.buttonText, null)
            .create()
    }
}
