/*
 * Fetches the redeemable rewards once, at creation, on the IO dispatcher, and publishes them with
 * the member's points through redeemAvailableState.
 */
package app.rewards2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.uimodel.rewards.redeem.RewardRedeemProduct
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rewardsdata.RewardsRepository
import theme.AppTheme

/** The rewards the member can ask for, with the member's current points. */
class RewardRedeemViewModel(
    val appConfig: AppTheme,
    private val rewardsRepository: RewardsRepository
) : ViewModel() {

    /**
     * loading starts true and turns false after the single load, whether it succeeded or not.
     */
    data class RedeemAvailableState(
        val loading: Boolean = true,
        val listRedeemAvailable: List<RewardRedeemProduct> = emptyList(),
        val currentPoints: Int = 0
    )

    private val _state = MutableStateFlow(RedeemAvailableState())
    val redeemAvailableState: StateFlow<RedeemAvailableState> = _state

    init {
        viewModelScope.launch {
            // withContext moves the repository call off the main thread, and the state is then
            // written back on viewModelScope's dispatcher.
            val result = withContext(Dispatchers.IO) { rewardsRepository.getRedeemAvailable() }
            _state.value = if (result is ApiResult.Success) {
                // The pair's first holds the points and its second holds the list, so the
                // positional arguments take them in swapped order.
                RedeemAvailableState(false, result.data.second, result.data.first)
            } else {
                // On failure the list stays empty and currentPoints stays 0.
                RedeemAvailableState(loading = false)
            }
        }
    }
}
