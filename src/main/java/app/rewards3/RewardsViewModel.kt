package app.rewards3

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.ApiResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import rewardsdata.RewardsRepository

/** The rewards card's state: the wait, then the member's points. */
data class RewardsUiState(val isLoading: Boolean = true, val points: String = "")

/** The rewards card: the member's points, reloaded each time the screen is resumed. */
class RewardsViewModel(private val rewardsRepository: RewardsRepository) : ViewModel() {

    private val _uiState = MutableStateFlow(RewardsUiState())
    val uiState: StateFlow<RewardsUiState> = _uiState

    fun onResume() {
        viewModelScope.launch {
            val result = rewardsRepository.getRewardsSettings()
            _uiState.value = RewardsUiState(false, if (result is ApiResult.Success) result.data.points else _uiState.value.points)
        }
    }
}
