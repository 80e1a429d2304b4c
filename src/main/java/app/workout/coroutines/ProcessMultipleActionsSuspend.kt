/*
 * Applies one bulk action, chosen by uiState.action, to the selected items: it marks them
 * completed or canceled, deletes them, or groups them into a new super serie. The new list is
 * computed on the IO dispatcher from the current workoutItems, assigned back, and then
 * processWorkout runs. Any other action leaves the list unchanged.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.workoutlist.CancellationReasonExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.StateExercise
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutItemType
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutSuperSerieItem
import app.workout.action.ListAction
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun SeeWorkoutViewModel.processMultipleActionsSuspend(
    item: CancellationReasonExercise?,
    uiState: WorkoutUiState,
    messageFormat: String?
) {
    val newWorkoutList = withContext(Dispatchers.IO) {
        when (uiState.action) {
            ListAction.VALIDATE_MULTIPLE -> manager.updateExercisesState(
                workoutItems, uiState.items,
                StateExercise.COMPLETED, null
            )

            // Only the cancel path passes the cancellation reason; validation passes null.
            ListAction.CANCEL_MULTIPLE -> manager.updateExercisesState(
                workoutItems, uiState.items,
                StateExercise.CANCELED, item
            )

            ListAction.DELETE_MULTIPLE -> manager.deleteItems(
                uiState.items,
                workoutItems
            )

            ListAction.CREATE_SUPER_SERIES -> {
                // Without a name format, no super serie is created and the list comes back
                // unchanged.
                if (messageFormat != null) {
                    // The new super serie is numbered after the ones already in the workout
                    val superSeries = workoutItems.filterIsInstance<WorkoutSuperSerieItem>()
                    // Only plain exercise entries in the selection join the super serie; any other
                    // selected item is left out.
                    val superSerieItems =
                        uiState.items.filter { it is WorkoutExerciseItem && it.type == WorkoutItemType.EXERCISE }
                    // The name is messageFormat filled with the current super serie count plus
                    // one, e.g. two existing super series give 3.
                    manager.createSuperSerie(
                        String.format(
                            messageFormat,
                            superSeries.size + 1
                        ), superSerieItems, workoutItems
                    )
                } else workoutItems
            }

            else -> workoutItems
        }
    }
    workoutItems = newWorkoutList
    processWorkout()
}
