/*
 * Wraps the loyalty API calls. Each public method builds its URL from the centre's base address
 * and an endpoint resource, awaits the API's Deferred, maps the JSON to UI models and runs through
 * request, so callers get an ApiResult instead of an exception. getRewardsSettings also stores the
 * tutorial and ambassador flags in settingsRepository.
 */
package rewardsdata

import android.content.Context
import app.loyalty.data.LoyaltyDataSource
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.api.reward.history.RewardsHistoryItem
import com.zalnerix.common.entities.api.reward.history.toRewardHistory
import com.zalnerix.common.entities.api.reward.redeemAvailable.RedeemAvailableItem
import com.zalnerix.common.entities.api.reward.redeemAvailable.toRewardRedeemProduct
import com.zalnerix.common.entities.uimodel.rewards.ReferralData
import com.zalnerix.common.entities.uimodel.rewards.RewardHistory
import com.zalnerix.common.entities.uimodel.rewards.home.RewardsHomeState
import com.zalnerix.common.entities.uimodel.rewards.redeem.RewardRedeemProduct
import retrofit2.HttpException
import settings.SettingsRepository

/**
 * The member's rewards from the centre's loyalty programme (through [dataSource]); the rewards
 * settings that come back are kept in [settingsRepository].
 */
class RewardsRepository(
    private val context: Context,
    private val dataSource: LoyaltyDataSource,
    private val settingsRepository: SettingsRepository,
    private val gson: Gson
) {

    /**
     * This is a getter, so dataSource.loyalyApi is read on every call rather than captured once.
     */
    private val api get() = dataSource.loyalyApi

    /**
     * Endpoint resources are format strings; args fill their placeholders through
     * Context.getString, as rewardId does for the redeem endpoint.
     */
    private fun url(endpoint: Int, vararg args: Any) =
        context.getString(R.string.url_base_tg_center) + context.getString(endpoint, *args)

    /** The member's points, ambassador link and requested rewards; the tutorial and ambassador flags are stored. */
    suspend fun getRewardsSettings(): ApiResult<RewardsHomeState> = request {
        val json = api.getRewardsSettings(url(R.string.endpoint_rewards_settings)).await()
        // Gson maps the whole response into the home state.
        val state = gson.fromJson(json, RewardsHomeState::class.java)
        // The ambassador flag is read from the raw JSON, and a missing key gives false. The flags
        // are saved before the state is returned, so a failure here makes the whole call a
        // Failure.
        settingsRepository.saveRewardsInfo(state.tutorialDone, json.get("isActiveAmbassador")?.asBoolean ?: false)
        state
    }

    /** Tells the centre that the member went through the tutorial. */
    suspend fun loadTutorialStatus(): ApiResult<JsonObject> = request {
        api.setTutorialDone(url(R.string.endpoint_rewards_tutorial)).await()
    }

    /** The member's points and the rewards the member can ask for. */
    suspend fun getRedeemAvailable(): ApiResult<Pair<Int, List<RewardRedeemProduct>>> = request {
        val json = api.getRedeemAvailable(url(R.string.endpoint_rewards_available)).await()
        // If the "rewards" array is missing, this throws, and request turns it into Failure with a
        // null code.
        val items = json.getAsJsonArray("rewards").map { gson.fromJson(it, RedeemAvailableItem::class.java) }
        // For example, {"points": 120, "rewards": [...]} gives the pair 120 to the mapped
        // products.
        json.get("points").asInt to items.map { it.toRewardRedeemProduct() }
    }

    suspend fun redeemRewards(rewardId: String): ApiResult<JsonObject> = request {
        api.redeemReward(url(R.string.endpoint_rewards_redeem, rewardId)).await()
    }

    suspend fun cancelRequiredRewards(userId: String, rewardId: String, reason: String): ApiResult<JsonObject> = request {
        // userId is sent as idMember and rewardId as idRewardRedeem.
        val params = JsonObject().apply {
            addProperty("idMember", userId)
            addProperty("idRewardRedeem", rewardId)
            addProperty("reason", reason)
        }
        api.cancelRequestedReward(url(R.string.endpoint_rewards_cancel), params).await()
    }

    /** The member's points movements, newest first. */
    suspend fun getHistoryReward(): ApiResult<List<RewardHistory>> = request {
        // Each history item is converted with toRewardHistory, keeping the server's order.
        api.getHistory(url(R.string.endpoint_rewards_history)).await().map(RewardsHistoryItem::toRewardHistory)
    }

    suspend fun getReferrals(): ApiResult<List<ReferralData>> = request {
        api.getReferrals(url(R.string.endpoint_rewards_referrals)).await()
    }

    /**
     * HttpException is caught first so its status code is kept, as with a 404 becoming
     * Failure(404, e). Any other exception from the block, including JSON mapping errors, becomes
     * Failure(null, e).
     */
    private suspend fun <T> request(call: suspend () -> T): ApiResult<T> = try {
        ApiResult.Success(call())
    } catch (e: HttpException) {
        ApiResult.Failure(e.code(), e)
    } catch (e: Exception) {
        ApiResult.Failure(null, e)
    }
}
