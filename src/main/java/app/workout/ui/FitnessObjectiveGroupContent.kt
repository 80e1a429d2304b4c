/*
 * Turns one map entry, an objective and its routines, into lazy-list item content that renders
 * them through WorkoutListSection and reports selected indexes back to the caller.
 */
package app.workout.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import com.zalnerix.common.entities.uimodel.workout.FitnessObjective
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedRoutine

class FitnessObjectiveGroupContent(
    private val objectiveEntry: Map.Entry<FitnessObjective, ArrayList<SelfAssignedRoutine>>,
    private val onIndexSelected: (Int) -> Unit,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        // Remembered with onIndexSelected as the key, so recompositions pass WorkoutListSection
        // the same lambda until the callback itself changes.
        val onSelected = remember(onIndexSelected) { { index: Int -> onIndexSelected(index) } }
        WorkoutListSection(objectiveEntry.key.name, objectiveEntry.value, onSelected)
    }
}
