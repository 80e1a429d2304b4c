/*
 * Shows the list of self-assigned workouts and routines in Jetpack Compose. SelfAssignedScreen
 * collects the view model's UI state and keeps the search text and a favorites toggle in
 * remembered state. It passes these, with callbacks, to SelfAssignedList. Each callback writes the
 * change both locally and into the view model, then calls refresh with the current filters, text
 * and favorites flag. SelfAssignedList builds everything in one LazyColumn and picks a loading
 * header, an empty state, a flat titled list or grouped horizontal content from the tab, the
 * loading flag and the search state.
 */
package app.workout.ui

import com.zalnerix.common.entities.uimodel.workout.FiltersSelected
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedListData
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedRoutine
import app.workout.coroutines.SelfAssignedWorkoutViewModel
import app.theme.emptyStateTextStyle
import app.theme.sectionTitleStyle
import app.config.SectionDivider
import androidx.compose.runtime.Composable
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyRow
import androidx.compose.foundation.lazy.items
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.setValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.size
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.viewModelScope
import androidx.compose.runtime.collectAsState
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.ui.Alignment
import androidx.compose.foundation.layout.Spacer
import kotlinx.coroutines.launch
import com.zalnerix.commonfunctions.composable.OnLifecycleEvent
import com.proyecto.easyfitmx.R

/**
 * Entry composable that connects the view model to SelfAssignedList. It rebuilds the list on each
 * new UiState emitted by the view model's uiState flow.
 */
@Composable
 fun SelfAssignedScreen(
    closeActivity: () -> Unit,
    openFilterBy: () -> Unit,
    viewModel: SelfAssignedWorkoutViewModel,
    onClickRoutine: (id: Int) -> Unit,
    onClickWorkout: (id: String, modifiable: Boolean) -> Unit
) {
    val uiState by viewModel.uiState.collectAsState()
    // Mirrors viewModel.textSearch. onTextChange and onClear write both together, so the text in
    // the field and the text sent to refresh stay equal.
    var textSearch by remember { mutableStateOf("") }
    // Changed only by onSearchChange. remember keeps it only while this composable stays in the
    // composition.
    var showTabs by remember { mutableStateOf(false) }

    val settings = viewModel.app

    // The parameter showTabs receives uiState.showFavorites, while showFavorites receives the
    // local toggle. onSearchChange updates the toggle, the view model flag and the refresh call in
    // one step. onClear resets the text and the filters and puts back orgData directly, without
    // calling refresh.
    SelfAssignedList(
        closeActivity = closeActivity,
        openFilterBy = openFilterBy,
        loading = uiState.isLoading,
        containerColor = settings.colors.getPrimaryColor(),
        canAssign = settings.getCenterData().centerPermission.canMemberAssignWorkout,
        listData = uiState.data,
        searchText = textSearch,
        showTabs = uiState.showFavorites,
        showFavorites = showTabs,
        onSearchChange = {
            showTabs = it
            viewModel.showFavorites = it
            viewModel.refresh(
                viewModel.activeFilters,
                viewModel.textSearch,
                it
            )
        },
        onTextChange = {
            textSearch = it
            viewModel.textSearch = it
            viewModel.refresh(
                viewModel.activeFilters,
                it,
                viewModel.showFavorites
            )
        },
        onClear = {
            textSearch = ""
            viewModel.textSearch = ""
            viewModel.activeFilters = FiltersSelected()
            viewModel._uiState.value = SelfAssignedWorkoutViewModel.UiState(
                data = viewModel.orgData
            )
        },
        onClickRoutine = onClickRoutine,
        onClickWorkout = onClickWorkout
    )

    // On resume, data is reloaded only when no filters are active. A list produced under active
    // filters is left as it is.
    OnLifecycleEvent(
        onEvent = { event ->
            when (event) {
                Lifecycle.Event.ON_RESUME -> {
                    if (viewModel.activeFilters.isEmpty()) {
                        // orgData is emptied before the load starts, so the reload begins from an
                        // empty baseline.
                        viewModel.orgData = SelfAssignedListData()
                        // The load runs in viewModelScope, so it is not cancelled when this
                        // composition leaves.
                        viewModel.viewModelScope.launch { viewModel.getSelfAssignedWorkouts() }
                    }
                }
                else -> {}
            }
        }
    )
}

/**
 * Stateless layout of the screen. selectedTabIndex is remembered without a key, so a later change
 * of canAssign does not reset the chosen tab.
 */
