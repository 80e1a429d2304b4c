/*
 * Renders the workout filter screen. FilterScreen reads the view model's UI state and tag
 * selection as Compose state and hands FilterContent plain values, plus callbacks that launch view
 * model updates in viewModelScope. FilterContent lays out a bottom bar with clear and confirm
 * buttons, a lazy list of filter sections and a tag dialog whose visibility is local remembered
 * state. Clearing sends a default FiltersSelected() to the caller, while confirming sends the view
 * model's filterConfig.filterSelected. Selections therefore have to reach the view model before
 * confirm reads them.
 */
package app.workout.ui

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Scaffold
import androidx.compose.runtime.Composable
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewModelScope
import app.buttons.SecondaryButton
import app.workout.coroutines.updateSelectedObjective
import app.workout.coroutines.updateSelectedTags
import app.workout.coroutines.updateSelectedWorkoutType
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.api.workout.tags.TagItem
import com.zalnerix.common.entities.api.workout.tags.TagList
import com.zalnerix.common.entities.uimodel.workout.FilterConfigData
import com.zalnerix.common.entities.uimodel.workout.FiltersSelected
import com.zalnerix.common.entities.uimodel.workout.WorkoutType
import buttons.PrimaryButton
import kotlinx.coroutines.launch
import app.workout.ui3.TagFilterDialog
import app.workout.coroutines.FilterByViewModel

@Composable
fun FilterScreen(
    filterByViewModel: FilterByViewModel,
    onClickBack: () -> Unit,
    onClickFilterBy: (FiltersSelected) -> Unit,
) {
    // collectAsState recomposes this screen whenever either flow emits, and .value takes the
    // current snapshot, so FilterContent gets plain values instead of State objects.
    val uiState = filterByViewModel.uiState.collectAsState().value
    val uiEvent = filterByViewModel.uiEvent.collectAsState().value
    // Colors are read from settingsRepository on each recomposition and passed down to the
    // buttons, the body items and the dialog.
    val primaryColor = filterByViewModel.settingsRepository.colors.primary()
    val secondaryColor = filterByViewModel.settingsRepository.colors.secondary()
    FilterContent(
        loading = uiState.loading,
        isInitWithFilter = uiState.isInitWithFilter,
        tagList = uiState.data,
        filterConfig = uiState.fitnessGoals,
        primaryColor = primaryColor,
        secondaryColor = secondaryColor,
        selectedTags = uiEvent.selectedTags,
        onClickBack = onClickBack,
        onTagSelected = { tag ->
            filterByViewModel.viewModelScope.launch {
                // Each tap launches its own coroutine without waiting for it, so the callback
                // returns before the view model has updated.
                updateSelectedTags(filterByViewModel, tag)
            }
        },
        onTagListSelected = { tagList ->
            filterByViewModel.viewModelScope.launch {
                // Dialog confirmation passes the whole chosen list at once instead of toggling
                // tags one by one.
                filterByViewModel.updateTagSelection(tagList)
            }
        },
        onWorkoutTypeSelected = { workoutType, isSelected ->
            filterByViewModel.viewModelScope.launch {
                // isSelected carries the chip's new state, so the view model adds or removes the
                // workout type accordingly.
                updateSelectedWorkoutType(filterByViewModel, isSelected, workoutType)
            }
        },
        onObjectiveSelected = { objective, isSelected ->
            filterByViewModel.viewModelScope.launch {
                // Objectives are identified by an Int and follow the same add-or-remove pattern as
                // workout types.
                updateSelectedObjective(filterByViewModel, isSelected, objective)
            }
        },
        onClearFilters = {
            onClickFilterBy(FiltersSelected())
        },
        onApply = { onClickFilterBy(filterByViewModel.filterConfig.filterSelected) }
    )
}

/**
 * Holds no data except the dialog flag: every list and selection arrives as a parameter, and every
 * change leaves through a callback.
 */
@Composable
fun FilterContent(
    isInitWithFilter: Boolean,
    primaryColor: Color,
    secondaryColor: Color,
    loading: Boolean,
    tagList: TagList,
    filterConfig: FilterConfigData?,
    selectedTags: Map<String, TagItem>,
    onClickBack: () -> Unit,
    onTagSelected: (TagItem) -> Unit,
    onTagListSelected: (List<TagItem>) -> Unit,
    onWorkoutTypeSelected: (WorkoutType, Boolean) -> Unit,
    onObjectiveSelected: (Int, Boolean) -> Unit,
    onClearFilters: () -> Unit,
    onApply: () -> Unit,
) {
    // Opened by the show-all action and closed by each dialog exit. Each path flips the flag, so
    // the open and close actions must stay paired.
    var isExpanded by remember { mutableStateOf(false) }

    Scaffold(
        bottomBar = {
            Row(
                modifier = Modifier
                    .fillMaxWidth()
                    .background(colorResource(R.color.gray))
            ) {
                // Both buttons use weight(1f, true), so the row splits its width evenly between
                // clear and confirm.
                SecondaryButton(
                    modifier = Modifier
                        .weight(1f, true)
                        .padding(top = 16.dp, end = 8.dp, bottom = 16.dp),
                    text = stringResource(R.string.txt_dell_filter),
                    color = primaryColor,
                    onClick = onClearFilters,
                )
                // Confirmar solo se habilita cuando hay algún filtro seleccionado
                val hasFilters = !(filterConfig?.filterSelected?.isEmpty() ?: true)
                // If filterConfig or its filterSelected is null, the elvis yields true and
                // hasFilters becomes false, so the button stays disabled. The check reads
                // filterConfig from uiState, while onApply sends the view model's own
                // filterConfig.
                PrimaryButton(
                    modifier = Modifier
                        .weight(1f, true)
                        .padding(end = 8.dp),
                    text = stringResource(R.string.btn_txt_confirm),
                    backgroundColor = primaryColor,
                    textColor = secondaryColor,
                    enabled = hasFilters,
                    onClick = { onApply() },
                )
            }
        },
        content = { paddingValues ->
            LazyColumn(modifier = Modifier.padding(paddingValues)) {
                // Adds the filter sections to the list. onShowAllTags toggles isExpanded, which
                // opens the dialog below the Scaffold.
                filterBodyItems(
                    isInitWithFilter = isInitWithFilter,
                    filterConfig = filterConfig,
                    onClickBack = onClickBack,
                    primaryColor = primaryColor,
                    onWorkoutTypeSelected = onWorkoutTypeSelected,
                    onObjectiveSelected = onObjectiveSelected,
                    tagList = tagList,
                    secondaryColor = secondaryColor,
                    onShowAllTags = { isExpanded = !isExpanded },
                    selectedTags = selectedTags,
                    onTagSelected = onTagSelected,
                )
            }
        }
    )

    // Map.toList yields (key, TagItem) pairs in the map's iteration order, which is the shape the
    // dialog expects.
    val listTags = selectedTags.toList()
    // The ARGB Int is widened with toLong, which keeps its sign, so an opaque color such as
    // 0xFF000000 arrives as a negative Long. Confirming forwards the chosen list first and then
    // closes the dialog.
    TagFilterDialog(
        show = isExpanded,
        selectedTags = listTags,
        tagList = tagList,
        chipContentColor = primaryColor.toArgb().toLong(),
        chipContainerColor = secondaryColor.toArgb().toLong(),
        onBackClick = { isExpanded = !isExpanded },
        onCloseClick = { isExpanded = !isExpanded },
        onClickConfirm = {
            onTagListSelected(it)
            isExpanded = !isExpanded
        }
    )
}
