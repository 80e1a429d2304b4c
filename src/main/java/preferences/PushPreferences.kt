package preferences

import android.content.Context

/**
 * Push state kept across the process: whether the app is in the foreground, and the last tapped
 * push that the home screen has still to show.
 */
class PushPreferences(context: Context) {

    private val preferences = context.getSharedPreferences("PUSH_PREFERENCES", Context.MODE_PRIVATE)

    /** True while an activity of the app is resumed; App follows the process lifecycle. */
    var isActive: Boolean
        get() = preferences.getBoolean("isActive", false)
        set(value) = preferences.edit().putBoolean("isActive", value).apply()

    var idPush: Int
        get() = preferences.getInt("idPush", -1)
        set(value) = preferences.edit().putInt("idPush", value).apply()

    var typePush: String
        get() = preferences.getString("typePush", "") ?: ""
        set(value) = preferences.edit().putString("typePush", value).apply()

    var messagePush: String
        get() = preferences.getString("messagePush", "") ?: ""
        set(value) = preferences.edit().putString("messagePush", value).apply()

    fun clear() {
        preferences.edit().clear().apply()
    }
}
