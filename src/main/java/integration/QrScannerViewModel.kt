package integration

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.integration.qr.QrBodytoneRepository
import app.integration.qr.QrLifefitnessRepository
import com.zalnerix.repository.repositories.integration.ApiResult
import common.AppLiveData
import kotlinx.coroutines.launch

/**
 * A code read from a machine of the centre: a Lifefitness link ("...l=ID&x...") logs the member
 * in on it; any other is a Bodytone code, "bookingId:memberId". [result] tells whether it was taken.
 */
class QrScannerViewModel(
    private val bodytoneRepository: QrBodytoneRepository,
    private val lifefitnessRepository: QrLifefitnessRepository
) : ViewModel() {

    val result = AppLiveData<Boolean>()

    fun processQrCode(code: String) {
        viewModelScope.launch {
            val answer = if (code.contains("l=")) {
                lifefitnessRepository.sendQrLifefitnessLogin(code)
            } else {
                val parts = code.split(":")
                bodytoneRepository.sendQrBodytone(parts[0], parts.getOrElse(1) { "" })
            }
            result.value = answer is ApiResult.Success
        }
    }
}
