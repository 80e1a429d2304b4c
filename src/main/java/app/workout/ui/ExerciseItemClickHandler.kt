package app.workout.ui

import androidx.compose.runtime.MutableState
import app.workout.coroutines.CreateWorkoutViewModel
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

/**
 * Collapses the expanded state first, then passes the view model's selected exercise to the
 * callback. The exercise is read at click time, not when the handler is built.
 */
private class ExerciseItemClickHandler(
    private val expandedState: MutableState<Boolean>,
    private val exerciseState: CreateWorkoutViewModel,
    private val onExerciseClick: (WorkoutExerciseItem) -> Unit
) : () -> Unit {
    override fun invoke() {
        expandedState.value = false
        onExerciseClick(exerciseState.selectedExercise)
    }
}
