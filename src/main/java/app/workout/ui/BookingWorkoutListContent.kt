/*
 * Builds the rows of a lazy filter list by acting as a content function that adds items to a
 * LazyListScope in a fixed order. A clear-filters row comes first. In the empty state only an
 * empty-state row follows it. Otherwise the list gets a workout type section, an objective section
 * that needs a filter configuration, and a tag row. Every piece of state and every callback comes
 * through the constructor and is passed on to the row composables.
 */
package app.workout.ui

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.api.workout.tags.TagItem
import com.zalnerix.common.entities.api.workout.tags.TagList
import com.zalnerix.common.entities.uimodel.workout.FilterConfigData
import com.zalnerix.common.entities.uimodel.workout.FitnessObjective
import com.zalnerix.common.entities.uimodel.workout.WorkoutType

/**
 * Implements the function type (LazyListScope) -> Unit, so an instance can be passed wherever lazy
 * list content is expected.
 */
class BookingWorkoutListContent(
    private val isEmptyState: Boolean,
    private val filterConfig: FilterConfigData?,
    private val onClearFilters: () -> Unit,
    private val startTimeMillis: Long,
    private val selectedTabIndex: Int,
    private val onTypeSelected: (WorkoutType, Boolean) -> Unit,
    private val selectedObjectiveIndex: Int,
    private val onObjectiveSelected: (Int, Boolean) -> Unit,
    private val tagList: TagList,
    private val selectedTagId: Long,
    private val isTagsExpanded: MutableState<Boolean>,
    private val tagItemsByName: Map<String, TagItem>,
    private val onTagSelected: (TagItem) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(scope: LazyListScope) {
        scope.item { ClearFiltersItem(onClearFilters) }
        if (isEmptyState) {
            // In the empty state no type, objective or tag rows are added.
            scope.item { EmptyFiltersItem(startTimeMillis, selectedTabIndex) }
        } else {
            scope.item { WorkoutTypeHeader() }
            val types = WorkoutType.values()
            // Adds one row per WorkoutType constant, in declaration order.
            scope.items(types) { type ->
                WorkoutTypeItem(
                    type,
                    filterConfig,
                    startTimeMillis,
                    onTypeSelected,
                    selectedObjectiveIndex,
                    selectedTabIndex
                )
            }
            val config = filterConfig
            // With no configuration the objective header and rows are both skipped. An empty
            // objectiveRoutine still shows the header, with no rows under it.
            if (config != null) {
                scope.item { ObjectiveHeader() }
                val objectives: List<FitnessObjective> = config.objectiveRoutine
                scope.items(objectives) { objective ->
                    ObjectiveItem(
                        objective,
                        config,
                        startTimeMillis,
                        onObjectiveSelected,
                        selectedObjectiveIndex,
                        selectedTabIndex
                    )
                }
            }
            scope.item {
                // The tag row is added whether or not a configuration exists. isTagsExpanded is
                // passed as the MutableState itself, so the row can both read it and change it.
                TagFilterItem(
                    tagList,
                    startTimeMillis,
                    selectedTagId,
                    isTagsExpanded,
                    selectedTabIndex,
                    tagItemsByName,
                    onTagSelected
                )
            }
        }
    }
}
