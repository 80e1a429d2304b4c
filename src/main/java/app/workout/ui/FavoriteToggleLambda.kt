/*
 * Receives a favourite flag and applies it through setFavoriteWorkout inside viewModelScope, so
 * the work follows the view model's lifetime, not the caller's.
 */
package app.workout.ui

import androidx.lifecycle.viewModelScope
import app.workout.coroutines.SeeWorkoutViewModel
import app.workout.coroutines.setFavoriteWorkout
import kotlinx.coroutines.launch

class FavoriteToggleLambda(
    private val viewModel: SeeWorkoutViewModel
) : Function1<Boolean, Unit> {
    override fun invoke(isFavorite: Boolean) {
        viewModel.viewModelScope.launch {
            viewModel.setFavoriteWorkout(isFavorite)
        }
    }

}
