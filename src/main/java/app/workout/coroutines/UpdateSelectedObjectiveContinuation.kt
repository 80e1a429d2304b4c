package app.workout.coroutines

/** Adds the goal [objective] to the chosen ones, or takes it out when [select] is false, and shows the new choice. */
fun updateSelectedObjective(
    viewModel: FilterByViewModel,
    select: Boolean,
    objective: Int
) {
    val selected = viewModel.filterConfig.filterSelected.objectiveRoutineSelected.filterNot { it == objective }
    viewModel.filterConfig = viewModel.filterConfig.copy(
        filterSelected = viewModel.filterConfig.filterSelected.copy(
            objectiveRoutineSelected = if (select) selected + objective else selected
        )
    )
    viewModel.mutableUiState.value =
        FilterByViewModel.FilterByUiState(
            false,
            viewModel.tagList,
            viewModel.filterConfig,
            isInitWithFilter = viewModel.isInitWithFilter.get()
        )
}
