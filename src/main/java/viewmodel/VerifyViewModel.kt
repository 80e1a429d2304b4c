package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login.RegisterRepository
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.ApiResult
import kotlinx.coroutines.launch
import service.ContextService
import settings.SettingsRepository

/**
 * The verify-e-mail screen: checks whether the member who just signed up has verified the
 * e-mail, and sends the e-mail again. Each answer comes back as a message to show.
 */
class VerifyViewModel(
    val settings: SettingsRepository,
    val user: RegisterRepository,
    private val contextService: ContextService
) : ViewModel() {

    /** True while a request runs. */
    val stateLiveData = MutableLiveData<Boolean>()

    /** The message of the last answer. */
    val urlLiveData = MutableLiveData<String>()

    fun checkVerification() {
        stateLiveData.value = true
        viewModelScope.launch {
            val result = user.checkVerification()
            urlLiveData.value = contextService.getString(
                when {
                    result !is ApiResult.Success -> R.string.txt_connection_error
                    result.data -> R.string.txt_email_verified
                    else -> R.string.txt_email_not_verified_yet
                }
            )
            stateLiveData.value = false
        }
    }

    fun resendVerificationEmail() {
        stateLiveData.value = true
        viewModelScope.launch {
            val result = user.resendVerification()
            urlLiveData.value = contextService.getString(
                if (result is ApiResult.Success) R.string.txt_email_resent else R.string.txt_connection_error
            )
            stateLiveData.value = false
        }
    }
}
