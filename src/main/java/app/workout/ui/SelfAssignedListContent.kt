/*
 * Holds a title, a list of self-assigned items and a selection callback, and draws them as one
 * WorkoutListSection each time the content lambda is invoked.
 */
package app.workout.ui

import androidx.compose.runtime.Composer
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedListItem

class SelfAssignedListContent(
    private val title: String,
    private val items: List<SelfAssignedListItem>,
    private val onItemSelected: (SelfAssignedListItem) -> Unit,
) : (Composer, Int) -> Unit {
    override fun invoke(composer: Composer, changed: Int) {
        WorkoutListSection(title, items, onItemSelected)
    }
}
