/*
 * Records a tapped center as the view model's selection. It then republishes the UI state with the
 * current filtered list, the original unfiltered list and the new selection, so the visible search
 * results stay as they were.
 */
package app.centers.ui

import com.zalnerix.common.entities.api.CentersData
import viewmodel.CentersViewModel

class CenterSelectHandler(private val viewModel: CentersViewModel) : (CentersData) -> Unit {
    override fun invoke(center: CentersData) {
        viewModel.selectedCenter = center
        val filteredCenters = viewModel.centers
        val originalCenters = viewModel.originalCenters
        viewModel.uiState.value = CentersViewModel.UiState(
            previousCenters = originalCenters,
            centers = filteredCenters,
            selectedCenter = center
        )
    }
}
