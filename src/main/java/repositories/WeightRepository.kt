package repositories

import android.content.Context
import api.HealthService
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.settings.BasculeConfig
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.api.health.BasicData
import com.zalnerix.common.entities.api.health.ManualWeightRequest
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import com.zalnerix.common.entities.api.home.CurrentWeightData
import retrofit2.HttpException
import settings.SettingsRepository
import java.util.function.Supplier

/** The member's weighings on the centre's server: the last one, the history, a new one, a deletion. */
class WeightRepository(
    private val context: Context,
    private val service: HealthService,
    settingsRepository: SettingsRepository
) {

    /** The centre's units and date pattern, read when asked. */
    val settings = Supplier { settingsRepository.getRegionalSettings() }

    private fun url(endpoint: Int, vararg args: Any) =
        context.getString(R.string.url_base_tg_center) + context.getString(endpoint, *args)

    /** The last weighing; null when the member has none (the server answers 404). */
    suspend fun getCurrentWeight(): CurrentWeightData? = try {
        service.getCurrentWeight(url(R.string.endpoint_weight_current)).await()
    } catch (e: HttpException) {
        if (e.code() == 404) null else throw e
    }

    suspend fun getBasicData(): BasicData = service.getBasicData(url(R.string.endpoint_member_basic_data)).await()

    /** Keeps the scale's configuration as the member's basic data. */
    suspend fun saveBasicData(config: BasculeConfig) {
        service.saveBasicData(url(R.string.endpoint_member_basic_data), config).await()
    }

    /** The weighings, the newest first. */
    suspend fun getWeightHistory(): List<WeightUnitData> =
        service.getWeightHistory(url(R.string.endpoint_weight_history)).await()

    suspend fun saveManualWeight(request: ManualWeightRequest): ApiResult<Unit> = result {
        service.saveManualWeight(url(R.string.endpoint_weight_manual), request).await()
    }

    suspend fun deleteWeight(id: Int): ApiResult<Unit> = result {
        service.deleteWeight(url(R.string.endpoint_weight_delete, id)).await()
    }
}

/** Runs a request: Success when the server took it, else the HTTP code (null without an answer). */
internal suspend fun result(call: suspend () -> Any): ApiResult<Unit> = try {
    call()
    ApiResult.Success(Unit)
} catch (e: HttpException) {
    ApiResult.Failure(e.code(), e)
} catch (e: Exception) {
    ApiResult.Failure(null, e)
}
