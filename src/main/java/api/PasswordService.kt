package api

import com.google.gson.JsonObject
import com.zalnerix.common.entities.api.login.NewPasswordRequest
import com.zalnerix.common.entities.api.login.ResetPasswordRequest
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

/** Forgot password: asks the server to mail a reset link to a member's e-mail, then sets the new password. */
interface PasswordService {
	@POST
	fun resetPassword(
		@Url url: String,
		@Body params: ResetPasswordRequest
	): Deferred<JsonObject>

	@POST
	fun newPassword(
		@Url url: String,
		@Body params: NewPasswordRequest
	): Deferred<JsonObject>
}
