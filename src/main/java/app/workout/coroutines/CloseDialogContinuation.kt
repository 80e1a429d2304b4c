/*
 * Rebuilds the save dialog's state with loading off, copying the current template's name, favorite
 * flag and photo into a new template and keeping the current uri.
 */
package app.workout.coroutines

import app.workout.coroutines.SaveToMyWorkoutsViewModel.SaveToMyWorkoutsUiState
import com.zalnerix.common.entities.uimodel.workout.MyWorkoutTemplate

internal fun SaveToMyWorkoutsViewModel.closeDialogContinuation() {
    mutableUiState.value = SaveToMyWorkoutsUiState(
        loading = false,
        template = MyWorkoutTemplate(
            name = template.name,
            isFavorite = template.isFavorite,
            base64photo = template.base64photo
        ),
        uri = uri
    )
}
