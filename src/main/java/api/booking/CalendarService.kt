/*
 * Two Retrofit GET calls against caller-built URLs, one decoding CalendarData and the other
 * CalendarBookingTypes; each returns its own Deferred, awaited separately.
 */
package api.booking

import com.zalnerix.common.entities.api.booking.CalendarData
import com.zalnerix.common.entities.api.booking.calendarbookingtype.CalendarBookingTypes
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface CalendarService {
	@GET
	fun getCalendar(
		@Url url: String
	): Deferred<CalendarData>

	@GET
	fun getBookingTypes(
		@Url url: String
	): Deferred<CalendarBookingTypes>
}
