/*
 * Retrofit sign-up calls. Every call answers with a raw JsonObject that the caller parses.
 */
package api

import com.google.gson.JsonObject
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.VerificationRequest
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.POST
import retrofit2.http.Url

/** Sign-up: the centre's register info, the registration and the e-mail verification. */
interface RegisterService {
	/**
	 * A GET with only the URL, so the URL picks the centre.
	 */
	@GET
	fun centerRegisterInfo(
		@Url url: String
	): Deferred<JsonObject>

	@POST
	fun register(
		@Url url: String,
		@Body params: RegisterData
	): Deferred<JsonObject>

	/**
	 * Posts the verification request as the body.
	 */
	@POST
	fun verification(
		@Url url: String,
		@Body params: VerificationRequest
	): Deferred<JsonObject>
}
