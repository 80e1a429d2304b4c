package app.login

import android.content.Context
import api.PasswordService
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.api.login.NewPasswordRequest
import com.zalnerix.common.entities.api.login.ResetPasswordRequest
import retrofit2.HttpException

/**
 * Forgot password: asks the centre's server to mail a reset link to the member with the e-mail.
 * The server answers 404 when no member has it. The mail's link gives the token with which the
 * new password is set (404 once the token is spent).
 */
class PasswordRepository(
    private val context: Context,
    private val passwordService: PasswordService
) {

    suspend fun sendResetEmail(email: String): ApiResult<Unit> = try {
        val url = context.getString(R.string.url_base_tg_center) + context.getString(R.string.endpoint_password_reset)
        passwordService.resetPassword(url, ResetPasswordRequest(email)).await()
        ApiResult.Success(Unit)
    } catch (e: HttpException) {
        ApiResult.Failure(e.code(), e)
    } catch (e: Exception) {
        ApiResult.Failure(null, e)
    }

    suspend fun createPassword(token: String, password: String): ApiResult<Unit> = try {
        val url = context.getString(R.string.url_base_tg_center) + context.getString(R.string.endpoint_password_new)
        passwordService.newPassword(url, NewPasswordRequest(token, password)).await()
        ApiResult.Success(Unit)
    } catch (e: HttpException) {
        ApiResult.Failure(e.code(), e)
    } catch (e: Exception) {
        ApiResult.Failure(null, e)
    }
}
