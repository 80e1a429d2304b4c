package viewmodel

import android.content.res.Resources
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import centers.CenterRepository
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.CentersDataList
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/**
 * The centre chooser: the centres that the member can choose from ([originalCenters]), the ones
 * that the search leaves ([centers]) and the picked one ([selectedCenter]).
 */
class CentersViewModel(
    val centerInfo: CenterRepository,
    val resources: Resources
) : ViewModel() {

    data class UiState(
        val isLoading: Boolean = false,
        val previousCenters: CentersDataList = CentersDataList(),
        val centers: CentersDataList = CentersDataList(),
        val selectedCenter: CentersData? = null,
        val active: Boolean = false
    )

    val uiState = MutableStateFlow(UiState())
    var centers = CentersDataList()
    var originalCenters = CentersDataList()
    var selectedCenter: CentersData? = null

    /** Asks for the centres, all of them shown, with the member's centre picked. */
    fun loadCenters() {
        uiState.value = UiState(isLoading = true)
        viewModelScope.launch {
            val loaded = (centerInfo.loadCenters() as? ApiResult.Success)?.data ?: CentersDataList()
            val id = centerInfo.centerId()
            originalCenters = loaded
            centers = loaded
            selectedCenter = loaded.firstOrNull { it.idCenter.toString() == id }
            uiState.value = UiState(previousCenters = loaded, centers = loaded, selectedCenter = selectedCenter)
        }
    }

    /** Makes the picked centre the session's; [onLoaded] follows the server's answer. */
    fun loadSelectedCenter(onLoaded: () -> Unit) {
        viewModelScope.launch {
            centerInfo.loadCenter()
            onLoaded()
        }
    }
}
