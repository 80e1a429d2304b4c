package videocallviewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.videocall.timer.VideoCallRepository
import kotlinx.coroutines.launch

/**
 * The call of a room that a professional opened for the member ([idRoom]): the call button
 * answers it, and [inCall] tells whether the member took it.
 */
class VideoCallViewModel(private val repository: VideoCallRepository) : ViewModel() {

    var idRoom: String = ""

    val inCall = MutableLiveData(false)

    /** Set once the member has joined, for the join to be saved. */
    @JvmField
    val saveJoinEvent = MutableLiveData<Boolean>()

    fun handleCallAction() {
        if (inCall.value == true) return
        viewModelScope.launch {
            inCall.value = runCatching { repository.answer(idRoom, true) }.isSuccess
        }
    }
}
