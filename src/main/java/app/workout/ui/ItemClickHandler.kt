/*
 * On click, sets the visibility state to false first, then passes the view model's
 * selectedExercise to onItemSelected.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState
import app.workout.coroutines.CreateWorkoutViewModel
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

class ItemClickHandler(
    private val isVisible: MutableState<Boolean>,
    private val workoutState: CreateWorkoutViewModel,
    private val onItemSelected: (WorkoutExerciseItem) -> Unit
) : () -> Unit {
    override fun invoke() {
        isVisible.value = false
        val selectedItem = workoutState.selectedExercise
        val item = selectedItem
        onItemSelected(item)
    }
}
