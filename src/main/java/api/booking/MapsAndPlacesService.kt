/*
 * Retrofit GET to a caller-built URL whose reply is decoded into MapsAndPlacesBooking, returned as
 * an awaitable Deferred.
 */
package api.booking

import com.zalnerix.common.entities.api.booking.maps.MapsAndPlacesBooking
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface MapsAndPlacesService {
	@GET
	fun getMapsAndPlaces(
		@Url url: String
	): Deferred<MapsAndPlacesBooking>
}
