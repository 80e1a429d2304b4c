package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.settings.ui.NetworkState
import kotlinx.coroutines.launch
import repository.AccountSettingsRepository
import settings.SettingsRepository

/**
 * Delete account: asks the server to delete the member's account; [deleteState] follows it and
 * [deleted] tells the server's answer once it is given.
 */
class DeleteAccountViewModel(
    val userRepository: SettingsRepository,
    private val repository: AccountSettingsRepository
) : ViewModel() {

    val deleteState = MutableLiveData<NetworkState<Boolean>>()

    val deleted = MutableLiveData<Boolean>()

    fun deleteAccount() {
        deleteState.value = NetworkState.Progress
        viewModelScope.launch {
            val state = NetworkState.of { repository.deleteAccount() }
            deleteState.value = state
            if (state is NetworkState.Complete) deleted.value = state.data
        }
    }
}
