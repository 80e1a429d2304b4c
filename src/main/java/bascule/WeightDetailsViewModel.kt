/*
 * Shows and saves the single weighing held in weightData. getDetails turns it into labelled
 * strings with units and posts them on detailsLiveData. saveBasculeData sends it through the
 * repository off the main thread and posts the outcome on saveResultLiveData. When weightData is
 * null, both return without posting anything.
 */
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
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType
import androidx.activity.roundTo
import androidx.activity.toDecimalString
import repositories.SendWeightMeasurementsRepository
import settings.SettingsRepository

internal class WeightDetailsViewModel(
    private val weightData: WeightData?,
    private val sendWeightMeasurementsRepository: SendWeightMeasurementsRepository,
    val settingsRepository: SettingsRepository,
) : ViewModel() {

    val detailsLiveData = AppLiveData<ArrayList<WeightDataDetails>>()
    /**
     * True when the repository returned ApiResult.Success, false for any other result.
     */
    val saveResultLiveData = AppLiveData<Boolean>()

    internal fun saveBasculeData() {
        weightData?.run {
            // Maps imc to bmi and packs proteins into the description text. For example, proteins
            // of 18.5 gives "{protein:18.5}".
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
            // The repository call runs on the IO dispatcher, and the result is set back on
            // viewModelScope's main dispatcher, where LiveData.value may be assigned.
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

    /** The weighing's measures that the scale took (the weight always), with their units. */
    internal fun getDetails() {
        val data = weightData ?: return
        // One unit label from the member's regional settings serves every mass value. Visceral fat
        // gets no unit, and the percentages and metabolism carry fixed suffixes.
        val kilograms = settingsRepository.getRegionalSettings().kilogramsText
        // The weight row is always kept. Each other row is kept only when its raw value from
        // valueOf is above 0, so a bodyFat of 0f or below is dropped while a weight of 0f still
        // shows. The order written here is the order displayed.
        detailsLiveData.value = arrayListOf(
            WeightDataDetailsType.WEIGHT to "${data.weight.text()} $kilograms",
            WeightDataDetailsType.BODY_FAT to "${data.bodyFat.text()} %",
            WeightDataDetailsType.MUSCLE_MASS to "${data.muscleMass.text()} $kilograms",
            WeightDataDetailsType.VISCERAL_FAT to data.adiposity.text(),
            WeightDataDetailsType.BONE_MASS to "${data.boneMass.text()} $kilograms",
            WeightDataDetailsType.PORCENTAGE_WATER to "${data.percentageWater.text()} %",
            WeightDataDetailsType.BASAL_METABOLISM to "${data.basalMetabolism.text()} Kcal",
            WeightDataDetailsType.PROTEIN to "${data.proteins.text()} %"
        ).filter { (type, _) -> type == WeightDataDetailsType.WEIGHT || valueOf(data, type) > 0f }
            .mapTo(ArrayList()) { (type, value) -> WeightDataDetails(type, value) }
    }

    /** Shows the measures again. */
    internal fun reload() = getDetails()

    /** Keeps the weighing in the member's history, as the details' save button asks. */
    internal fun savePopUpRegisterWeight() = saveBasculeData()

    /**
     * One formatting path for every row, so all values share the same number style.
     */
    private fun Float.text() = toDouble().roundTo(1).toDecimalString()

    /**
     * Returns the raw Float that the filter tests for each type. WEIGHT falls into the else
     * branch, which the filter never consults because it keeps WEIGHT unconditionally.
     */
    private fun valueOf(data: WeightData, type: WeightDataDetailsType) = when (type) {
        WeightDataDetailsType.BODY_FAT -> data.bodyFat
        WeightDataDetailsType.MUSCLE_MASS -> data.muscleMass
        WeightDataDetailsType.VISCERAL_FAT -> data.adiposity
        WeightDataDetailsType.BONE_MASS -> data.boneMass
        WeightDataDetailsType.PORCENTAGE_WATER -> data.percentageWater
        WeightDataDetailsType.BASAL_METABOLISM -> data.basalMetabolism
        WeightDataDetailsType.PROTEIN -> data.proteins
        else -> data.weight
    }
}
