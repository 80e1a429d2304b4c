package progress

import com.google.android.material.snackbar.Snackbar
import com.proyecto.easyfitmx.R
import com.zalnerix.training.trainingsession.fragment.SessionsTrainingFragment

/**
 * Shows the routine's [progress] (a percentage of its sessions done) on the training sessions'
 * screen, once a day (app/callbacks onChanged kind 6, which hands it kind 3 and the fragment).
 */
class ProgressRunnable(
    private val progress: Int,
    @Suppress("unused") private val kind: Int,
    private val target: Any
) : Runnable {

    override fun run() {
        val fragment = target as SessionsTrainingFragment
        Snackbar.make(
            fragment.binding.root,
            fragment.getString(R.string.txt_routine_progress, progress),
            Snackbar.LENGTH_LONG
        ).show()
    }
}