@Composable
fun SelfAssignedList(
    closeActivity: () -> Unit,
    openFilterBy: () -> Unit,
    loading: Boolean,
    containerColor: Long,
    canAssign: Boolean = false,
    listData: SelfAssignedListData,
    searchText: String,
    showTabs: Boolean,
    showFavorites: Boolean,
    onSearchChange: (Boolean) -> Unit,
    onTextChange: (String) -> Unit,
    onClear: () -> Unit,
    onClickRoutine: (id: Int) -> Unit,
    onClickWorkout: (id: String, modifiable: Boolean) -> Unit
) {
    // Without the permission to assign workouts only the own workouts tab is available
    var selectedTabIndex by remember { mutableStateOf(if (canAssign) 0 else 1) }
    // Item order is: top bar, header, content, bottom spacer.
    LazyColumn {
        item {
            SelfAssignedTopBar(
                canAssign = canAssign,
                closeActivity = closeActivity
            )
        }
        // While loading, a placeholder header takes the place of the search header.
        if (loading) {
            item {
                LoadingSearchHeader(containerColor = containerColor)
            }
        } else {
            item {
                SearchHeader(
                    canAssign = canAssign,
                    containerColor = containerColor,
                    selectedTabIndex = selectedTabIndex,
                    onTabSelected = { selectedTabIndex = it },
                    searchText = searchText,
                    onTextChange = onTextChange,
                    openFilterBy = openFilterBy,
                    showFavorites = showFavorites,
                    onFavoritesChange = onSearchChange
                )
            }
        }

        // The empty state is shown only when not loading. While loading with empty data, control
        // falls through to the branches below, and they emit nothing for empty lists.
        if (listData.isEmpty() && !loading) {
            item {
                NoSearchResults()
            }
        } else {
            // Without canAssign the own-workouts list is used even if the index is 0. For example,
            // canAssign false starts at index 1, and the index-0 branch is never reached.
            if (selectedTabIndex == 1 || !canAssign) {
                if (listData.myWorkouts.isNotEmpty()) {
                    // Own workouts open with modifiable set to true.
                    items(listData.myWorkouts) { workout ->
                        WorkoutInformation(
                            workout = workout,
                            favorite = showFavorites,
                            onClick = {
                                onClickWorkout(workout.idWorkout.orEmpty(), true)
                            }
                        )
                    }
                } else if (!loading) {
                    // Reached only when myWorkouts is empty and loading has finished.
                    item {
                        NoSavedWorkouts()
                    }
                }
            } else if (selectedTabIndex == 0) {
                // This tab counts as empty only if both workouts and routines are empty. Either
                // one alone is enough to show content.
                if (!loading && listData.workouts.isEmpty() && listData.routines.isEmpty()) {
                    item {
                        NoSearchResults()
                    }
                } else {
                    if (listData.workouts.isNotEmpty()) {
                        // Any active search state switches from the horizontal row to a flat
                        // titled list. A search text of only spaces counts as blank, so the row
                        // layout is kept.
                        if (showTabs || showFavorites || searchText.isNotBlank()) {
                            item {
                                SectionTitle(
                                    title = stringResource(R.string.title_workout_section_saved_by_other)
                                )
                            }
                            // Workouts saved by others open with modifiable set to false.
                            items(listData.workouts) { workout ->
                                WorkoutInformation(
                                    workout = workout,
                                    favorite = showFavorites,
                                    onClick = {
                                        onClickWorkout(workout.idWorkout.orEmpty(), false)
                                    }
                                )
                            }
                        } else {
                            item {
                                // The row receives the whole listData, not just the workouts.
                                SelfAssignedRow(listData, onClickWorkout)
                            }
                        }
                    }
                    if (listData.routines.isNotEmpty()) {

                        // Each routines entry pairs a fitness objective with its routines. Every
                        // pair adds its own title and items, in the map's iteration order.
                        listData.routines.forEach { (fitnessObjective, routines) ->

                            if (showTabs || showFavorites || searchText.isNotBlank()) {
                                item {
                                    SectionTitle(
                                        title = fitnessObjective.name
                                    )
                                }
                                // onClickRoutine is passed straight through and receives the
                                // routine id.
                                items(routines) { workout ->
                                    WorkoutInformation(
                                        routine = workout,
                                        favorite = showFavorites,
                                        onClick = onClickRoutine
                                    )
                                }

                            } else {
                                item {
                                    // The pair is wrapped as a Map.Entry. The returned value is
                                    // then invoked with this item scope as receiver to emit the
                                    // group's content.
                                    FitnessObjectiveGroupContent(
                                        objectiveEntry = java.util.AbstractMap.SimpleEntry(fitnessObjective, routines),
                                        onIndexSelected = onClickRoutine
                                    ).invoke(this)
                                }
                            }
                        }
                    }
                }
            }
        }
        // Bottom spacing after the last item.
        item {
            Spacer(modifier = Modifier.height(16.dp))
        }
    }
}

/**
 * Title block: 12dp top space, padded text, then a full-width divider.
 */
@Composable
fun SectionTitle(
    title: String
) {
    Column {
        Spacer(modifier = Modifier.height(12.dp))
        Text(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            text = title,
            style = sectionTitleStyle()
        )
        SectionDivider(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp, vertical = 8.dp)
        )
    }
}

/**
 * Empty state for when there are no results. It is a fixed 300dp-high column with the icon and
 * message centered.
 */
@Composable
fun NoSearchResults() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(300.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_weight),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            tint = colorResource(id = R.color.gray_tint_icon)
        )
        Text(
            text = stringResource(R.string.txt_search_without_results),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp, vertical = 16.dp),
            textAlign = TextAlign.Center,
            style = emptyStateTextStyle()
        )
    }
}

/**
 * Same layout as NoSearchResults, but with the message shown when the user has no saved workouts.
 */
@Composable
fun NoSavedWorkouts() {
    Column(
        modifier = Modifier
            .fillMaxWidth()
            .height(300.dp),
        verticalArrangement = Arrangement.Center,
        horizontalAlignment = Alignment.CenterHorizontally
    ) {
        Icon(
            painter = painterResource(id = R.drawable.ic_weight),
            contentDescription = null,
            modifier = Modifier.size(40.dp),
            tint = colorResource(id = R.color.gray_tint_icon)
        )
        Text(
            text = stringResource(R.string.txt_no_saved_workouts),
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 32.dp, vertical = 16.dp),
            textAlign = TextAlign.Center,
            style = emptyStateTextStyle()
        )
    }
}

/**
 * A title above a horizontally scrolling row of routines. Each routine's click passes its id to
 * onClick.
 */
@Composable
fun WorkoutListSection(
    title: String,
    items: List<SelfAssignedRoutine>,
    onClick: (Int) -> Unit
) {
    Column {
        SectionTitle(
            title = title,
        )
        LazyRow {
            // this.items calls the LazyListScope items function with the list, rather than the
            // parameter named items.
            this.items(items) { routine ->
                WorkoutInformation(
                    routine = routine,
                    onClick = onClick
                )
            }
        }
    }
}
