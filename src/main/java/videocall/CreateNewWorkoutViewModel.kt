package videocall

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.videocall.timer.VideoCallRepository
import com.zalnerix.common.entities.api.ApiResult
import common.AppLiveData
import kotlinx.coroutines.launch
import session.SessionStore
import settings.SettingsRepository

/**
 * A group video call of the member: joining the room that a professional opened (an error when
 * it is not open), the member's camera and microphone, and who is in the call ([uiState]).
 */
class CreateNewWorkoutViewModel(
    val settingsRepository: SettingsRepository,
    private val repository: VideoCallRepository,
    private val session: SessionStore
) : ViewModel() {

    /** Someone in the call: the member or the professional. */
    data class CallParticipant(val identity: String, val name: String)

    /** How the participants share the screen. */
    enum class LayoutType {
        GRID_OF_FOUR_PARTICIPANT,
        TWO_OR_MORE_THAN_FOUR
    }

    sealed class UiState {
        object RoomConnectionError : UiState()
        object RoomConnected : UiState()
        data class VideoStatus(val isEnabled: Boolean) : UiState()
        data class AudioStatus(val isEnabled: Boolean) : UiState()
        data class ParticipantsUpdated(
            val mainParticipants: ArrayList<CallParticipant>,
            val gridParticipants: ArrayList<CallParticipant>,
            val layoutType: LayoutType
        ) : UiState()
    }

    val uiState = AppLiveData<UiState>()

    private var video = true
    private var audio = true

    /** Joins the member's open room [idRoom]: the professional is the main picture, both are in the grid. */
    fun joinRoom(idRoom: String) {
        viewModelScope.launch {
            val room = (repository.getRoomActive() as? ApiResult.Success)?.data
            if (room == null || room.idRoom != idRoom) {
                uiState.value = UiState.RoomConnectionError
                return@launch
            }
            uiState.value = UiState.RoomConnected
            val professional = CallParticipant(room.idRoom, room.name)
            val member = CallParticipant("member", session.name.orEmpty())
            uiState.value = UiState.ParticipantsUpdated(arrayListOf(professional), arrayListOf(member, professional), LayoutType.GRID_OF_FOUR_PARTICIPANT)
        }
    }

    fun toggleVideo() {
        video = !video
        uiState.value = UiState.VideoStatus(video)
    }

    fun toggleAudio() {
        audio = !audio
        uiState.value = UiState.AudioStatus(audio)
    }

    /** The member leaves: nobody is left in the member's grid. */
    fun leaveCall() {
        uiState.value = UiState.ParticipantsUpdated(ArrayList(), ArrayList(), LayoutType.GRID_OF_FOUR_PARTICIPANT)
    }
}
