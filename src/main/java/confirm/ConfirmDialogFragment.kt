package confirm

import androidx.fragment.app.DialogFragment

/** A confirmation dialog; its cancel closes it. */
class ConfirmDialogFragment : DialogFragment() {

    companion object {
        const val DEFAULT_VALUE = 0
    }
}
