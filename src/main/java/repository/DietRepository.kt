package repository

import android.content.Context
import api.DietService
import com.google.gson.JsonObject
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.diet.DietViewData
import com.zalnerix.common.entities.uimodel.diary.DietTodayData

/** The member's diet, from the centre's server. */
class DietRepository(
    private val context: Context,
    private val service: DietService
) {

    private fun url(endpoint: Int) = context.getString(R.string.url_base_tg_center) + context.getString(endpoint)

    suspend fun getDietToday(): DietTodayData =
        service.getDietToday(url(R.string.endpoint_diet_today)).await()

    /** The diet's menu: a training day's and a rest day's diets, with the dietitian's observation. */
    suspend fun getDietMenu(): DietViewData =
        service.getDietMenu(url(R.string.endpoint_diet_menu)).await()

    /** Marks today's intake at [index] validated; the server answers with the day's diet. */
    suspend fun validateIntake(index: Int): DietTodayData =
        service.validateIntake(context.getString(R.string.url_base_tg_center) + context.getString(R.string.endpoint_diet_validate_intake, index)).await()

    /** Asks the centre for a diet at [weight] kilograms; the server answers with the day's diet. */
    suspend fun generateDiet(weight: Double): DietTodayData =
        service.generateDiet(url(R.string.endpoint_diet_generate), JsonObject().apply { addProperty("weight", weight) }).await()
}
