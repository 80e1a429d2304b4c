package app.integration.qr

import android.content.Context
import api.QrBodytonePostService
import app.login.LoginRepository
import app.utils.getCustomStringParameter
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.integration.QrBodytoneRequest
import com.zalnerix.repository.repositories.integration.ApiResult

/**
 *  Este repositorio es utilizado para enviar el codigo QR obtenido en la App de Body tone
 */
class QrBodytoneRepository(
    private val context: Context,
    private val loginRepository: LoginRepository,
    private val qrBodytoneApi: QrBodytonePostService
) {

    /**
     * Envia los datos del QR de Body tone
     */
    suspend fun sendQrBodytone(bookingId: String, memberId: String): ApiResult<Unit> {
        return try {
            val baseUrl = context.getCustomStringParameter(id = R.string.url_tg_integration)
            val url = baseUrl + context.getString(R.string.endpoint_bodytone_integration)
            val tgId = loginRepository.getUserId()
            // The request takes tgId, memberId, bookingId, which is not the order of this
            // function's parameters. Keep that in mind when changing either one.
            val params = QrBodytoneRequest(tgId, memberId, bookingId)
            // The response is ignored. Any exception, including one from building the URL, returns
            // Failure with the caught exception.
            qrBodytoneApi.postQrBodytone(url, params).await().run {
                ApiResult.Success(Unit)
            }
        } catch (e: Exception) {
            ApiResult.Failure(null, e)
        }
    }
}
