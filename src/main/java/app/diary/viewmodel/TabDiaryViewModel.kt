/*
 * Drives the diary tab's chain of prompts by publishing one TabDiaryUiState at a time to uiState,
 * which is observed through uiStateFlow. The first startOrContinueLoad call launches requestAds.
 * Later calls, including the one made after updateSettings refreshes settings on the IO
 * dispatcher, check for the facial recognition prompt, then the reward dialog, then polls or the
 * start customization. The pending flags let each dialog appear at most once per view model, and
 * the poll at index 0 of pollList is always the one shown.
 */
package app.diary.viewmodel

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.customapp.toHomeTabCustomization
import com.zalnerix.common.entities.api.polls.PollDataItem
import com.zalnerix.common.entities.uimodel.customapp.HomeTabCustomization
import facerecognition.FaceRecognitionRepository
import workout.PreviousWorkoutSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import polls.PollRepository
import java.util.concurrent.atomic.AtomicBoolean
import repository.AdsRepository
import centers.CenterRepository
import repository.DietRepository
import app.login.LoginRepository
import settings.SettingsRepository

class TabDiaryViewModel(
    val settingsRepository: SettingsRepository,
    val centersRepository: CenterRepository,
    val pollsRepository: PollRepository,
    val adsRepository: AdsRepository,
    val loginRepository: LoginRepository,
    val dietRepository: DietRepository,
    val workoutResumeRepository: PreviousWorkoutSource,
    val faceRecognitionRepository: FaceRecognitionRepository,
) : ViewModel() {

    /**
     * Each assignment below builds a whole new state, so flags from the previous state are not
     * carried over.
     */
    val uiState = MutableStateFlow(TabDiaryUiState(showProgressDialog = false))
    val uiStateFlow: StateFlow<TabDiaryUiState> = uiState.asStateFlow()

    /**
     * Read and cleared in routeToNextStep just before the reward dialog state is emitted, and
     * nothing here sets it back to true.
     */
    val rewardDialogPending = AtomicBoolean(true)
    val initialLoadStarted = AtomicBoolean(false)
    val facialPromptPending = AtomicBoolean(true)

    val pollList: ArrayList<PollDataItem> = ArrayList()

    fun routeToNextStep() {
        val isRewardActive = settingsRepository.getCenterData().centerPermission.isActiveRewardForMembers

        // The early return keeps poll or customization state from replacing the reward dialog
        // state.
        if (isRewardActive && !settingsRepository.getRewardsInfo().isTutorialDone && rewardDialogPending.get()) {
            rewardDialogPending.set(false)
            uiState.value = TabDiaryUiState(showRewardDialog = true, showProgressDialog = true)
            return
        }

        val showPoll = settingsRepository.pollPreferences.getShowPoll()
        if (showPoll) {
            viewModelScope.launch { searchActivePoll(this@TabDiaryViewModel) }
        } else {
            uiState.value = TabDiaryUiState(locationCustom = getStartCustomization())
        }
    }

    fun getStartCustomization(): HomeTabCustomization {
        val start = settingsRepository.getCustomAppConfig().start
        // A null start section yields a default HomeTabCustomization().
        return start?.toHomeTabCustomization() ?: HomeTabCustomization()
    }

    fun startOrContinueLoad() {
        // Only the first call launches requestAds, and every later call goes to the facial
        // recognition check.
        if (!initialLoadStarted.get()) {
            initialLoadStarted.set(true)
            viewModelScope.launch { requestAds(this@TabDiaryViewModel) }
        } else {
            checkFacialRecognitionPrompt()
        }
    }

    fun shouldShowOnboarding(): Boolean =
        settingsRepository.getOnBoardingStatus().isActiveOnBoarding &&
            settingsRepository.getOnBoardingStatus().isAnsweredOnBoarding &&
            !settingsRepository.onBoardingPreferences.getOnBoardingNotAnswered()

    fun showFirstPoll() {
        // An empty list refreshes settings and restarts the flow instead.
        if (pollList.size > 0) {
            uiState.value = TabDiaryUiState(
                showProgressDialog = true,
                poll = pollList[0],
            )
        } else {
            updateSettings()
        }
    }

    fun updateSettings() {
        uiState.value = TabDiaryUiState(showProgressDialog = true)
        viewModelScope.launch {
            // startOrContinueLoad runs only after refreshSettings returns, so the checks read the
            // refreshed settings.
            withContext(Dispatchers.IO) { settingsRepository.refreshSettings() }
            startOrContinueLoad()
        }
    }

    fun checkFacialRecognitionPrompt() {
        val showPrompt = settingsRepository.getCenterData().centerPermission.isActiveFacialRecognition &&
            settingsRepository.getUser().urlFacialRecognition == null &&
            faceRecognitionRepository.localDataSource.getPromptNotAsked() != 2

        if (showPrompt && facialPromptPending.get()) {
            facialPromptPending.set(false)
            uiState.value = TabDiaryUiState(showProgressDialog = true, showFacialRecognitionDialog = true)
            return
        }

        routeToNextStep()
    }

    fun removePoll(pollId: Int) {
        // Removes only the first poll with this id and breaks before the iterator advances over
        // the changed list, while an unknown id removes nothing. With ids [4, 7], removePoll(4)
        // shows poll 7, and removePoll(7) then shows the start customization.
        for (poll in pollList) {
            if (poll.idPoll == pollId) {
                pollList.remove(poll)
                break
            }
        }
        uiState.value = if (pollList.size > 0) {
            TabDiaryUiState(showProgressDialog = true, poll = pollList[0])
        } else {
            TabDiaryUiState(locationCustom = getStartCustomization())
        }
    }
}
