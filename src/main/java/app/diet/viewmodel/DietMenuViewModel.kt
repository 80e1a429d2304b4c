package app.diet.viewmodel

import analytics.Analytics
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.diet.DietViewData
import com.zalnerix.common.entities.api.home.CurrentWeightData
import com.zalnerix.common.entities.uimodel.diary.DietTodayData
import common.AppLiveData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import repositories.WeightRepository
import repository.DietRepository
import settings.SettingsRepository

/**
 * The diet's screens: whether the member has a diet today ([today]), the diet's menu ([diet]) and
 * the member's last weight for a new diet ([currentWeight]); each is null when it could not be had.
 */
class DietMenuViewModel(
    val settingsRepository: SettingsRepository,
    private val dietRepository: DietRepository,
    private val weightRepository: WeightRepository
) : ViewModel() {

    val today = AppLiveData<DietTodayData?>()

    val diet = AppLiveData<DietViewData?>()

    val currentWeight = AppLiveData<CurrentWeightData?>()

    fun loadToday() = load(today) { dietRepository.getDietToday() }

    /** Shows [given] (the diet its opener had), else the menu from the server. */
    fun loadDiet(given: DietViewData?) {
        if (given != null) diet.value = given else load(diet) { dietRepository.getDietMenu() }
    }

    /** Marks today's intake at [index] eaten, then shows the menu again. */
    fun validateIntake(index: Int) = load(diet) {
        dietRepository.validateIntake(index)
        dietRepository.getDietMenu()
    }

    fun loadCurrentWeight() = load(currentWeight) { weightRepository.getCurrentWeight() }

    fun generateDiet(weight: Double) = load(today) { dietRepository.generateDiet(weight) }

    private fun <T> load(into: AppLiveData<T?>, request: suspend () -> T?) {
        viewModelScope.launch {
            into.value = try {
                request()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Analytics.logException(e, null)
                null
            }
        }
    }
}
