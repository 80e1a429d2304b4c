/*
 * Click callback that passes the workout's id and its current, unflipped favorite flag to
 * onToggleFavorite.
 */
package app.workout.ui

import com.zalnerix.common.entities.uimodel.workout.SelfAssignedWorkout

private class FavoriteClickAction(
    private val onToggleFavorite: (String, Boolean) -> Unit,
    private val workout: SelfAssignedWorkout,
) : () -> Unit {
    override fun invoke() {
        onToggleFavorite(workout.id, workout.isFavorite)
    }
}
