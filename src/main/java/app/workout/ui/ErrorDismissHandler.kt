/*
 * Callable that, for a non-null message, clears the view model's error and reports the error
 * hidden; null does nothing.
 */
package app.workout.ui

import app.workout.coroutines.BookingWorkoutViewModel

class ErrorDismissHandler(
    private val viewModel: BookingWorkoutViewModel,
    private val onVisibilityChanged: (Boolean) -> Unit,
) : (String?) -> Unit {
    override fun invoke(message: String?) {
        if (message != null) {
            viewModel.clearError()
            onVisibilityChanged(false)
        }
    }
}
