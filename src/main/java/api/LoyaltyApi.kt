/*
 * Each call takes a full URL and returns a Deferred. Most answers are raw JsonObject left for the
 * caller to parse, while history and referrals come back typed.
 */
package api

import com.google.gson.JsonObject
import com.zalnerix.common.entities.api.reward.history.RewardsHistoryItem
import com.zalnerix.common.entities.uimodel.rewards.ReferralData
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/** The centre's loyalty programme: points, rewards, requests, history and referrals. */
interface LoyaltyApi {
	@GET
	fun getRewardsSettings(@Url url: String): Deferred<JsonObject>

	/**
	 * A POST with no body; the URL alone says which tutorial is marked done.
	 */
	@POST
	fun setTutorialDone(@Url url: String): Deferred<JsonObject>

	@GET
	fun getRedeemAvailable(@Url url: String): Deferred<JsonObject>

	/**
	 * Redeeming also sends no body.
	 */
	@POST
	fun redeemReward(@Url url: String): Deferred<JsonObject>

	/**
	 * Cancelling sends a JsonObject body that the caller builds.
	 */
	@POST
	fun cancelRequestedReward(@Url url: String, @Body params: JsonObject): Deferred<JsonObject>

	@GET
	fun getHistory(@Url url: String): Deferred<List<RewardsHistoryItem>>

	@GET
	fun getReferrals(@Url url: String): Deferred<List<ReferralData>>
}
