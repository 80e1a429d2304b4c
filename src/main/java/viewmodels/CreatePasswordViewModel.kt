package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import app.login.PasswordRepository
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.ApiResult
import settings.SettingsRepository

/**
 * New password: sends the password that the screen accepted, with the [token] of the reset
 * mail's link that opened the screen. The screen watches [status] (true once the password is
 * set) and [error] (what went wrong, as a string resource).
 */
class CreatePasswordViewModel(
    val appConfig: SettingsRepository,
    private val passwordRepository: PasswordRepository
) : ViewModel() {

    /** The token of the reset mail's link. */
    var token: String = ""

    val status = MutableLiveData<Boolean>()

    val error = MutableLiveData<Int>()

    /** A refused token (spent or unknown) asks for another mail; any other failure, to try again. */
    suspend fun createPassword(password: String) {
        when (val result = passwordRepository.createPassword(token, password)) {
            is ApiResult.Success -> status.value = true
            is ApiResult.Failure ->
                error.value = if (result.code == 404) R.string.txt_reset_link_expired else R.string.txt_something_didnt_go_well
        }
    }
}
