/*
 * Two Retrofit calls on caller-built URLs: a POST that sends AddOrUpdateWaitingListParams and a
 * DELETE with no body. Both return the raw Response, so the caller checks the status code.
 */
package api.booking

import com.zalnerix.common.entities.api.booking.AddOrUpdateWaitingListParams
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.POST
import retrofit2.http.Url

interface WaitingListService {
	@POST
	fun addToWaitingList(
		@Url url: String,
		@Body params: AddOrUpdateWaitingListParams
	): Deferred<Response<Unit>>

	@DELETE
	fun removeFromWaitingList(@Url url: String): Deferred<Response<Unit>>
}
