/*
 * Composable lazy-list item that draws a section title from the entry key's name; the entry's
 * routine list and the LazyItemScope argument are both ignored.
 */
package app.workout.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import com.zalnerix.common.entities.uimodel.workout.FitnessObjective
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedRoutine

class ObjectiveHeaderLambda(
    private val entry: Map.Entry<FitnessObjective, ArrayList<SelfAssignedRoutine>>
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(
        itemScope: LazyItemScope
    ) {
        SectionTitle(entry.key.name)
    }
}
