/*
 * Handles menu actions for a workout being created, reading CreateWorkoutSessionViewModel. After
 * launching a sheet hide, it either opens the block dialog, switches multi-select mode, requests
 * an exercise with null, submits a DTO, or raises the cancel alert through showAlert.
 */
package app.workout.ui

import app.workout.action.ListAction
import app.workout.coroutines.CreateWorkoutSessionViewModel
import app.workout.coroutines.WorkoutUiState
import app.workout.ui3.CreateAndEditBlockConfig
import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.api.workout.WorkoutDataDto
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.material.ModalBottomSheetState

class CreateWorkoutDispatchHandler(
    private val scope: CoroutineScope,
    private val onDtoSubmit: (WorkoutDataDto) -> Unit,
    private val workoutState: CreateWorkoutSessionViewModel,
    private val onExerciseSelected: (WorkoutExerciseItem?) -> Unit,
    private val viewModel: ModalBottomSheetState,
    private val dialogState: MutableState<CreateAndEditBlockConfig>,
    private val actionState: MutableState<WorkoutUiState>,
    private val showAlert: MutableState<Boolean>
) : (ListAction) -> Unit {
    override fun invoke(requestType: ListAction) {
        // The hide runs in its own coroutine, so the when below is not delayed by it.
        scope.launch { CreateNewWorkoutEffect(viewModel).invoke() }
        // Unlike CreateWorkoutActionHandler, CANCEL_MULTIPLE and VALIDATE_MULTIPLE fall to the
        // else branch here and only hide the sheet.
        when (requestType) {
            ListAction.CREATE_BLOCK -> {
                dialogState.value = CreateAndEditBlockConfig(showDialog = true)
            }

            ListAction.CREATE_SUPER_SERIES -> {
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

            ListAction.ADD_EXERCISE -> {
                onExerciseSelected.invoke(null)
            }

            ListAction.ADD_TO_MY_WORKOUTS -> {
                with(workoutState) {
                    // Only name and the mapped items are set; every other DTO field, such as the
                    // workout id, takes its default value.
                    onDtoSubmit(
                        WorkoutDataDto(
                            name = name,
                            details = workoutItems.map { it.toWorkoutBlockDetail() }
                        )
                    )
                }
            }

            // Only raises the alert flag; nothing is removed or reset here.
            ListAction.CANCEL -> showAlert.value = true
            else -> {}
        }
    }
}
