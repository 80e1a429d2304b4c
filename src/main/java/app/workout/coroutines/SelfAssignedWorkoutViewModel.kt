/*
 * Keeps the self-assigned library that WorkoutRepository returns and publishes filtered views of
 * it through a StateFlow. getSelfAssignedWorkouts fetches on the IO dispatcher, stores the
 * unfiltered result in orgData and emits it filtered by the stored activeFilters, textSearch and
 * showFavorites. refresh and applyFilters filter orgData with their own arguments and fetch first
 * only while orgData is empty. filter builds a new SelfAssignedListData and leaves orgData
 * unchanged, so each filter change starts again from the server's data.
 */
package app.workout.coroutines

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.uimodel.workout.FiltersSelected
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedListData
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedRoutine
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedWorkout
import com.zalnerix.common.entities.uimodel.workout.WorkoutType
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import settings.SettingsRepository
import workoutdata.WorkoutRepository

/**
 * The self-assigned library: the centre's workouts and routines and the member's own workouts, as
 * the server gives them ([orgData]), shown through the filters, the search text and the favourites
 * switch.
 */
class SelfAssignedWorkoutViewModel(
    val app: SettingsRepository,
    private val workoutRepository: WorkoutRepository
) : ViewModel() {

    /**
     * Starts as loading, so the screen shows loading until the first emission.
     */
    val _uiState = MutableStateFlow(UiState(isLoading = true))
    val uiState: StateFlow<UiState> = _uiState.asStateFlow()

    /** The library as the server gave it, before any filter. */
    var orgData = SelfAssignedListData()
    /**
     * Only getSelfAssignedWorkouts reads these three, and refresh does not write its arguments
     * here, so a reload uses whatever was last set on them.
     */
    var activeFilters = FiltersSelected()
    var textSearch = ""
    var showFavorites = false

    /** [activeFilters] under the name the list's filter result is stored with. */
    var filtersSelected: FiltersSelected
        get() = activeFilters
        set(value) {
            activeFilters = value
        }
    val currentSort: String get() = textSearch
    val currentOrder: Boolean get() = showFavorites

    /** Loads the library again and shows it through the current filters. */
    suspend fun getSelfAssignedWorkouts() {
        _uiState.value = UiState(isLoading = true, showFavorites = showFavorites)
        val result = withContext(Dispatchers.IO) { workoutRepository.getSelfAssignedWorkouts() }
        // On a failure orgData keeps its previous value, and the state below still stops loading
        // and shows that older data.
        if (result is ApiResult.Success) orgData = result.data
        _uiState.value = UiState(data = filter(orgData, activeFilters, textSearch, showFavorites), showFavorites = showFavorites)
    }

    /** Shows the library through [filters], the search [text] and, with [favorites], the favourites only. */
    fun refresh(filters: FiltersSelected, text: String, favorites: Boolean) {
        viewModelScope.launch {
            // Reached again on every refresh while the library stays empty, including when the
            // server returns an empty one.
            if (orgData.isEmpty()) getSelfAssignedWorkouts()
            _uiState.value = UiState(data = filter(orgData, filters, text, favorites), showFavorites = favorites)
        }
    }

    fun applyFilters(filters: FiltersSelected, search: String, favorites: Boolean) = refresh(filters, search, favorites)

    private fun filter(data: SelfAssignedListData, filters: FiltersSelected, text: String, favorites: Boolean): SelfAssignedListData {
        // Tags with id "-1" are dropped, so choosing only that tag filters nothing by tag.
        val tagIds = filters.tagsSelected.map { it.id }.filter { it != "-1" }
        val types = filters.workoutType
        // The type filter applies only when some types are chosen and ALL is not one of them. For
        // example, [WORKOUT] keeps the workouts and empties the routines.
        val typed = types.isNotEmpty() && WorkoutType.ALL !in types
        fun SelfAssignedWorkout.shown() = name.contains(text.trim(), ignoreCase = true) && (!favorites || isFavorite) &&
            (tagIds.isEmpty() || tags.any { it.id in tagIds })
        fun SelfAssignedRoutine.shown() = name.contains(text.trim(), ignoreCase = true) && (!favorites || isFavorite) &&
            (filters.objectiveRoutineSelected.isEmpty() || objective.id in filters.objectiveRoutineSelected)
        // Routines are cleared whenever any tag is chosen, because they are matched by objective
        // and not by tags. Routine groups left empty are dropped. myWorkouts skip the type test
        // but still go through the name, favourite and tag tests.
        return SelfAssignedListData(
            workouts = if (typed && WorkoutType.WORKOUT !in types) emptyList() else data.workouts.filter { it.shown() },
            routines = if (typed && WorkoutType.FILTER_TAGS !in types || tagIds.isNotEmpty()) emptyMap() else
                data.routines.mapValues { (_, routines) -> ArrayList(routines.filter { it.shown() }) }.filterValues { it.isNotEmpty() },
            myWorkouts = data.myWorkouts.filter { it.shown() }
        )
    }

    data class UiState(
        val isLoading: Boolean = false,
        val data: SelfAssignedListData = SelfAssignedListData(),
        val showFavorites: Boolean = false
    )
}
