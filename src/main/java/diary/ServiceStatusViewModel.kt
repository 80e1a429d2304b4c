package diary

import androidx.lifecycle.ViewModel
import settings.SettingsRepository

/** Whether the member's centre has the scale service active. */
class ServiceStatusViewModel(private val settingsRepository: SettingsRepository) : ViewModel() {

    class UiState(val isActiveScale: Boolean)

    val uiState: UiState
        get() = UiState(settingsRepository.getCustomAppConfig().isActiveScale)
}
