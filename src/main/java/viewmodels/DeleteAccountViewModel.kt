package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.settings.ui.NetworkState
import kotlinx.coroutines.launch
import repository.AccountSettingsRepository
import settings.SettingsRepository

/** Delete account: asks the server to delete the member's account; [deleteState] follows it. */
class DeleteAccountViewModel(
    val userRepository: SettingsRepository,
    private val repository: AccountSettingsRepository
) : ViewModel() {

    val deleteState = MutableLiveData<NetworkState<Boolean>>()

    fun deleteAccount() {
        deleteState.value = NetworkState.Progress
        viewModelScope.launch { deleteState.value = NetworkState.of { repository.deleteAccount() } }
    }
}
