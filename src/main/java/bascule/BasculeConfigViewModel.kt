package bascule

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.zalnerix.common.entities.uimodel.settings.BasculeConfig
import repositories.WeightRepository
import settings.SettingsRepository

/**
 * The scale's configuration in the settings: the centre's units and date pattern ([settings]),
 * and the configuration sent as the member's basic data; [saved] tells whether it was kept.
 */
class BasculeConfigViewModel(
    @JvmField val settings: SettingsRepository,
    private val weightRepository: WeightRepository
) : ViewModel() {

    val saved = MutableLiveData<Boolean>()

    fun isImperial(): Boolean = settings.getRegionalConfiguration().measurementSystem != "metric"

    suspend fun saveConfig(config: BasculeConfig) {
        saved.value = runCatching { weightRepository.saveBasicData(config) }.isSuccess
    }
}
