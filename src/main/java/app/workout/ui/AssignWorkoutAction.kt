/*
 * Wraps the view model's assign call as a no-argument function object.
 */
package app.workout.ui

import app.workout.coroutines.AssignWorkoutViewModel

private class AssignWorkoutAction(
    private val viewModel: AssignWorkoutViewModel,
) : () -> Unit {
    override fun invoke() {
        viewModel.onAssign()
    }
}
