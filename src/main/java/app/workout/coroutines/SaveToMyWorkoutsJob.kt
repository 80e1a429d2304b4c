/*
 * Saves a workout to the user's list for a SaveToMyWorkoutsViewModel. It makes the repository call
 * on the IO dispatcher and posts the outcome to that view model's state. On success it also
 * empties the "Pictures" folder under the app files directory. On failure it republishes the uri
 * and a copy of the template.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.uimodel.workout.MyWorkoutTemplate
import app.workout.coroutines.SaveToMyWorkoutsViewModel.SaveToMyWorkoutsUiState
import java.io.File
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class SaveToMyWorkoutsJob(
    private val viewModel: SaveToMyWorkoutsViewModel
) {
    suspend fun run() {
        val requestResult = withContext(Dispatchers.IO) {
            saveToMyWorkouts();
        }
        if (requestResult is ApiResult.Success) {
            viewModel.mutableUiState.value = SaveToMyWorkoutsUiState(
                success = true
            )
            //delete temp files in case of success
            val temp = File(viewModel.context.filesDir, "Pictures")
            if (!temp.exists()) temp.mkdir()
            // Only direct children are deleted, and File.delete fails on a directory that still
            // has content, so nested folders remain.
            if (temp.isDirectory) {
                temp.listFiles()?.forEach {
                    it.delete()
                }
                temp.delete()
            }
        } else {
            // Any result other than Success, error responses included, ends up here.
            viewModel.mutableUiState.value = SaveToMyWorkoutsUiState(
                error = true,
                uri = viewModel.uri,
                template = MyWorkoutTemplate(
                    name = viewModel.template.name,
                    base64photo = viewModel.template.base64photo,
                    isFavorite = viewModel.template.isFavorite
                )
            )
        }
    }

    /**
     * Sends a new template built only from name, isFavorite and base64photo; run ignores the
     * returned Int.
     */
    private suspend fun saveToMyWorkouts(): ApiResult<Int> {
        return viewModel.workoutRepository.getDestinationToSaveWorkout(
            workoutId = viewModel.workoutId,
            myWorkoutTemplate = MyWorkoutTemplate(
                name = viewModel.template.name,
                isFavorite = viewModel.template.isFavorite,
                base64photo = viewModel.template.base64photo
            )
        )
    }
}
