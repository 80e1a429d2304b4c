/*
 * Holds the referrals screen state. On creation it shows loading, waits 300 ms, fetches referrals
 * on the IO dispatcher and publishes them, or an empty list on failure.
 */
package app.rewards2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.uimodel.rewards.ReferralData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rewardsdata.RewardsRepository
import com.zalnerix.common.entities.api.ApiResult
import settings.SettingsRepository

class ReferralsViewModel(
    val settingsRepository: SettingsRepository,
    private val rewardsRepository: RewardsRepository,
) : ViewModel() {

    data class UiState(
        val loading: Boolean = false,
        val referrals: List<ReferralData> = listOf(),
    )

    private val _state = MutableStateFlow(UiState())
    val mutableState: StateFlow<UiState> = _state


    init {
        viewModelScope.launch {
            _state.value = UiState(loading = true)
            // Loading is published before this pause, so it stays visible for at least 300 ms
            // before the fetch starts.
            delay(300)
            getReferrals()
        }
    }

    private suspend fun getReferrals() {
        val result = withContext(Dispatchers.IO) {
            rewardsRepository.getReferrals()
        }
        // A failed result shows the same as no referrals, and loading always ends false here.
        _state.value = UiState(
            loading = false,
            referrals = if (result is ApiResult.Success) result.data else emptyList()
        )
    }
}
