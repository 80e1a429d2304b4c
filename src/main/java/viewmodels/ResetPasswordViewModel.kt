package viewmodels

import android.util.Patterns
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login.PasswordRepository
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.ApiResult
import kotlinx.coroutines.launch
import settings.SettingsRepository

/**
 * Forgot password: checks the e-mail the member typed and asks the server to send the reset
 * mail. The screen watches [loading] (the e-mail field's error), [error] (the server's answer)
 * and [navigation].
 */
class ResetPasswordViewModel(
    val appConfig: SettingsRepository,
    private val passwordRepository: PasswordRepository
) : ViewModel() {

    /** The e-mail field's error as a string resource; null once the e-mail is accepted. */
    val loading = MutableLiveData<Int?>()

    /** The answer to the last request: the e-mail and whether the reset mail went out. */
    val error = MutableLiveData<Pair<String, Boolean>>()

    /** True once the member has closed the "mail sent" dialog: back to the log-in. */
    val navigation = MutableLiveData<Boolean>()

    /**
     * An empty or malformed e-mail is refused on the field and sends nothing; any failed
     * request (no member with the e-mail, no connection) answers that the mail did not go out.
     */
    fun onEmailEntered(email: String) {
        val address = email.trim()
        if (address.isEmpty()) {
            loading.value = R.string.txt_empty_email
            return
        }
        if (!Patterns.EMAIL_ADDRESS.matcher(address).matches()) {
            loading.value = R.string.txt_invalid_email
            return
        }
        loading.value = null
        viewModelScope.launch {
            val result = passwordRepository.sendResetEmail(address)
            error.value = Pair(address, result is ApiResult.Success)
        }
    }
}
