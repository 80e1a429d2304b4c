package api

import com.google.gson.JsonElement
import com.google.gson.JsonObject
import com.zalnerix.common.entities.uimodel.settings.BasculeConfig
import com.zalnerix.common.entities.api.health.BasicData
import com.zalnerix.common.entities.api.health.ManualWeightRequest
import com.zalnerix.common.entities.api.health.WeightMeasurementData
import com.zalnerix.common.entities.api.healthtest.WeightUnitData
import com.zalnerix.common.entities.api.home.CurrentWeightData
import com.zalnerix.common.entities.uimodel.healthtest.HealthTestArguments
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/** The member's weighings, basic data and health tests on the centre's server. */
interface HealthService {
	@GET
	fun getCurrentWeight(@Url url: String): Deferred<CurrentWeightData>

	@GET
	fun getBasicData(@Url url: String): Deferred<BasicData>

	/** The scale's configuration from the settings, kept as the member's basic data. */
	@POST
	fun saveBasicData(@Url url: String, @Body body: BasculeConfig): Deferred<JsonObject>

	@GET
	fun getWeightHistory(@Url url: String): Deferred<List<WeightUnitData>>

	@POST
	fun saveManualWeight(@Url url: String, @Body body: ManualWeightRequest): Deferred<JsonObject>

	@POST
	fun sendWeightMeasurements(@Url url: String, @Body body: WeightMeasurementData): Deferred<JsonObject>

	@DELETE
	fun deleteWeight(@Url url: String): Deferred<JsonObject>

	/** The health tests the member has results of, each with its type and title. */
	@GET
	fun getHealthTests(@Url url: String): Deferred<List<HealthTestArguments>>

	/** A health test's results, as the test's own JSON. */
	@GET
	fun getHealthTest(@Url url: String): Deferred<JsonElement>
}
