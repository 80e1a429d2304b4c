package choice

import androidx.fragment.app.DialogFragment

/** A dialog with a choice; its close (app/ui/clicks/ClickDispatcher kind 25) dismisses it. */
class ChoiceDialogFragment : DialogFragment() {
    companion object {
        const val CLASS_INIT = 0
    }
}
