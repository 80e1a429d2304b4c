package actiondialog

import androidx.fragment.app.DialogFragment

/** A dialog with an action; its close (app/ui/clicks/ClickDispatcher kind 15) dismisses it. */
class ActionDialogFragment : DialogFragment() {
    companion object {
        const val CLASS_INIT = 0
    }
}
