package viewmodels

import analytics.Analytics
import android.content.Context
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import charts.ChartData
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import com.zalnerix.common.entities.uimodel.health.weight.WeightDataDetailsType
import common.AppLiveData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import org.json.JSONObject
import repositories.WeightRepository
import settings.SettingsRepository
import utils.DateFormatter

/**
 * The member's weighing history: the weighings from the centre's server, the measure shown (the
 * picked tab) and its chart, oldest first.
 */
class WeightHistoryViewModel(
    val repository: WeightRepository,
    settingsRepository: SettingsRepository
) : ViewModel() {

    /** Whether the weighings are loading. */
    val status = AppLiveData<Boolean>()

    /** The weighings, newest first, each time they or the measure shown change. */
    val measures = AppLiveData<ArrayList<WeightUnitData>>()

    /** Whether the server deleted the weighing asked for. */
    val deleteResult = AppLiveData<Boolean>()

    var type = WeightDataDetailsType.WEIGHT
        private set

    /** The shown measure's values; null without weighings. */
    var chartData: ChartData? = null
        private set

    val mainColor = settingsRepository.colors.primaryColor()

    private var weights: List<WeightUnitData> = emptyList()

    /** Loads the weighings and shows the measure of tab [position] (the weight without one). */
    fun loadWeights(position: Int?, context: Context) {
        status.value = true
        viewModelScope.launch {
            weights = try {
                repository.getWeightHistory()
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                Analytics.logException(e, null)
                emptyList()
            }
            status.value = false
            selectDetailsType(WeightDataDetailsType.values()[position ?: 0], context)
        }
    }

    fun selectDetailsType(type: WeightDataDetailsType, context: Context) {
        this.type = type
        val oldestFirst = weights.reversed()
        chartData = if (weights.isEmpty()) null else ChartData(
            oldestFirst.map { valueOf(it, type).toFloat() },
            oldestFirst.map { DateFormatter.formatDate(context, it.dateScaleUTC) },
            repository.settings.get().kilogramsText.takeIf { type == WeightDataDetailsType.WEIGHT || type == WeightDataDetailsType.MUSCLE_MASS }.orEmpty()
        )
        measures.value = ArrayList(weights)
    }

    /** Deletes the weighing at [position] of the list shown. */
    fun deleteWeightMeasure(position: Int) {
        val weight = weights[position]
        viewModelScope.launch {
            deleteResult.value = repository.deleteWeight(weight.id) is ApiResult.Success
        }
    }

    private fun valueOf(data: WeightUnitData, type: WeightDataDetailsType): Double = when (type) {
        WeightDataDetailsType.WEIGHT -> data.weight
        WeightDataDetailsType.BODY_FAT -> data.massFat
        WeightDataDetailsType.MUSCLE_MASS -> data.massMuscle
        WeightDataDetailsType.VISCERAL_FAT -> data.adiposity
        WeightDataDetailsType.BONE_MASS -> data.massBone
        WeightDataDetailsType.PORCENTAGE_WATER -> data.water
        WeightDataDetailsType.BASAL_METABOLISM -> data.tmd
        WeightDataDetailsType.IMC -> data.imc
        WeightDataDetailsType.PROTEIN -> runCatching { JSONObject(data.scaleJSON).getDouble("protein") }.getOrDefault(0.0)
    }
}
