/*
 * Declares a Retrofit POST to a full URL given on each call, with caller-built headers and no body
 * parameter.
 */
package api

import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.HeaderMap
import retrofit2.http.POST
import retrofit2.http.Url

interface RawPostService {
    @POST
    fun postUrl(
        @Url url: String,
        @HeaderMap headers: Map<String, String>
    ): Deferred<Response<Unit>>
}
