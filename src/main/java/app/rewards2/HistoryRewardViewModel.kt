/*
 * Loads the points history once, when the view model is created, and publishes it through state as
 * a read-only StateFlow.
 */
package app.rewards2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.uimodel.rewards.RewardHistory
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import rewardsdata.RewardsRepository
import settings.SettingsRepository

/** The member's points history; [progress] gives the centre's date pattern, zone and colours. */
class HistoryRewardViewModel(
    val progress: SettingsRepository,
    val rewardsRepository: RewardsRepository
) : ViewModel() {

    /** [showEmptyState] while the history loads. */
    data class UiState(val showEmptyState: Boolean = true, val histories: List<RewardHistory> = emptyList())

    private val _state = MutableStateFlow(UiState())
    val state: StateFlow<UiState> = _state

    init {
        viewModelScope.launch {
            // The call runs in viewModelScope, so it is cancelled when the view model is cleared.
            val result = rewardResultSuspend()
            // After the call, showEmptyState is false whatever the outcome; any result other than
            // ApiResult.Success leaves histories empty.
            _state.value = UiState(false, if (result is ApiResult.Success) result.data else emptyList())
        }
    }
}
