/*
 * Publishes a fresh loading state, waits 300 ms, then reloads the rewards settings.
 */
package app.rewards2

import com.zalnerix.common.entities.uimodel.rewards.home.RewardsHomeState
import kotlinx.coroutines.delay

suspend fun RewardsHomeViewModel.requestRewardsSettingsSuspend() {
    _state.value = RewardsHomeState(loading = true)
    delay(300)
    getRewardsSettings()
}
