/*
 * Fetches the active polls and posts poll answers to the centre's server through PollService. Each
 * URL is the centre's base string followed by an endpoint string. Every call goes through request,
 * which turns the awaited result, or its exception, into an ApiResult instead of throwing.
 */
package polls

import android.content.Context
import api.PollService
import com.google.gson.JsonObject
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.PollDataItem
import retrofit2.HttpException

/** The polls the centre asks the member, and the answers that go back to it. */
class PollRepository(private val context: Context, private val service: PollService) {

    private fun url(endpoint: Int) = context.getString(R.string.url_base_tg_center) + context.getString(endpoint)

    suspend fun getActivePolls(): ApiResult<List<PollDataItem>> = request {
        service.getActivePolls(url(R.string.endpoint_polls_active)).await()
    }

    suspend fun answerPoll(params: ParamsAnswerPoll): ApiResult<JsonObject> = request {
        service.answerPoll(url(R.string.endpoint_polls_answer), params).await()
    }

    private suspend fun <T> request(call: suspend () -> T): ApiResult<T> = try {
        ApiResult.Success(call())
    } catch (e: HttpException) {
        ApiResult.Failure(e.code(), e)
    } catch (e: Exception) {
        ApiResult.Failure(null, e)
    }
}
