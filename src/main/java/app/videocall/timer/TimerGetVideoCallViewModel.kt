/*
 * Polls the repository for an active video-call room every 10 seconds while the ViewModel lives,
 * and publishes the latest room, or null, through a StateFlow. A main-thread Handler drives the
 * loop with this object as its Runnable. Each tick fetches on the IO dispatcher and reschedules
 * itself.
 */
package app.videocall.timer

import android.os.Handler
import android.os.Looper
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import com.zalnerix.common.entities.api.ApiResult

class TimerGetVideoCallViewModel(
    private val videoCallRepository: VideoCallRepository
): ViewModel(), Runnable {

    private val _roomActiveFlow = MutableStateFlow<RoomActiveCall?>(null)
    val roomActiveFlow = _roomActiveFlow.asStateFlow()

    private val handler= Handler(Looper.getMainLooper())

    init {
        handler.post(this)
    }

    override fun run() {
        viewModelScope.launch{
            when (val response = withContext(Dispatchers.IO) { videoCallRepository.getRoomActive() }) {
                is ApiResult.Success -> {
                    _roomActiveFlow.value = response.data
                }
                else -> _roomActiveFlow.value = null
            }
        }

        // Rescheduled right away, not after the request finishes, so polling stops only when
        // onCleared removes the pending callback.
        handler.postDelayed(this, 10000)
    }

    /** The member answered the call: the prompt closes until the next poll finds a room. */
    fun answered() {
        _roomActiveFlow.value = null
    }

    override fun onCleared() {
        handler.removeCallbacks(this)
        super.onCleared()
    }
}
