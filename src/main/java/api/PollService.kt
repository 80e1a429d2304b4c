/*
 * Active polls come back typed, while an answer is posted as ParamsAnswerPoll and answered as raw
 * JSON.
 */
package api

import com.google.gson.JsonObject
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.PollDataItem
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/** The centre's polls: the member's active ones and their answers. */
interface PollService {
	@GET
	fun getActivePolls(@Url url: String): Deferred<List<PollDataItem>>

	/**
	 * The caller parses the JsonObject reply.
	 */
	@POST
	fun answerPoll(@Url url: String, @Body params: ParamsAnswerPoll): Deferred<JsonObject>
}
