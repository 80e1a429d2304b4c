package app.login

import android.content.Context
import api.RegisterService
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.RegisteredMember
import com.zalnerix.common.entities.api.register.VerificationRequest
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import retrofit2.HttpException
import settings.SettingsRepository

/**
 * Signs a new member up with the centre's server: the centre's register info and settings
 * (asked before anyone is logged in), the registration, and the e-mail verification of the
 * member who signed up last on this device.
 */
class RegisterRepository(
    private val context: Context,
    private val registerService: RegisterService,
    private val settings: SettingsRepository
) {

    private val registration = context.getSharedPreferences("REGISTRATION", Context.MODE_PRIVATE)

    /** Also stores the centre and its settings, which the sign-up steps read. */
    suspend fun centerInfo(): ApiResult<CenterRegisterInfo> = request {
        val answer = registerService.centerRegisterInfo(url(R.string.endpoint_center_register_info)).await()
        val center = CenterRegisterInfo(
            answer.get("id").asInt,
            answer.get("name").asString,
            answer.get("isImperialMetric").asBoolean,
            answer.get("publicLOPDUrl").asString
        )
        settings.saveCenter(center, answer.getAsJsonObject("settings"))
        center
    }

    suspend fun register(registerData: RegisterData, center: CenterRegisterInfo): ApiResult<Unit> = request {
        registerService.register(url(R.string.endpoint_register, center.id), registerData).await()
        registration.edit()
            .putString("name", registerData.name)
            .putString("email", registerData.email)
            .apply()
    }

    suspend fun checkVerification(): ApiResult<Boolean> = request {
        registerService.verification(url(R.string.endpoint_register_verification), VerificationRequest(email()))
            .await().get("verified").asBoolean
    }

    suspend fun resendVerification(): ApiResult<Unit> = request {
        registerService.verification(url(R.string.endpoint_register_resend), VerificationRequest(email())).await()
        Unit
    }

    /** Throws IllegalStateException when nobody has signed up on this device. */
    fun profile(): RegisteredMember = RegisteredMember(
        registration.getString("name", null) ?: throw IllegalStateException("No registration"),
        email()
    )

    fun email(): String = registration.getString("email", null).orEmpty()

    private fun url(endpoint: Int, vararg args: Any): String =
        context.getString(R.string.url_base_tg_center) + context.getString(endpoint, *args)

    private suspend fun <T> request(block: suspend () -> T): ApiResult<T> = try {
        ApiResult.Success(block())
    } catch (e: HttpException) {
        ApiResult.Failure(e.code(), e)
    } catch (e: Exception) {
        ApiResult.Failure(null, e)
    }
}
