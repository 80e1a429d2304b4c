package dialogs

import androidx.fragment.app.DialogFragment

/**
 * A dialog to pick from; its close (app/ui/clicks/ClickDispatcher kind 5) dismisses it and tells
 * the [config]'s listener.
 */
class SelectionDialogFragment : DialogFragment() {

    /** Told when the dialog is closed. */
    interface Listener {
        fun onClosed()
    }

    /** What the dialog reports to. */
    class Config(@JvmField val listener: Listener?)

    @JvmField
    var config: Config? = null

    companion object {
        const val CLASS_INIT = 0
    }
}
