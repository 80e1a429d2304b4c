package repositories

import android.content.Context
import com.google.gson.Gson
import com.zalnerix.common.entities.api.health.BasicData

/** The member's basic data kept on the device (PERSONAL_DATA), as the server last gave it. */
class PersonalData(context: Context, private val gson: Gson) {

    private val preferences = context.getSharedPreferences("PERSONAL_DATA", Context.MODE_PRIVATE)

    /** Null until the server gave it. */
    fun getData(): BasicData? = preferences.getString("basicData", null)?.let { gson.fromJson(it, BasicData::class.java) }

    fun save(data: BasicData) {
        preferences.edit().putString("basicData", gson.toJson(data)).apply()
    }
}
