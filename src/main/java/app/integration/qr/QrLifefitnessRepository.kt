package app.integration.qr

import android.content.Context
import api.RawPostService
import app.login.LoginRepository
import app.utils.getCustomStringParameter
import com.proyecto.easyfitmx.R
import com.zalnerix.repository.repositories.integration.ApiResult

/**
 * Este repositorio es utilizado para enviar el codigo QR obtenido en la App de Lifefitness
 */
class QrLifefitnessRepository(
    private val context: Context,
    private val qrLifefitnessApi: RawPostService,
    private val loginRepository: LoginRepository
) {

    /**
     * Envia los datos del QR de Lifefitness
     *
     * @param urlWebView url con el qr generado por lifeFitness
     * @return ApiResult indicando estado de la peticion
     */
    suspend fun sendQrLifefitnessLogin(urlWebView: String): ApiResult<Unit> {
        var identifierUser = ""
        try {
            // Takes the text after the first "l=" up to "&x". For example, "?l=ABC&x=1" gives
            // "ABC". If there is no "l=", the index fails and identifierUser stays empty.
            identifierUser = urlWebView.split("l=")[1].split("&x")[0]
        } catch (e: Exception) {
            // Si la url no tiene el formato esperado, identifierUser queda vacio
        }

        return try {
            // An empty identifier fails without sending any request.
            if (identifierUser.isEmpty()) {
                ApiResult.Failure(null, Throwable())
            } else {
                val baseUrl = context.getCustomStringParameter(id = R.string.url_tg_integration)
                val url = baseUrl + context.getString(
                    R.string.endpoint_qr_lifefitness,
                    loginRepository.getUserId(),
                    identifierUser
                )
                val header = mapOf(
                    "X-idtgcustom" to context.getString(R.string.idTgCustom)
                )
                // The response body is ignored. Any exception from the call becomes the Failure
                // below.
                qrLifefitnessApi.postUrl(url, header).await().run {
                    ApiResult.Success(Unit)
                }
            }
        } catch (e: Exception) {
            ApiResult.Failure(null, e)
        }
    }
}
