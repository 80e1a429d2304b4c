/*
 * Retrofit POST with no body that returns the raw Response, so the caller can read the HTTP
 * status.
 */
package api.booking

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.POST
import retrofit2.http.Url

interface ResponseService {
	@POST
	fun postForResponse(@Url url: String): Deferred<Response<Unit>>
}
