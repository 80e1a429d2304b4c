/*
 * Retrofit GET to a caller-built URL that returns ReservationHistoryData as a Deferred for the
 * caller to await.
 */
package api.booking

import com.zalnerix.common.entities.api.booking.ReservationHistoryData
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface ReservationHistoryService {
	@GET
	fun getReservationHistory(
		@Url url: String
	): Deferred<ReservationHistoryData>
}
