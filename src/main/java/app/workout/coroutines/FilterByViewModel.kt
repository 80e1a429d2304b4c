/*
 * Keeps the tag-filter screen's state: a tag list fetched from the workout repository, a selection
 * map of tags keyed by name, and the current filter configuration, all published through two state
 * flows. Calling getFilterConfigData first marks the screen as opened with a filter. loadTags then
 * waits, fetches tags, rebuilds the list and merges the configuration's chosen tags into the
 * selection. applyFilters folds the selection into the configuration and emits both a state and an
 * event, while resetFilters returns to a configuration with only WORKOUT.
 */
package app.workout.coroutines

import androidx.compose.runtime.mutableStateMapOf
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.zalnerix.common.entities.api.ApiResult
import com.zalnerix.common.entities.api.workout.tags.TagItem
import com.zalnerix.common.entities.api.workout.tags.TagList
import com.zalnerix.common.entities.uimodel.workout.FilterConfigData
import com.zalnerix.common.entities.uimodel.workout.FiltersSelected
import com.zalnerix.common.entities.uimodel.workout.WorkoutType
import settings.SettingsRepository
import workoutdata.WorkoutRepository
import java.util.concurrent.atomic.AtomicBoolean
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FilterByViewModel constructor(
    val settingsRepository: SettingsRepository,
    private val workoutRepository: WorkoutRepository
) : ViewModel() {

    /**
     * This first value has loading false; the init block replaces it with a loading state.
     */
    val mutableUiState = MutableStateFlow(FilterByUiState(isInitWithFilter = false))
    val uiState: StateFlow<FilterByUiState> = mutableUiState.asStateFlow()
    val mutableUiEvent: MutableStateFlow<UiEvent> = MutableStateFlow(UiEvent())
    val uiEvent: StateFlow<UiEvent> = mutableUiEvent.asStateFlow()

    val tagList = TagList()
    val selectedTags = mutableStateMapOf<String, TagItem>()
    var filterConfig = FilterConfigData()
    /**
     * Only getFilterConfigData sets this flag, and every state built afterwards copies its value.
     */
    val isInitWithFilter = AtomicBoolean(false)

    init {
        viewModelScope.launch {
            mutableUiState.value = FilterByUiState(
                loading = true,
                isInitWithFilter = isInitWithFilter.get()
            )
        }
    }

    /**
     * Replaces the configuration as a whole and emits nothing, so the change only shows in the
     * next emitted state.
     */
    fun getFilterConfigData(configData: FilterConfigData) {
        isInitWithFilter.set(true)
        filterConfig = configData
    }

    fun applyFilters() {
        // With an empty selection the configuration is left unchanged, including any tags it
        // already held.
        if (selectedTags.isNotEmpty()) {
            filterConfig = FilterConfigData(
                objectiveRoutine = filterConfig.objectiveRoutine,
                filterSelected = FiltersSelected(
                    workoutType = mutableListOf<WorkoutType>().apply {
                        addAll(filterConfig.filterSelected.workoutType)
                        // Adds WORKOUT once: a list without it gets WORKOUT appended at the end,
                        // and a list that already contains it is copied unchanged.
                        if (!filterConfig.filterSelected.workoutType.contains(WorkoutType.WORKOUT)) {
                            add(WorkoutType.WORKOUT)
                        }
                    }.toList(),
                    tagsSelected = selectedTags.map { it.value },
                    objectiveRoutineSelected = filterConfig.filterSelected.objectiveRoutineSelected
                )
            )
        }
        mutableUiState.value = FilterByUiState(
            data = tagList,
            fitnessGoals = filterConfig,
            isInitWithFilter = isInitWithFilter.get()
        )
        // The event holds the same map instance as the live selection, not a copy.
        mutableUiEvent.value = UiEvent(selectedTags)
    }

    suspend fun loadTags(term: String) {
        // Waits 300 ms before requesting, so if the calling coroutine is cancelled during this
        // wait, no request is made.
        delay(300)
        val result = withContext(Dispatchers.IO) {
            requestTags()
        }
        // After a failed request the previous list stays, and the selection update below still
        // runs.
        if (result is ApiResult.Success) {
            // The typed term goes first with id "-1", ahead of the fetched tags; the list is
            // refilled on each successful load.
            tagList.clear()
            tagList.add(0, TagItem("-1", term))
            tagList.addAll(result.data)
        }
        //update tag list result
        updateTagSelection(filterConfig.filterSelected.tagsSelected)
    }

    /**
     * Merges tags into the selection and never removes entries, then emits a non-loading state
     * that shares the live list and map.
     */
    fun updateTagSelection(listTag: List<TagItem>) {
        viewModelScope.launch {
            if (listTag.isNotEmpty()) {
                // When tags share a name, the last one in the list wins.
                selectedTags.putAll(listTag.associateBy { it.name })
            }
            mutableUiState.value = FilterByUiState(
                loading = false,
                data = tagList,
                fitnessGoals = filterConfig,
                selectedTags = selectedTags,
                isInitWithFilter = isInitWithFilter.get()
            )
        }
    }

    fun resetFilters() {
        selectedTags.clear()
        tagList.clear()
        // Keeps objectiveRoutine but clears the chosen tags and objective routines.
        this.filterConfig = FilterConfigData(
            objectiveRoutine = filterConfig.objectiveRoutine,
            filterSelected = FiltersSelected(
                workoutType = mutableListOf<WorkoutType>().apply {
                    add(WorkoutType.WORKOUT)
                }.toList(),
                tagsSelected = emptyList(),
                objectiveRoutineSelected = emptyList()
            )
        )
        viewModelScope.launch {
            // An empty list merges nothing, so this call only emits a state holding the now empty
            // list and selection.
            updateTagSelection(listOf())
        }
    }

    private suspend fun requestTags(): ApiResult<TagList> {
        return workoutRepository.requestTags()
    }

    data class FilterByUiState(
        val loading: Boolean = false,
        val data: TagList = TagList(),
        val fitnessGoals: FilterConfigData? = null,
        val selectedTags: MutableMap<String, TagItem> = mutableStateMapOf(),
        val isInitWithFilter: Boolean,
    )

    /**
     * StateFlow skips a value equal to its current one, and data class equality compares map
     * contents, so posting an event whose selection matches the last one does not notify
     * collectors.
     */
    data class UiEvent(
        val selectedTags: MutableMap<String, TagItem> = mutableStateMapOf(),
    )
}
