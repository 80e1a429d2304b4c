/*
 * Retrofit GET that fetches FavoriteActivities from a URL the caller assembles, returned as an
 * awaitable Deferred.
 */
package api.booking

import com.zalnerix.common.entities.api.booking.FavoriteActivities
import kotlinx.coroutines.Deferred
import retrofit2.http.GET
import retrofit2.http.Url

interface FavoriteActivitiesService {
	@GET
	fun getFavoriteActivities(
		@Url url: String
	): Deferred<FavoriteActivities>
}
