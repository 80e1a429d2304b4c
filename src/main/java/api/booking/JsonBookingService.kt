/*
 * Retrofit POST that sends a JSONObject as the request body to a caller-supplied URL and discards
 * any reply body.
 */
package api.booking

import kotlinx.coroutines.Deferred
import org.json.JSONObject
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface JsonBookingService {
	@POST
	fun postBookingJson(
		@Url url: String,
		@Body body: JSONObject
	): Deferred<Unit>
}
