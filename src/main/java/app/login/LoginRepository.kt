package app.login

import android.content.Context
import android.graphics.Color
import api.LoginService
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.api.login.Account
import com.zalnerix.common.entities.api.login.LoginData
import com.zalnerix.common.entities.api.login.LoginRequest
import retrofit2.HttpException
import rewardsdata.RewardsRepository
import session.SessionStore

/**
 * Logs the member in against the centre's server and keeps the session and the centre's
 * settings that came with it, then the member's rewards settings.
 */
class LoginRepository(
    private val context: Context,
    private val loginService: LoginService,
    private val session: SessionStore,
    private val rewardsRepository: Lazy<RewardsRepository>
) {

    suspend fun login(email: String, password: String): ApiResult<LoginData> =
        request(R.string.endpoint_login) { url -> loginService.login(url, LoginRequest(email, password)).await() }

    /**
     * Goes on with the account the member picked after the log-in; the server answers with the
     * session and the account's centre, kept as at the log-in.
     */
    suspend fun selectAccount(account: Account): ApiResult<LoginData> =
        request(R.string.endpoint_login_account) { url -> loginService.selectAccount(url, account).await() }

    /**
     * Sends one request to the server and keeps the session that it answers with, and the
     * member's rewards settings (whether the tutorial is done) as the session starts.
     */
    private suspend fun request(endpoint: Int, call: suspend (String) -> LoginData): ApiResult<LoginData> {
        return try {
            val data = call(context.getString(R.string.url_base_tg_center) + context.getString(endpoint))
            saveSession(data)
            rewardsRepository.value.getRewardsSettings()
            ApiResult.Success(data)
        } catch (e: HttpException) {
            ApiResult.Failure(e.code(), e)
        } catch (e: Exception) {
            ApiResult.Failure(null, e)
        }
    }

    private fun saveSession(data: LoginData) {
        session.save(data)
        val settings = data.center.getAsJsonObject("settings")
        context.getSharedPreferences("CENTER_SETTINGS", Context.MODE_PRIVATE).edit()
            .putInt("primaryColor", Color.parseColor(settings.get("primaryColor").asString))
            .putString("center", data.center.toString())
            .putString("memberPermission", data.memberPermission?.toString())
            .apply()
    }

    fun getUserId(): String = session.memberId.toString()
}
