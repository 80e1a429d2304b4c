package app.virtualclass

import androidx.compose.ui.graphics.Color
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import classes.VideosRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import settings.SettingsRepository

/**
 * One virtual class: whether the member has opened it ([uiState]'s first) and its [VideoState];
 * validating sends it to the server, and a failure can be retried.
 */
class VirtualClassViewModel(
    private val repository: VideosRepository,
    settingsRepository: SettingsRepository
) : ViewModel() {

    data class VideoState(val isValidated: Boolean = false, val isError: Boolean = false)

    /** The centre's colours as the screen takes them. */
    class Settings(settingsRepository: SettingsRepository) {
        val colors = Colors(settingsRepository)
    }

    class Colors(private val settingsRepository: SettingsRepository) {
        fun primaryColor(): Color = Color(primaryColorInt())

        fun primaryColorInt(): Int = settingsRepository.colors.primaryColor()

        /** The colour of a text on the primary colour. */
        fun onPrimaryColor(): Color = Color.White
    }

    val settings = Settings(settingsRepository)

    val mutableUiState = MutableStateFlow(Pair(false, VideoState()))
    val uiState: StateFlow<Pair<Boolean, VideoState>> = mutableUiState

    private var lastValidated: Int? = null

    /** On a resume: whether the class was opened; a validation already made stays. */
    fun onResume(opened: Boolean, isValidated: Boolean) {
        val state = mutableUiState.value.second
        mutableUiState.value = Pair(opened, state.copy(isValidated = isValidated || state.isValidated))
    }

    fun validateVideo(idVideo: Int) {
        lastValidated = idVideo
        viewModelScope.launch {
            val opened = mutableUiState.value.first
            mutableUiState.value = try {
                Pair(opened, VideoState(isValidated = repository.validateVideo(idVideo).isValidated))
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Pair(opened, mutableUiState.value.second.copy(isError = true))
            }
        }
    }

    /** Validates again the class whose validation failed. */
    fun retry() {
        lastValidated?.let { validateVideo(it) }
    }
}
