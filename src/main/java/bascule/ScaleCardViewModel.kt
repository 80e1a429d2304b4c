package bascule

import analytics.Analytics
import androidx.lifecycle.ViewModel
import com.zalnerix.common.entities.api.home.CurrentWeightData
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import repositories.PersonalData
import repositories.WeightRepository
import settings.SettingsRepository

/** The scale card's state: loading, and the member's last weighing once loaded (null: none). */
data class BasculeUiState(
    val isLoading: Boolean = true,
    val currentWeight: CurrentWeightData? = null
)

/**
 * The scale card of the home tab: the member's last weighing, and the centre's settings that
 * decide which of its buttons show. (The first commit's [BasculeViewModel] is the Bluetooth
 * weighing's.)
 */
class ScaleCardViewModel(
    val settingsRepository: SettingsRepository,
    val weightRepository: WeightRepository,
    val personalData: PersonalData
) : ViewModel() {

    val mutableState = MutableStateFlow(BasculeUiState())
    val state: StateFlow<BasculeUiState> = mutableState.asStateFlow()
}

/**
 * Loads the member's last weighing into the card, and keeps the member's basic data (height,
 * birth date) that the weighings open from the card use. A failed request shows no weighing.
 */
suspend fun loadBasculeData(viewModel: ScaleCardViewModel) {
    val weight = try {
        viewModel.personalData.save(viewModel.weightRepository.getBasicData())
        viewModel.weightRepository.getCurrentWeight()
    } catch (e: CancellationException) {
        throw e
    } catch (e: Exception) {
        Analytics.logException(e, null)
        null
    }
    viewModel.mutableState.value = BasculeUiState(isLoading = false, currentWeight = weight)
}
