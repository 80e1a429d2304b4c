package bascule

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.health.WeightMeasurementData
import com.zalnerix.common.entities.uimodel.health.weight.WeightData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetails
import common.AppLiveData
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import network.ApiResult
import repositories.SendWeightMeasurementsRepository
import settings.SettingsRepository

internal class WeightDetailsViewModel(
    private val weightData: WeightData?,
    private val sendWeightMeasurementsRepository: SendWeightMeasurementsRepository,
    private val settingsRepository: SettingsRepository,
) : ViewModel() {

    val detailsLiveData = AppLiveData<ArrayList<WeightDataDetails>>()
    val saveResultLiveData = AppLiveData<Boolean>()

    /**
     * Nothing happens when weightData is null. In that case saveResultLiveData is never set.
     */
    internal fun saveBasculeData() {
        weightData?.run {
            // Proteins are sent inside description. For example, proteins 12.5 gives
            // "{protein:12.5}".
            val weightMeasurement = WeightMeasurementData(
                weight = weight,
                boneMass = boneMass,
                bmi = imc,
                muscleMass = muscleMass,
                percentageWater = percentageWater,
                calories = calories,
                bodyFat = bodyFat,
                adiposity = adiposity,
                basalMetabolism = basalMetabolism,
                date = date,
                description = "{protein:$proteins}",
            )
            // The send runs on the IO dispatcher and the result is set back on the launching
            // context. Any non-Success result maps to false. If the ViewModel is cleared first,
            // the coroutine is cancelled and no value is posted.
            viewModelScope.launch {
                saveResultLiveData.value = when (
                    withContext(Dispatchers.IO) {
                        sendWeightMeasurementsRepository.send(weightMeasurement)
                    }
                ) {
                    is ApiResult.Success -> true
                    else -> false
                }
            }
        }
    }
}
