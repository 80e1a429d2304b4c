package viewmodel

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.login.LoginRepository
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.api.login.Account
import com.zalnerix.common.entities.api.login.LoginData
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import service.ContextService
import session.SessionStore
import settings.SettingsRepository

/**
 * Logs the member in and holds the accounts that came with the session; a member with several
 * accounts then picks one with [selectAccount].
 */
class AccountViewModel(
    private val contextService: ContextService,
    private val loginRepository: LoginRepository,
    private val session: SessionStore,
    val appConfig: SettingsRepository
) : ViewModel() {

    /** The result of the last log-in, null before the first one. */
    val status = MutableLiveData<ApiResult<LoginData>?>()

    /** The error text under the form, null when there is none. */
    val error = MutableLiveData<String?>()

    /** Starts with the accounts of the stored session, so the account selector finds them. */
    val accounts = MutableStateFlow(session.accounts)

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

    /**
     * The picked account is kept with the session before the server is asked for it, so the
     * request never runs ahead of the choice.
     */
    fun selectAccount(account: Account) {
        session.saveAccount(account)
        viewModelScope.launch {
            status.value = loginRepository.selectAccount(account)
        }
    }
}
