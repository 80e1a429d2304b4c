/*
 * Passes the id of a tapped list item onward. It casts to SelfAssignedRoutine, so any other item
 * type throws ClassCastException.
 */
package app.workout.ui

import com.zalnerix.common.entities.uimodel.workout.SelfAssignedListItem
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedRoutine

private class SelfAssignedIdSelector(
    private val onIdSelected: (Int?) -> Unit,
) : (SelfAssignedListItem) -> Unit {
    override fun invoke(item: SelfAssignedListItem) {
        onIdSelected((item as SelfAssignedRoutine).id)
    }
}
