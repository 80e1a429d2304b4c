/*
 * Back handler that pops the navigation back stack; when there was nothing to pop, it calls
 * onItemSelected with null instead of an item.
 */
package app.exercise

import androidx.navigation.NavHostController
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

class BackIfNotPoppedWithItemAction(
    private val navController: NavHostController,
    private val onItemSelected: (WorkoutExerciseItem?) -> Unit
) : () -> Unit {
    override fun invoke() {
        if (!navController.popBackStack()) {
            onItemSelected(null)
        }
    }
}
