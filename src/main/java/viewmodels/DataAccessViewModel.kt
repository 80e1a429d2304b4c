package viewmodels

import android.content.Intent
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.Zaltalin.TgApp.MainActivity
import com.zalnerix.settings.ui.NetworkState
import kotlinx.coroutines.launch
import repository.AccountSettingsRepository
import session.SessionStore
import settings.SettingsRepository

/**
 * Change password: sends the three fields to the server; [changeDataState] follows the request.
 * [userData] is where the screen reads the member's e-mail.
 */
class DataAccessViewModel(
    val userRepository: SettingsRepository,
    private val repository: AccountSettingsRepository,
    private val session: SessionStore
) : ViewModel() {

    val userData: SettingsRepository
        get() = userRepository

    val changeDataState = MutableLiveData<NetworkState<Boolean>>()

    fun changeData(currentPassword: String, newPassword: String, repeatPassword: String) {
        changeDataState.value = NetworkState.Progress
        viewModelScope.launch {
            changeDataState.value = NetworkState.of { repository.changePassword(currentPassword, newPassword, repeatPassword) }
        }
    }

    /**
     * Ends the session: the home screen closes (SIGN_OFF) and the log-in opens in a new task, where
     * the member signs in again.
     */
    fun logout() {
        val context = userRepository.context
        session.clear()
        context.sendBroadcast(Intent("com.Zaltalin.TgApp.SIGN_OFF").setPackage(context.packageName))
        context.startActivity(
            Intent(context, MainActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK or Intent.FLAG_ACTIVITY_CLEAR_TASK)
        )
    }
}
