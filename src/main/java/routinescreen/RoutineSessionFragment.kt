package routinescreen

import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.training.workout.RoutineSession
import trainingcallbacks.ExerciseActions

/**
 * A routine's list as the screen that shows it handles it: back leaves the screen, a session
 * opens its exercises.
 */
class RoutineSessionFragment(
    private val fragment: Fragment,
    private val routine: RoutineSession
) : ExerciseActions {

    override fun goBack() {
        fragment.activity?.onBackPressed()
    }

    override fun goToRoutineSession(index: Int) {
        val navController = fragment.findNavController()
        // Navigate only when the current destination offers this action
        if (navController.currentDestination?.getAction(R.id.action_to_self_training_exercise_list) != null) {
            navController.navigate(
                R.id.action_to_self_training_exercise_list,
                bundleOf("routine" to routine.sessions[index])
            )
        }
    }
}
