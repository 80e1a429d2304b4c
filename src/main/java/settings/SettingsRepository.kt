package settings

import android.content.Context
import android.graphics.Color
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.zalnerix.common.entities.api.CenterData
import com.zalnerix.common.entities.api.TimeZoneData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import config.AgeBounds

/**
 * The centre's settings kept on the device (SharedPreferences CENTER_SETTINGS): its colours and
 * limits, read through [theme], and the centre a new member signs up in.
 */
class SettingsRepository(context: Context, private val gson: Gson, val theme: AgeBounds) {

    private val settings = context.getSharedPreferences("CENTER_SETTINGS", Context.MODE_PRIVATE)

    /** The time zone of the member's centre as the last log-in stored it. */
    fun timeZone(): TimeZoneData =
        gson.fromJson(settings.getString("center", null) ?: "{}", CenterData::class.java).timeZone

    fun center(): CenterRegisterInfo = gson.fromJson(settings.getString("registerInfo", null), CenterRegisterInfo::class.java)

    /** Stores the centre and its settings (colours as "#RRGGBB", ages, heights) as the server gives them. */
    fun saveCenter(center: CenterRegisterInfo, centerSettings: JsonObject) {
        settings.edit()
            .putString("registerInfo", gson.toJson(center))
            .putInt("primaryColor", Color.parseColor(centerSettings.get("primaryColor").asString))
            .putInt("secondaryColor", Color.parseColor(centerSettings.get("secondaryColor").asString))
            .putInt("minAge", centerSettings.get("minAge").asInt)
            .putInt("maxAge", centerSettings.get("maxAge").asInt)
            .putInt("minHeight", centerSettings.get("minHeight").asInt)
            .putInt("maxHeight", centerSettings.get("maxHeight").asInt)
            .apply()
    }
}
