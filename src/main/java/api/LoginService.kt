/*
 * Retrofit login calls. Both answer with LoginData: one for the credentials, the other after
 * posting the chosen Account.
 */
package api

import com.zalnerix.common.entities.api.login.Account
import com.zalnerix.common.entities.api.login.LoginData
import com.zalnerix.common.entities.api.login.LoginRequest
import kotlinx.coroutines.Deferred
import retrofit2.http.Body
import retrofit2.http.POST
import retrofit2.http.Url

interface LoginService {
	@POST
	fun login(
		@Url url: String,
		@Body params: LoginRequest
	): Deferred<LoginData>

	@POST
	fun selectAccount(
		@Url url: String,
		@Body account: Account
	): Deferred<LoginData>
}
