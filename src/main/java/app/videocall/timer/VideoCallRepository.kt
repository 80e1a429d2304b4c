package app.videocall.timer

import android.content.Context
import api.VideoService
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.ApiResult
import retrofit2.HttpException

/** The member's video calls: the room a professional opened for the member, and the answer to it. */
class VideoCallRepository(private val context: Context, private val service: VideoService) {

    private fun url(endpoint: Int, vararg args: Any) =
        context.getString(R.string.url_base_tg_center) + context.getString(endpoint, *args)

    /** The active room, or null when no professional is calling. */
    suspend fun getRoomActive(): ApiResult<RoomActiveCall?> = try {
        val response = service.getRoomActive(url(R.string.endpoint_videocall_active)).await()
        if (response.isSuccessful) ApiResult.Success(response.body()) else ApiResult.Failure(response.code(), HttpException(response))
    } catch (e: Exception) {
        ApiResult.Failure(null, e)
    }

    /** Joins the video call of a professional's scheduled task. */
    suspend fun joinTask(idStaffAssignTask: Int) {
        val response = service.joinTask(url(R.string.endpoint_videocall_task_join, idStaffAssignTask)).await()
        if (!response.isSuccessful) throw HttpException(response)
    }

    /** Accepts ([accept]) or skips the call of the room. */
    suspend fun answer(idRoom: String, accept: Boolean) {
        service.answerCall(url(if (accept) R.string.endpoint_videocall_accept else R.string.endpoint_videocall_skip, idRoom)).await()
    }
}
