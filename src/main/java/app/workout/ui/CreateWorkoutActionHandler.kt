/*
 * Dispatches the workout screen's general menu actions after launching a sheet hide. Dialog and
 * multi-select actions only write to the shared MutableState objects the screen reads. Saving and
 * adding an exercise go out through the two callbacks, and the view model is only read, never
 * changed, here. Unhandled actions do nothing besides the hide.
 */
package app.workout.ui

import app.workout.action.ListAction
import app.workout.coroutines.WorkoutUiState
import app.workout.ui3.CreateAndEditBlockConfig
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import app.workout.coroutines.BookingWorkoutViewModel
import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState

class CreateWorkoutActionHandler(
    private val scope: CoroutineScope,
    private val onExerciseClick: (WorkoutExerciseItem?) -> Unit,
    private val onWorkoutClick: (WorkoutDataDto) -> Unit,
    private val workoutState: BookingWorkoutViewModel,
    private val viewModel: ModalBottomSheetState,
    private val dialogState: MutableState<CreateAndEditBlockConfig>,
    private val actionState: MutableState<WorkoutUiState>
) : (ListAction) -> Unit {
    override fun invoke(option: ListAction) {
        // Fire-and-forget: the state writes below happen without waiting for the sheet to close.
        scope.launch { BookingWorkoutEffect(viewModel).invoke() }
        when (option) {
            ListAction.CREATE_BLOCK -> {
                // Only showDialog is set, so every other field keeps its default, unlike the edit
                // handlers, which set isEdition and the block data.
                dialogState.value = CreateAndEditBlockConfig(showDialog = true)
            }

            ListAction.CREATE_SUPER_SERIES -> {
                // Each multi-select mode starts with an empty list. A fresh WorkoutUiState is
                // assigned even when the same mode is already active, which replaces any earlier
                // list.
                actionState.value = WorkoutUiState(
                    ListAction.CREATE_SUPER_SERIES,
                    emptyList()
                )
            }

            ListAction.DELETE_MULTIPLE -> {
                actionState.value = WorkoutUiState(
                    ListAction.DELETE_MULTIPLE,
                    emptyList()
                )
            }

            ListAction.CANCEL_MULTIPLE -> {
                actionState.value = WorkoutUiState(
                    ListAction.CANCEL_MULTIPLE,
                    emptyList()
                )
            }

            ListAction.VALIDATE_MULTIPLE -> {
                actionState.value = WorkoutUiState(
                    ListAction.VALIDATE_MULTIPLE,
                    emptyList()
                )
            }

            ListAction.ADD_TO_MY_WORKOUTS -> {
                // Builds the DTO from the view model's current basicData and from each item mapped
                // with toWorkoutBlockDetail, then hands it to onWorkoutClick.
                with(workoutState) {
                    onWorkoutClick(
                        WorkoutDataDto(
                            idWorkout = basicData.workoutId,
                            name = basicData.name,
                            description = basicData.description,
                            public = basicData.isPublic,
                            details = workoutItems.map { it.toWorkoutBlockDetail() }
                        )
                    )
                }
            }

            ListAction.ADD_EXERCISE -> {
                onExerciseClick.invoke(null)
            }

            else -> {}
        }
    }
}
