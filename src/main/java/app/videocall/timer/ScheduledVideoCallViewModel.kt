package app.videocall.timer

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel

/** A video call that a professional scheduled with the member: joining it tells the server; [joined] follows. */
class ScheduledVideoCallViewModel(private val repository: VideoCallRepository) : ViewModel() {

    val joined = MutableLiveData(false)

    suspend fun joinStaffAssignTask(idStaffAssignTask: Int) {
        joined.value = runCatching { repository.joinTask(idStaffAssignTask) }.isSuccess
    }
}
