package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login.LoginRepository
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.api.login.Account
import com.zalnerix.common.entities.api.login.LoginData
import config.AgeBounds
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import service.ContextService
import session.SessionStore

/**
 * Logs the member in and holds the accounts that came with the session.
 */
class AccountViewModel(
    private val contextService: ContextService,
    private val loginRepository: LoginRepository,
    private val session: SessionStore,
    val appConfig: AgeBounds
) : ViewModel() {

    /** The result of the last log-in, null before the first one. */
    val status = MutableLiveData<ApiResult<LoginData>?>()

    /** The error text under the form, null when there is none. */
    val error = MutableLiveData<String?>()

    val accounts = MutableStateFlow<List<Account>>(emptyList())

    /**
     * An empty field is refused here and sends nothing. Any earlier session is closed first, so
     * a failed log-in leaves none.
     */
    fun login(email: String, password: String) {
        if (email.isBlank() || password.isEmpty()) {
            error.value = contextService.getString(R.string.txt_empty_fields)
            return
        }
        error.value = null
        session.clear()
        viewModelScope.launch {
            val result = loginRepository.login(email.trim(), password)
            when (result) {
                is ApiResult.Success -> accounts.value = result.data.accounts
                is ApiResult.Failure -> error.value = contextService.getString(
                    when (result.code) {
                        401 -> R.string.txt_wrong_credentials
                        403 -> R.string.txt_email_not_verified
                        else -> R.string.txt_connection_error
                    }
                )
            }
            status.value = result
        }
    }
}
