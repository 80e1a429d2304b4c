/*
 * Fetches the centre's ads through a Retrofit interface and turns the outcome into an ApiResult,
 * so a failed request reaches the caller as a value, not an exception.
 */
package repository

import android.content.Context
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.api.ads.AdsData
import kotlinx.coroutines.Deferred
import retrofit2.HttpException
import retrofit2.http.GET
import retrofit2.http.Url

/** The centre's ads, which the diary shows when it first loads. */
class AdsRepository(private val context: Context, private val service: AdsService) {

    interface AdsService {
        @GET
        fun getAds(@Url url: String): Deferred<List<AdsData>>
    }

    suspend fun getAds(): ApiResult<List<AdsData>> = try {
        ApiResult.Success(service.getAds(context.getString(R.string.url_base_tg_center) + context.getString(R.string.endpoint_ads)).await())
    } catch (e: HttpException) {
        // HTTP errors keep their status code; any other exception gets a null code.
        ApiResult.Failure(e.code(), e)
    } catch (e: Exception) {
        ApiResult.Failure(null, e)
    }
}
