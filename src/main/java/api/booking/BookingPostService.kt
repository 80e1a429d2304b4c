/*
 * Retrofit POST that sends BookingParams as the request body to a caller-supplied URL and discards
 * the reply body.
 */
package api.booking

import com.zalnerix.common.entities.api.booking.BookingParams
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface BookingPostService {
	@POST
	fun postBooking(
		@Url url: String,
		@Body params: BookingParams
	): Deferred<Unit>
}
