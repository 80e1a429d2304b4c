/*
 * Sends reward redemption and cancellation requests for a reward details screen, running each
 * repository call on the IO dispatcher within viewModelScope and then reporting only whether the
 * result was ApiResult.Success.
 */
package app.rewards2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import app.login.LoginRepository
import settings.SettingsRepository
import rewardsdata.RewardsRepository
import com.zalnerix.common.entities.api.ApiResult

class ShowRewardDetailsViewModel(
    val settingsRepository: SettingsRepository,
    val rewardsRepository: RewardsRepository,
    val loginRepository: LoginRepository,
) : ViewModel() {

    fun rewardsRedeem(rewardId: String, onResult: (Boolean) -> Unit) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                rewardsRepository.redeemRewards(rewardId)
            }

            // The callback runs back on viewModelScope's main dispatcher after the IO call
            // returns, and any non-Success result reports false.
            onResult(result is ApiResult.Success)
        }
    }

    fun cancelRequiredRewards(rewardId: String, reason: String, onResult: (Boolean) -> Unit) {
        viewModelScope.launch {
            val result = withContext(Dispatchers.IO) {
                // The user id is read inside the IO block, so it is fetched off the main thread on
                // every call.
                rewardsRepository.cancelRequiredRewards(
                    loginRepository.getUserId(),
                    rewardId,
                    reason
                )
            }

            onResult(result is ApiResult.Success)
        }
    }
}
