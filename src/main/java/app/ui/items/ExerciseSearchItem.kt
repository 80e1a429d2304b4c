/*
 * Wraps ExerciseSearch as a composable item and adds no state or layout of its own.
 */
package app.ui.items

import androidx.compose.runtime.Composable
import app.exercise.ExerciseSearch
import app.training.CalendarLogs
import com.zalnerix.common.entities.api.training.Exercise

@Composable
fun ExerciseSearchItem(
    updateSearch: (String) -> Unit,
    updateSearchFilterHalfScreen: (CalendarLogs) -> Unit,
    onExerciseClick: (Exercise) -> Unit,
    updateTimer: (Long) -> Unit
) {
    // The arguments are passed by position, so their order must match ExerciseSearch's parameter
    // order.
    ExerciseSearch(
        updateSearch,
        updateSearchFilterHalfScreen,
        onExerciseClick,
        updateTimer
    )
}
