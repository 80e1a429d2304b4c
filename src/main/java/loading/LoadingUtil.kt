package loading

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.widget.ProgressBar
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows a loading spinner in the screen's colour over the screen of [fragmentManager], until it
 * is hidden.
 */
class LoadingUtil(private val fragmentManager: FragmentManager, private val color: Int) {

    /** The spinner shown, also one that the system rebuilt over a recreated screen. */
    private var dialog: LoadingDialog? = fragmentManager.findFragmentByTag("LOADING") as? LoadingDialog

    fun show() {
        if (dialog != null || fragmentManager.isStateSaved) return
        dialog = LoadingDialog().also {
            it.color = color
            it.show(fragmentManager, "LOADING")
        }
    }

    fun hide() {
        dialog?.dismissAllowingStateLoss()
        dialog = null
    }

    fun dismiss() = hide()

    class LoadingDialog : DialogFragment() {
        /** Kept in the arguments, which the system hands back when it rebuilds the dialog. */
        var color: Int
            get() = requireArguments().getInt("color")
            set(value) {
                arguments = bundleOf("color" to value)
            }

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            Dialog(requireContext()).apply {
                setContentView(ProgressBar(context).apply { indeterminateTintList = ColorStateList.valueOf(color) })
                setCancelable(false)
            }
    }
}
