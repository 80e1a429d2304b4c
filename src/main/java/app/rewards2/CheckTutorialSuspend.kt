/*
 * Loads the tutorial status on the IO dispatcher, marks the tutorial done in settings only on
 * success, then passes that success flag to the callback.
 */
package app.rewards2

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import com.zalnerix.common.entities.api.ApiResult

suspend fun RewardsTutorialViewModel.checkTutorialSuspend(callback: (Boolean) -> Unit) {
    val result = withContext(Dispatchers.IO) {
        rewardsRepository.loadTutorialStatus()
    }
    if (result is ApiResult.Success) {
        withContext(Dispatchers.IO) {
            settingsRepository.markTutorialDone()
        }
    }
    callback(result is ApiResult.Success)
}
