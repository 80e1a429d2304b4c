package videocall

import android.content.Context
import androidx.lifecycle.ViewModel
import com.twilio.video.ConnectOptions
import com.twilio.video.Room
import com.twilio.video.TwilioException
import com.twilio.video.Video
import common.AppLiveData
import session.SessionStore
import settings.SettingsRepository

/**
 * A group video call of the member: joining through Twilio Video the room that a professional
 * opened (an error when it can't be joined), the member's camera and microphone, and who is in
 * the call ([uiState]).
 */
class CreateNewWorkoutViewModel(
    val settingsRepository: SettingsRepository,
    private val session: SessionStore
) : ViewModel(), Room.Listener {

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

    private var room: Room? = null

    /** Joins the member's room [idRoom]: the professional is the main picture, both are in the grid. */
    fun joinRoom(context: Context, idRoom: String) {
        room = Video.connect(context, ConnectOptions.Builder(session.token.orEmpty()).roomName(idRoom).build(), this)
    }

    override fun onConnected(room: Room) {
        uiState.value = UiState.RoomConnected
        val others = room.remoteParticipants.map { CallParticipant(it.identity, it.identity) }
        val member = CallParticipant("member", session.name.orEmpty())
        uiState.value = UiState.ParticipantsUpdated(ArrayList(others), ArrayList(listOf(member) + others), LayoutType.GRID_OF_FOUR_PARTICIPANT)
    }

    override fun onConnectFailure(room: Room, twilioException: TwilioException) {
        uiState.value = UiState.RoomConnectionError
    }

    /** The member left: nobody is left in the member's grid. */
    override fun onDisconnected(room: Room, twilioException: TwilioException?) {
        uiState.value = UiState.ParticipantsUpdated(ArrayList(), ArrayList(), LayoutType.GRID_OF_FOUR_PARTICIPANT)
    }

    fun toggleVideo() {
        video = !video
        uiState.value = UiState.VideoStatus(video)
    }

    fun toggleAudio() {
        audio = !audio
        uiState.value = UiState.AudioStatus(audio)
    }

    /** The member leaves the room. */
    fun leaveCall() {
        room?.disconnect()
    }

    override fun onCleared() {
        room?.disconnect()
    }
}
