/*
 * Zero-argument click handler that passes expandedState and false to setSheetVisible, then hands
 * the bound exercise's item to onClick, whose parameter accepts null.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState
import app.workout.coroutines.ExerciseDetailState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

class ExerciseClickAction(
    private val expandedState: MutableState<Boolean>,
    private val exercise: ExerciseDetailState,
    private val onClick: (WorkoutExerciseItem?) -> Unit
) : Function0<Unit> {
    override fun invoke() {
        setSheetVisible(expandedState, false)
        onClick(exercise.item)
    }

}
