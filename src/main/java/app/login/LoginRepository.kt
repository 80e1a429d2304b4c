package app.login

import android.content.Context
import android.graphics.Color
import api.LoginService
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.api.login.LoginData
import com.zalnerix.common.entities.api.login.LoginRequest
import retrofit2.HttpException
import session.SessionStore

/**
 * Logs the member in against the centre's server and keeps the session and the centre's
 * settings that came with it.
 */
class LoginRepository(
    private val context: Context,
    private val loginService: LoginService,
    private val session: SessionStore
) {

    suspend fun login(email: String, password: String): ApiResult<LoginData> {
        return try {
            val url = context.getString(R.string.url_base_tg_center) + context.getString(R.string.endpoint_login)
            val data = loginService.login(url, LoginRequest(email, password)).await()
            session.save(data)
            val settings = data.center.getAsJsonObject("settings")
            context.getSharedPreferences("CENTER_SETTINGS", Context.MODE_PRIVATE).edit()
                .putInt("primaryColor", Color.parseColor(settings.get("primaryColor").asString))
                .putString("center", data.center.toString())
                .apply()
            ApiResult.Success(data)
        } catch (e: HttpException) {
            ApiResult.Failure(e.code(), e)
        } catch (e: Exception) {
            ApiResult.Failure(null, e)
        }
    }

    fun getUserId(): String = session.memberId.toString()
}
