package dialogs

import androidx.fragment.app.DialogFragment

/** A dialog of options over the screen; its close (app/ui/clicks/ClickDispatcher kind 4) dismisses it. */
class OptionsDialogFragment : DialogFragment() {
    companion object {
        const val CLASS_INIT = 0
    }
}
