package loading

import android.app.Dialog
import android.content.res.ColorStateList
import android.os.Bundle
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.FragmentManager

/**
 * Shows a loading spinner in the screen's colour over the screen of [fragmentManager], until it
 * is hidden.
 */
class LoadingUtil(private val fragmentManager: FragmentManager, private val color: Int) {

    private var dialog: LoadingDialog? = null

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
        var color: Int = 0

        override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            Dialog(requireContext()).apply {
                setContentView(ProgressBar(context).apply { indeterminateTintList = ColorStateList.valueOf(color) })
                setCancelable(false)
            }
    }
}
