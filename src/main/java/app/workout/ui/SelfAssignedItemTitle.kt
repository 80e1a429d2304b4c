/*
 * Shows a self-assigned workout's name with a heart, which appears only when the workout is a
 * favorite and hideFavorite is false.
 */
package app.workout.ui

import androidx.compose.runtime.Composable
import app.resttime.titleWithHeart
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedWorkout

@Composable
fun SelfAssignedItemTitle(workout: SelfAssignedWorkout, hideFavorite: Boolean) {
    titleWithHeart(
        workout.name,
        workout.isFavorite && !hideFavorite
    )
}
