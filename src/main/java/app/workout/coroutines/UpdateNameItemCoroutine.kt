/*
 * Renames the item at a position through the super serie builder on the IO dispatcher, stores the
 * returned list, then refreshes the workout.
 */
package app.workout.coroutines

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateNameItemCoroutine(
    private val viewModel: CreateWorkoutSessionViewModel,
    private val name: String,
    private val position: Int,
) {
    suspend operator fun invoke() {
        viewModel.workoutItems = withContext(Dispatchers.IO) {
            viewModel.superSerieBuilder.updateItemName(position, viewModel.workoutItems, name)
        }
        viewModel.refreshWorkout()
    }
}
