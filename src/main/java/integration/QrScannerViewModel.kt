package integration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.integration.qr.QrBodytoneRepository
import app.integration.qr.QrLifefitnessRepository
import com.proyecto.easyfitmx.R
import com.zalnerix.repository.repositories.integration.ApiResult
import common.AppLiveData
import kotlinx.coroutines.launch

/**
 * A code read from a machine of the centre: a Lifefitness link ("...l=ID&x...") logs the member
 * in on it; a Bodytone code is "bookingId:memberId"; any other is no machine's and is not sent.
 * [result] is the message that tells how it went.
 */
class QrScannerViewModel(
    private val bodytoneRepository: QrBodytoneRepository,
    private val lifefitnessRepository: QrLifefitnessRepository
) : ViewModel() {

    val result = AppLiveData<Int>()

    fun processQrCode(code: String) {
        viewModelScope.launch {
            val parts = code.split(":")
            val answer = when {
                code.contains("l=") -> lifefitnessRepository.sendQrLifefitnessLogin(code)
                parts.size == 2 -> bodytoneRepository.sendQrBodytone(parts[0], parts[1])
                else -> null
            }
            result.value = when (answer) {
                null -> R.string.txt_qr_unknown
                is ApiResult.Success -> R.string.txt_qr_sent
                else -> R.string.txt_generic_error_message
            }
        }
    }
}
