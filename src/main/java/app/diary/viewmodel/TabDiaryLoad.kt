package app.diary.viewmodel

import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.api.ads.AdsData
import com.zalnerix.common.entities.api.polls.PollDataItem
import com.zalnerix.common.entities.uimodel.customapp.HomeTabCustomization
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/** What the diary tab shows over its cards: the wait, one of the start steps, or where to go. */
data class TabDiaryUiState(
    val showProgressDialog: Boolean = false,
    val showRewardDialog: Boolean = false,
    val showFacialRecognitionDialog: Boolean = false,
    val poll: PollDataItem? = null,
    val ads: AdsData? = null,
    val locationCustom: HomeTabCustomization? = null,
)

/** The member's active polls, searched once per run of the app; then the first one shows. */
suspend fun searchActivePoll(viewModel: TabDiaryViewModel) {
    viewModel.settingsRepository.pollPreferences.setShowPoll(false)
    val result = withContext(Dispatchers.IO) { viewModel.pollsRepository.getActivePolls() }
    viewModel.pollList.clear()
    if (result is ApiResult.Success) viewModel.pollList.addAll(result.data)
    viewModel.showFirstPoll()
}

/** The first load: the centre's first ad shows when it has one; otherwise the load goes on. */
suspend fun requestAds(viewModel: TabDiaryViewModel) {
    val result = withContext(Dispatchers.IO) { viewModel.adsRepository.getAds() }
    val ads = (result as? ApiResult.Success)?.data?.firstOrNull()
    if (ads != null) {
        viewModel.uiState.value = TabDiaryUiState(showProgressDialog = true, ads = ads)
    } else {
        viewModel.startOrContinueLoad()
    }
}
