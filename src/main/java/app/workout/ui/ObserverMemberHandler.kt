/*
 * Takes a new observer member string and applies it to the view model through
 * ObserverMemberUpdate, in a coroutine launched on the view model's own scope.
 */
package app.workout.ui

import androidx.lifecycle.viewModelScope
import app.workout.coroutines.CreateWorkoutViewModel
import app.workout.coroutines.ObserverMemberUpdate
import kotlinx.coroutines.launch

class ObserverMemberHandler(
    private val viewModel: CreateWorkoutViewModel,
) : (String) -> Unit {
    override fun invoke(newObserMember: String) {
        viewModel.viewModelScope.launch {
            ObserverMemberUpdate(viewModel, newObserMember)
        }
    }
}
