/*
 * Handles a choice from an exercise detail sheet. Inside one coroutine it first waits for the
 * sheet to hide, then saves changes, shows the dialog or reports the item's rest time to the
 * caller. Other actions only hide the sheet.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState
import app.workout.action.ListAction
import app.workout.coroutines.CreateWorkoutViewModel
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem
import androidx.compose.material.ModalBottomSheetState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import time.TimeValue

class DetailExerciseActionHandler2(
    private val scope: CoroutineScope,
    private val screenState: ModalBottomSheetState,
    private val viewModel: CreateWorkoutViewModel,
    private val onResult: (TimeValue) -> Unit,
    private val item: WorkoutExerciseItem,
    private val showDialog: MutableState<Boolean>
) : (ListAction) -> Unit {
    override fun invoke(action: ListAction) {
        scope.launch {
            screenState.hide()
            when (action) {
                ListAction.SAVE_CHANGES -> {
                    // Run in viewModelScope, so the save is bound to the ViewModel's lifetime
                    // rather than to scope.
                    viewModel.viewModelScope.launch {
                        viewModel.saveChanges()
                    }
                }

                ListAction.SHOW_DIALOG -> {
                    showDialog.value = true
                }

                ListAction.REST_TIME -> {
                    // restTime is converted with RestTimeMapper before it reaches onResult.
                    onResult(RestTimeMapper.toTimeValue(item.restTime))
                }

                else -> Unit
            }
        }
    }
}
