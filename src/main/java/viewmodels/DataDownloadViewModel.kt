/*
 * Starts a data export. downloadState shows Progress at once, then the NetworkState that
 * NetworkState.of builds from the repository's download call.
 */
package viewmodels

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.settings.ui.NetworkState
import kotlinx.coroutines.launch
import repository.AccountSettingsRepository
import settings.SettingsRepository

/** Download my data: asks the server for the export; [downloadState] ends with its address. */
class DataDownloadViewModel(
    val userRepository: SettingsRepository,
    private val repository: AccountSettingsRepository
) : ViewModel() {

    val downloadState = MutableLiveData<NetworkState<String>>()

    fun downloadData() {
        // Progress is set before the launch, so observers see it even if the request ends quickly.
        downloadState.value = NetworkState.Progress
        viewModelScope.launch { downloadState.value = NetworkState.of { repository.downloadData() } }
    }
}
