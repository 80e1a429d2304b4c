/*
 * Renders an exercise's muscle group and its set of muscle groups as a labeled band, padded 16 dp
 * on every side, for use as a lazy list item.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.workout.components.LabeledBand
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutExerciseItem

class MuscleGroupSetItem(val exercise: WorkoutExerciseItem) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Both muscleGroupSet and muscleGroup must be non-null, or the !! throws.
        LabeledBand(
            modifier = Modifier.padding(16.dp),
            tags = exercise.muscleGroupSet!!,
            label = exercise.muscleGroup!!,
        )
    }
}
