package centers

import android.content.Context
import com.google.gson.Gson
import com.zalnerix.common.entities.api.CenterData

/**
 * The member's centre as the last log-in stored it in CENTER_SETTINGS (see LoginRepository).
 */
class CenterRepository(context: Context, private val gson: Gson) {

    private val preferences = context.getSharedPreferences("CENTER_SETTINGS", Context.MODE_PRIVATE)

    /** Read on each call, so it follows the latest log-in; without one the centre is empty. */
    fun getCenterData(): CenterData =
        gson.fromJson(preferences.getString("center", null) ?: "{}", CenterData::class.java)
}
