package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login.RegisterRepository
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.api.register.RegisterData
import com.zalnerix.common.entities.api.register.centers.CenterRegisterInfo
import kotlinx.coroutines.launch
import settings.SettingsRepository

/**
 * The sign-up's view model: the centre a new member signs up in, and the registration that the
 * terms step sends.
 */
class ExerciseSetState(
    val settingsRepository: SettingsRepository,
    private val registerRepository: RegisterRepository
) : ViewModel() {

    /** The centre's register info, null until it is asked for. */
    val centerInfo = MutableLiveData<ApiResult<CenterRegisterInfo>?>()

    /** The result of the last registration, null before the first one. */
    val registrationResult = MutableLiveData<ApiResult<Unit>?>()

    fun loadCenterInfo() {
        viewModelScope.launch {
            centerInfo.value = registerRepository.centerInfo()
        }
    }

    fun register(registerData: RegisterData, center: CenterRegisterInfo) {
        viewModelScope.launch {
            registrationResult.value = registerRepository.register(registerData, center)
        }
    }
}
