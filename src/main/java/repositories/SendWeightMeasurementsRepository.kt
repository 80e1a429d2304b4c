package repositories

import android.content.Context
import api.HealthService
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.api.health.WeightMeasurementData

/** Keeps a weighing of the Bluetooth scale in the member's history on the centre's server. */
class SendWeightMeasurementsRepository(
    private val context: Context,
    private val service: HealthService
) {

    suspend fun send(measurement: WeightMeasurementData): ApiResult<Unit> = result {
        service.sendWeightMeasurements(
            context.getString(R.string.url_base_tg_center) + context.getString(R.string.endpoint_weight_scale),
            measurement
        ).await()
    }
}
