/*
 * Retrofit POST with no request body to a caller-built URL, decoding the reply as
 * AssignFavoriteActivitiesData.
 */
package api.booking

import com.zalnerix.common.entities.api.booking.AssignFavoriteActivitiesData
import kotlinx.coroutines.Deferred
import retrofit2.http.POST
import retrofit2.http.Url

interface AssignFavoriteActivitiesService {
	@POST
	fun assignFavoriteActivities(
		@Url url: String
	): Deferred<AssignFavoriteActivitiesData>
}
