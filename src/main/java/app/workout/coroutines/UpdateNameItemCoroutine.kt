package app.workout.coroutines

import com.zalnerix.workout.viewmodels.CreateNewWorkoutViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class UpdateNameItemCoroutine(
    private val viewModel: CreateNewWorkoutViewModel,
    private val name: String,
    private val position: Int,
) {
    suspend operator fun invoke() {
        // The updated list is built on IO and assigned before refreshWorkout, so the refresh shows
        // the new name.
        viewModel.items = withContext(Dispatchers.IO) {
            viewModel.superSerieBuilder.updateItemName(position, viewModel.items, name)
        }
        viewModel.refreshWorkout(false, false)
    }
}
