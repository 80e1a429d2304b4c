package app.workout.coroutines

import android.content.Context
import android.net.Uri
import android.util.Base64
import androidx.core.content.FileProvider
import androidx.lifecycle.ViewModel
import app.permissions.PermissionState
import com.zalnerix.common.entities.uimodel.workout.MyWorkoutTemplate
import java.io.File
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import settings.SettingsRepository
import workoutdata.WorkoutRepository

/** Saves a workout session as one of the member's workouts (the save-session screens). */
class SaveToMyWorkoutsViewModel(
    val context: Context,
    val settingsRepository: SettingsRepository,
    val workoutRepository: WorkoutRepository,
    val workoutId: String
) : ViewModel() {

    /** The name, favourite flag and photo being filled in. */
    var template = MyWorkoutTemplate()

    /** The photo picked or taken, as the screen shows it. */
    var uri: Uri? = null

    val mutableUiState = MutableStateFlow(SaveToMyWorkoutsUiState())
    val uiState: StateFlow<SaveToMyWorkoutsUiState> = mutableUiState.asStateFlow()

    fun onSessionNameChange(name: String) {
        template = template.copy(name = name)
        mutableUiState.value = mutableUiState.value.copy(template = template)
    }

    fun onFavouriteChange(isFavourite: Boolean) {
        template = template.copy(isFavorite = isFavourite)
        mutableUiState.value = mutableUiState.value.copy(template = template)
    }

    fun setPermissionState(permissionState: PermissionState) {
        mutableUiState.value = mutableUiState.value.copy(permissionState = permissionState)
    }

    /** Keeps the photo at [uri] as the session's, in base64 for the server. */
    fun onImageSelected(uri: Uri) {
        val photo = context.contentResolver.openInputStream(uri)?.use { Base64.encodeToString(it.readBytes(), Base64.NO_WRAP) }
        this.uri = uri
        template = template.copy(base64photo = photo)
        mutableUiState.value = mutableUiState.value.copy(template = template, uri = uri)
    }

    /** A new file in the app's Pictures folder (emptied once the session is saved) for the camera to write into. */
    fun newPhotoUri(): Uri {
        val file = File(File(context.filesDir, "Pictures").apply { mkdirs() }, "session_${System.currentTimeMillis()}.jpg")
        return FileProvider.getUriForFile(context, context.packageName + ".fileprovider", file)
    }

    data class SaveToMyWorkoutsUiState(
        val loading: Boolean = false,
        val success: Boolean = false,
        val error: Boolean = false,
        val uri: Uri? = null,
        val template: MyWorkoutTemplate = MyWorkoutTemplate(),
        val permissionState: PermissionState = PermissionState.PERMISSIONS_NOT_CONSULTED
    )
}
