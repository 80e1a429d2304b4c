/*
 * Click callback that always reports the STRENGTH workout category to onWorkoutTypeClick.
 */
package app.workout.ui

import app.common.WorkoutCategory

private class StrengthTypeClick(
    private val onWorkoutTypeClick: (WorkoutCategory) -> Unit
) : () -> Unit {
    override fun invoke() {
        onWorkoutTypeClick.invoke(WorkoutCategory.STRENGTH)
    }
}
