package sorting

import android.app.Dialog
import android.os.Bundle
import android.widget.ProgressBar
import androidx.fragment.app.DialogFragment

/** A progress shown over the screen while a sorted list loads; its close (kind 28) dismisses it. */
class ProgressFragmentHost : DialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext()).apply { setContentView(ProgressBar(context)) }
}
