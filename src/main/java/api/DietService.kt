/*
 * Retrofit diet calls. Every call except the menu answers with the day's diet as DietTodayData.
 */
package api

import com.google.gson.JsonObject
import com.zalnerix.common.entities.api.diet.DietViewData
import com.zalnerix.common.entities.uimodel.diary.DietTodayData
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

interface DietService {
	@GET
	fun getDietToday(@Url url: String): Deferred<DietTodayData>

	@GET
	fun getDietMenu(@Url url: String): Deferred<DietViewData>

	/**
	 * A POST with no body, so the URL alone says what is validated.
	 */
	@POST
	fun validateIntake(@Url url: String): Deferred<DietTodayData>

	/**
	 * Generating sends a caller-built JsonObject as the body.
	 */
	@POST
	fun generateDiet(@Url url: String, @Body body: JsonObject): Deferred<DietTodayData>
}
