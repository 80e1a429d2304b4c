/*
 * Click handler that passes the view model's selected exercise to the callback; the exercise is
 * read at click time, not when the handler is built.
 */
package app.workout.ui

import app.workout.coroutines.CreateWorkoutViewModel
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

class ExerciseItemClickAction(
    private val onExerciseSelected: (WorkoutExerciseItem) -> Unit,
    private val viewModel: CreateWorkoutViewModel,
) : () -> Unit {
    override fun invoke() {
        onExerciseSelected(viewModel.selectedExercise)
    }
}
