/*
 * Adapts a (Boolean, Int) callback to onTypeSelected, always reporting the bound workoutType
 * together with the received boolean.
 */
package app.workout.ui

import com.zalnerix.common.entities.uimodel.workout.WorkoutType

class WorkoutTypeSelectionLambda(
    private val onTypeSelected: (WorkoutType, Boolean) -> Unit,
    private val workoutType: WorkoutType
) : (Boolean, Int) -> Unit {
    override fun invoke(boolean: Boolean, index: Int) {
        onTypeSelected.invoke(workoutType, boolean)
    }
}
