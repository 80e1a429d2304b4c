/*
 * Shows the exercise's muscle group as a labeled band with 16dp padding on every side.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.exercise.ExerciseDetailState
import app.resttime.LabeledBand

@Suppress("FunctionName")
@Composable
internal fun LazyItemScope.TitleDescriptionItem(
    exerciseDetail: ExerciseDetailState,
) {
    // Both fields are asserted non-null, so composing this row with either one null throws a
    // NullPointerException.
    LabeledBand(
        labelItem = exerciseDetail.muscleGroupSet!!,
        textItem = exerciseDetail.muscleGroup!!,
        modifier = Modifier.padding(16.dp)
    )
}
