package app.workout.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.config.WorkoutHeaderCard

/**
 * Header item of the workout list.
 */
@Composable
fun LazyItemScope.WorkoutHeaderItem(workoutId: Long, flags: Int) {
    // The header is the card alone, keyed by workoutId with no extra layout.
    WorkoutHeaderCard(workoutId = workoutId)
}
