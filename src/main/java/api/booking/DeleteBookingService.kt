/*
 * Retrofit DELETE to a caller-built URL, awaited only for success or failure.
 */
package api.booking

import kotlinx.coroutines.Deferred
import retrofit2.http.DELETE
import retrofit2.http.Url

interface DeleteBookingService {
	@DELETE
	fun deleteBooking(
		@Url url: String
	): Deferred<Unit>
}
