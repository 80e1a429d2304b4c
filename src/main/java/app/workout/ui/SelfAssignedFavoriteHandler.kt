/*
 * Turns a list item event into a favorite toggle call that carries the workout's id and its
 * current favorite flag.
 */
package app.workout.ui

import com.zalnerix.common.entities.uimodel.workout.SelfAssignedListItem
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedWorkout

class SelfAssignedFavoriteHandler(
    private val onFavoriteToggle: (String, Boolean) -> Unit
) : (SelfAssignedListItem) -> Unit {
    override fun invoke(workout: SelfAssignedListItem) {
        // Any SelfAssignedListItem that is not a SelfAssignedWorkout makes this cast throw
        // ClassCastException.
        val id = (workout as SelfAssignedWorkout).id
        val favorite = workout.isFavorite
        this.onFavoriteToggle(
            id,
            favorite
        )
    }
}
