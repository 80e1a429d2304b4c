/*
 * Adds or removes a workout type in the filter config, then republishes the filter screen. Each
 * change builds a new workoutType list and copies filterConfig around it. Deselecting ALL also
 * clears the tags, and deselecting FILTER_TAGS clears the selected routine objectives. Both the UI
 * state and the UI event that carries selectedTags are then replaced.
 */
package app.workout.coroutines

import com.zalnerix.common.entities.uimodel.workout.WorkoutType

fun updateSelectedWorkoutType(
    viewModel: FilterByViewModel,
    select: Boolean,
    workoutType: WorkoutType
) {
    if (!select) {
        val workoutTypeList = mutableListOf<WorkoutType>()
        // Removal matches by id, so every entry that shares the deselected type's id is dropped.
        workoutTypeList.addAll(
            viewModel.filterConfig.filterSelected.workoutType.filterNot {
                it.id == workoutType.id
            }
        )
        when (workoutType) {
            WorkoutType.ALL -> {
                // Clears the live tag map as well as the config's tagsSelected, so the two stay in
                // step.
                viewModel.selectedTags.clear()
                viewModel.filterConfig =
                    viewModel.filterConfig.copy(
                        filterSelected = viewModel.filterConfig.filterSelected.copy(
                            workoutType = workoutTypeList,
                            tagsSelected = listOf()
                        )
                    )
            }

            WorkoutType.FILTER_TAGS -> {
                viewModel.filterConfig =
                    viewModel.filterConfig.copy(
                        filterSelected = viewModel.filterConfig.filterSelected.copy(
                            workoutType = workoutTypeList,
                            objectiveRoutineSelected = listOf()
                        )
                    )
            }

            else -> {
                viewModel.filterConfig =
                    viewModel.filterConfig.copy(
                        filterSelected = viewModel.filterConfig.filterSelected.copy(
                            workoutType = workoutTypeList
                        )
                    )
            }
        }
    } else {
        viewModel.filterConfig =
            viewModel.filterConfig.copy(
                filterSelected =
                    viewModel.filterConfig.filterSelected.copy(
                        workoutType = buildList {
                            addAll(viewModel.filterConfig.filterSelected.workoutType)
                            // The new type is appended after the existing ones, which keep their
                            // order.
                            add(workoutType)
                        }
                    )
            )
    }
    // This is built after filterConfig is reassigned above, so the state reflects the new
    // selection.
    viewModel.mutableUiState.value =
        FilterByViewModel.FilterByUiState(
            false,
            viewModel.tagList,
            viewModel.filterConfig,
            isInitWithFilter = viewModel.isInitWithFilter.get()
        )
    viewModel.mutableUiEvent.value =
        FilterByViewModel.UiEvent(
            viewModel.selectedTags
        )
}
