/*
 * Filters the centers stored in shared preferences by a search string and publishes the result to
 * the view model. It records the query and shows a loading state. It then parses the stored JSON
 * and keeps the centers whose name contains the query, ignoring case. Finally it replaces the view
 * model's centers and UI state. A parse failure is logged with the center identifiers and yields
 * an empty list instead of propagating.
 */
package app.centers.ui

import analytics.Analytics
import androidx.compose.runtime.MutableState
import com.google.gson.Gson
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.CentersData
import com.zalnerix.common.entities.api.CentersDataList
import viewmodel.CentersViewModel

class CenterSearchHandler(
    private val viewModel: CentersViewModel,
    private val searchState: MutableState<String>
) : (String) -> Unit {
    override fun invoke(searchText: String) {
        searchState.value = searchText
        val centerInfo = viewModel.centerInfo
        viewModel.uiState.value = CentersViewModel.UiState(
            isLoading = true
        )
        viewModel.centers = CentersDataList()
        val centers = CentersDataList()
        try {
            val gson = Gson()
            val prefs = centerInfo.prefs
            val storedJson = prefs.sharedPreferences.getString(prefs.key, "")
            val centersData: CentersDataList =
                gson.fromJson(storedJson ?: "", CentersDataList::class.java)
            val matchingCenters = ArrayList<CentersData>()
            // An empty query keeps every stored center. For example, the query "fit" keeps
            // "EasyFit Centro" but drops "Gym Norte".
            if (!searchText.isEmpty()) {
                for (data in centersData) {
                    if (data.name.contains(searchText, true)) {
                        matchingCenters.add(data)
                    }
                }
            } else {
                matchingCenters.addAll(centersData)
            }
            centers.addAll(matchingCenters)
        } catch (ex: Exception) {
            Analytics.logError(
                ex,
                mapOf(
                    Pair("idTgCustom", viewModel.resources.getString(R.string.idTgCustom)),
                    Pair("idCenter", centerInfo.centerId()),
                    Pair("centerName", centerInfo.centerName())
                )
            )
        }
        viewModel.centers = centers
        val centersDataList = CentersDataList()
        // The UI state gets its own list copy, so later changes to viewModel.centers do not change
        // the published state. The selection is carried over even if the filter removed it.
        centersDataList.addAll(centers)
        val selectedCenterData = viewModel.selectedCenter
        viewModel.uiState.value = CentersViewModel.UiState(
            centers = centersDataList,
            selectedCenter = selectedCenterData
        )
    }
}
