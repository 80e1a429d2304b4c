package refresh

import com.zalnerix.training.trainingsession.fragment.SessionsTrainingFragment

/**
 * Run a moment after the training sessions' list is built (app/callbacks onChanged kind 6, which
 * hands it kind 7 and the fragment): the list scrolls to the member's current session.
 */
class RefreshRunnable(@Suppress("unused") private val kind: Int, private val target: Any) : Runnable {

    override fun run() {
        val fragment = target as SessionsTrainingFragment
        val adapter = fragment.sessionsAdapter ?: return
        fragment.binding.recyclerView.scrollToPosition(adapter.currentSessionIndex)
    }
}
