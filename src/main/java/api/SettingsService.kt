/*
 * Retrofit settings calls, each taking a full URL and returning a Deferred.
 */
package api

import com.google.gson.JsonObject
import com.zalnerix.common.entities.api.LanguageDataSettings
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.DELETE
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.PUT
import retrofit2.http.Url

/** The member's settings on the centre's server: password, data export, account, languages. */
interface SettingsService {
	/**
	 * The password change goes as a string map body, and the reply is read as a Boolean.
	 */
	@POST
	fun changePassword(
		@Url url: String,
		@Body params: Map<String, String>
	): Deferred<Boolean>

	@GET
	fun downloadData(@Url url: String): Deferred<JsonObject>

	/**
	 * Deleting the account answers with a Boolean.
	 */
	@DELETE
	fun deleteAccount(@Url url: String): Deferred<Boolean>

	/**
	 * The languages come back as an ArrayList.
	 */
	@GET
	fun getLanguages(@Url url: String): Deferred<ArrayList<LanguageDataSettings>>

	/**
	 * Sets the language with a PUT of a caller-built JsonObject.
	 */
	@PUT
	fun setLanguage(@Url url: String, @Body language: JsonObject): Deferred<Boolean>
}
