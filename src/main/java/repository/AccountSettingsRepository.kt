package repository

import android.content.Context
import api.SettingsService
import com.google.gson.JsonObject
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.LanguageDataSettings

/** The member's settings pages' requests to the centre's server. */
class AccountSettingsRepository(
    private val context: Context,
    private val service: SettingsService
) {

    private fun url(endpoint: Int) = context.getString(R.string.url_base_tg_center) + context.getString(endpoint)

    /** The three fields as typed; the server checks the current password and the repetition. */
    suspend fun changePassword(currentPassword: String, newPassword: String, repeatPassword: String): Boolean =
        service.changePassword(
            url(R.string.endpoint_settings_password),
            mapOf("currentPassword" to currentPassword, "newPassword" to newPassword, "repeatPassword" to repeatPassword)
        ).await()

    /** The address of the export of the member's data. */
    suspend fun downloadData(): String =
        service.downloadData(url(R.string.endpoint_settings_data_download)).await().get("url")?.asString.orEmpty()

    suspend fun deleteAccount(): Boolean = service.deleteAccount(url(R.string.endpoint_settings_account)).await()

    suspend fun getLanguages(): ArrayList<LanguageDataSettings> =
        service.getLanguages(url(R.string.endpoint_settings_languages)).await()

    /** Makes the language with [code] the member's. */
    suspend fun setLanguage(code: String): Boolean =
        service.setLanguage(url(R.string.endpoint_settings_languages), JsonObject().apply { addProperty("code", code) }).await()
}
