package centers

import android.content.Context
import android.content.SharedPreferences
import android.graphics.Color
import api.CentersService
import com.google.gson.Gson
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.api.CenterData
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.CentersDataList
import retrofit2.HttpException

/**
 * The member's centre as the last log-in stored it in CENTER_SETTINGS (see LoginRepository),
 * the centres that the member can choose from, and the choice of another one.
 */
class CenterRepository(
    private val context: Context,
    private val gson: Gson,
    private val service: CentersService
) {

    /** A stored value: the preferences and the key that hold it. */
    class StoredValue(val sharedPreferences: SharedPreferences, val key: String)

    private val preferences = context.getSharedPreferences("CENTER_SETTINGS", Context.MODE_PRIVATE)

    /** The centres that the member can choose from, as JSON, kept by [loadCenters]. */
    val prefs = StoredValue(preferences, "centers")

    /** Read on each call, so it follows the latest log-in; without one the centre is empty. */
    fun getCenterData(): CenterData =
        gson.fromJson(preferences.getString("center", null) ?: "{}", CenterData::class.java)

    /** The picked centre while [loadCenter] has not made it the session's yet, else the session's. */
    fun centerId(): String = preferences.getInt("idCenter", getCenterData().id).toString()

    fun centerName(): String = getCenterData().name ?: ""

    /** Keeps the member's pick; [loadCenter] then makes it the session's centre. */
    fun saveCenter(center: CentersData) {
        preferences.edit().putInt("idCenter", center.idCenter).apply()
    }

    private fun url(endpoint: Int, vararg args: Any) =
        context.getString(R.string.url_base_tg_center) + context.getString(endpoint, *args)

    /** Asks the server for the centres that the member can choose from and keeps them. */
    suspend fun loadCenters(): ApiResult<CentersDataList> = request {
        service.getCenters(url(R.string.endpoint_centers)).await().also {
            preferences.edit().putString(prefs.key, gson.toJson(it)).apply()
        }
    }

    /**
     * Makes the picked centre the member's on the server and keeps the centre and its settings
     * that it answers with, as the log-in does.
     */
    suspend fun loadCenter(): ApiResult<CenterData> = request {
        val center = service.selectCenter(url(R.string.endpoint_center_select, centerId())).await()
        preferences.edit()
            .putInt("primaryColor", Color.parseColor(center.getAsJsonObject("settings").get("primaryColor").asString))
            .putString("center", center.toString())
            .remove("idCenter")
            .apply()
        getCenterData()
    }

    private suspend fun <T> request(call: suspend () -> T): ApiResult<T> = try {
        ApiResult.Success(call())
    } catch (e: HttpException) {
        ApiResult.Failure(e.code(), e)
    } catch (e: Exception) {
        ApiResult.Failure(null, e)
    }
}
