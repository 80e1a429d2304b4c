/*
 * Takes a new rest time value and applies it to the view model through RestTimeUpdate, in a
 * coroutine launched on the view model's own scope, not the caller's.
 */
package app.workout.ui

import androidx.lifecycle.viewModelScope
import app.ui.time.TimeValue
import app.workout.coroutines.CreateWorkoutViewModel
import app.workout.coroutines.RestTimeUpdate
import kotlinx.coroutines.launch

class RestTimeChangedHandler(
    private val viewModel: CreateWorkoutViewModel,
) : (TimeValue) -> Unit {
    override fun invoke(newRestTime: TimeValue) {
        viewModel.viewModelScope.launch {
            RestTimeUpdate(viewModel, newRestTime)
        }
    }
}
