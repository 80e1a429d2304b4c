package app.diary.viewmodel

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import centers.CenterRepository
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.api.home.CurrentWeightData
import com.zalnerix.common.entities.api.polls.ParamsAnswerPoll
import com.zalnerix.common.entities.api.polls.PollDataItem
import common.AppLiveData
import kotlinx.coroutines.launch
import polls.PollRepository
import repositories.WeightRepository
import settings.SettingsRepository

/**
 * The diary: the member's active polls, one at a time ([poll], null when none is left), and the
 * last weighing ([currentWeight], null without one).
 */
class MainDiaryViewModel(
    val settingsRepository: SettingsRepository,
    val centerRepository: CenterRepository,
    private val pollRepository: PollRepository,
    private val weightRepository: WeightRepository
) : ViewModel() {

    val poll = AppLiveData<PollDataItem?>()

    val currentWeight = AppLiveData<CurrentWeightData?>()

    private val polls = ArrayList<PollDataItem>()

    fun loadPolls() {
        viewModelScope.launch {
            polls.clear()
            (pollRepository.getActivePolls() as? ApiResult.Success)?.let { polls.addAll(it.data) }
            poll.value = polls.firstOrNull()
        }
    }

    /** Sends the answers, then the next poll. */
    fun answerPoll(params: ParamsAnswerPoll) {
        viewModelScope.launch {
            pollRepository.answerPoll(params)
            nextPoll(params.idPoll)
        }
    }

    /** The poll [pollId] is left for now: the next one. */
    fun nextPoll(pollId: Int) {
        polls.removeAll { it.idPoll == pollId }
        poll.value = polls.firstOrNull()
    }

    fun loadCurrentWeight() {
        viewModelScope.launch {
            currentWeight.value = try {
                weightRepository.getCurrentWeight()
            } catch (e: Exception) {
                Analytics.logException(e, null)
                null
            }
        }
    }
}
