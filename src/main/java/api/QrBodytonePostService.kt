/*
 * Declares a Retrofit POST that sends a QrBodytoneRequest body to a caller-supplied full URL and
 * returns a Deferred response with no body.
 */
package api

import com.zalnerix.common.entities.api.integration.QrBodytoneRequest
import kotlinx.coroutines.Deferred
import retrofit2.Response
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface QrBodytonePostService {
    @POST
    fun postQrBodytone(
        @Url url: String,
        @Body qrBodytoneRequest: QrBodytoneRequest
    ): Deferred<Response<Unit>>
}
