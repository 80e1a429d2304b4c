/*
 * Launches the self-assigned workout list activity and then runs onClose, so the current screen
 * closes only after the new activity has been started.
 */
package app.exercise

import android.content.Context
import android.content.Intent
import com.zalnerix.workout.activities.SelfAssignedWorkoutListActivity

class StartSelfAssignedWorkoutListAction(
    private val context: Context,
    private val onClose: () -> Unit
) : () -> Unit {
    override fun invoke() {
        context.startActivity(Intent(context, SelfAssignedWorkoutListActivity::class.java))
        onClose()
    }
}
