package bascule

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.api.RegionalConfigurationDataSettings
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.health.BasicData
import com.zalnerix.common.entities.api.health.ManualWeightRequest
import common.AppLiveData
import kotlinx.coroutines.launch
import repositories.PersonalData
import repositories.WeightRepository
import settings.SettingsRepository

/**
 * What the manual weight form shows: the centre's units and date pattern, its time zone and
 * colours, and the member's basic data (the height it starts with).
 */
data class BasicDataState(
    val unitMaesures: RegionalConfigurationDataSettings,
    val centerData: TimeZoneData,
    val theme: Theme,
    val dataBasic: BasicData
) {
    data class Theme(val primaryColor: Int, val secondaryColor: Int)
}

/** The manual weight entry: sends a weighing the member types to the centre's server. */
class BasicDataViewModel(
    settingsRepository: SettingsRepository,
    personalData: PersonalData,
    private val weightRepository: WeightRepository
) : ViewModel() {

    val workoutState = BasicDataState(
        settingsRepository.getRegionalSettings(),
        settingsRepository.timeZone(),
        BasicDataState.Theme(settingsRepository.colors.primaryColor(), settingsRepository.colors.secondaryColor()),
        personalData.getData() ?: BasicData()
    )

    /** Whether the server took the last weighing sent. */
    val saveResult = AppLiveData<Boolean>()

    /** Whether the centre measures in feet, inches and pounds rather than centimetres and kilograms. */
    fun isUnitMeasure(): Boolean = workoutState.unitMaesures.centimetersText != "cm"

    /**
     * Sends the weighing of [date] (yyyy-MM-dd): [height] in cm, [weight] and [muscle] in kg, the
     * body fat percentage the form's fat field holds ([imc]) and the visceral fat ([fat]).
     */
    fun save(height: Int, weight: Double, imc: Double, fat: Double, muscle: Double, date: String) {
        viewModelScope.launch {
            val result = weightRepository.saveManualWeight(ManualWeightRequest(date, height, weight, imc, fat, muscle))
            saveResult.value = result is ApiResult.Success
        }
    }
}
