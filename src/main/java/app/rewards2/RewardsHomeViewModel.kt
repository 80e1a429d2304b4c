/*
 * Keeps the rewards home screen state and refreshes it from the rewards repository. Requests are
 * launched in the view model scope through an extension that shows loading first.
 */
package app.rewards2

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.uimodel.rewards.home.RewardsHomeState
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import rewardsdata.RewardsRepository
import com.zalnerix.common.entities.api.ApiResult
import settings.SettingsRepository

class RewardsHomeViewModel(
    val settingsRepository: SettingsRepository,
    private val rewardsRepository: RewardsRepository,
    val userDataUseCases: UserDataUseCases
) : ViewModel() {

    /**
     * Internal rather than private so the loading extension can write it. The screen reads the
     * read-only view below.
     */
    internal val _state = MutableStateFlow(RewardsHomeState())
    val state = _state.asStateFlow()

    /** Reloads the rewards settings, showing the wait meanwhile. */
    fun requestRewardsSettings() {
        viewModelScope.launch { requestRewardsSettingsSuspend() }
    }

    suspend fun getRewardsSettings() {
        val result = withContext(Dispatchers.IO) {
            rewardsRepository.getRewardsSettings()
        }
        if (result is ApiResult.Success) {
            _state.value = result.data
        } else {
            // On failure every other field takes its default, and only the tutorial flag comes
            // from local settings, read on the calling dispatcher.
            _state.value = RewardsHomeState(
                tutorialDone = settingsRepository.getSettings().isTutorialDone()
            )
        }
    }
}
