package api

import com.zalnerix.common.entities.api.Category
import com.zalnerix.common.entities.api.Video
import app.videocall.timer.RoomActiveCall
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface VideoService {
	@GET
	fun getCategories(@Url url: String): Deferred<List<Category>>

	@POST
	fun validateVideo(@Url url: String): Deferred<Video>

	/** The member's active video-call room; no content when there is none. */
	@GET
	fun getRoomActive(@Url url: String): Deferred<Response<RoomActiveCall>>

	@POST
	fun answerCall(@Url url: String): Deferred<Response<Unit>>

	/** Joins a scheduled video call's task. */
	@POST
	fun joinTask(@Url url: String): Deferred<Response<Unit>>
}
