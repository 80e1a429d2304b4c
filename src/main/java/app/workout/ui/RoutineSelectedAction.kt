/*
 * Binds a routine to a callback, so that calling it reports that routine's id.
 */
package app.workout.ui

import com.zalnerix.common.entities.uimodel.workout.SelfAssignedRoutine

class RoutineSelectedAction(
    val onIdSelected: (Int) -> Unit,
    val routine: SelfAssignedRoutine
) : () -> Unit {
    override fun invoke() {
        onIdSelected(routine.id)
    }
}
