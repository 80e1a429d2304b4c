package app.workout.ui

/** Whether a filter count says that some filter is chosen. */
fun hasSelectedFilters(selectedFilterCount: Int?): Boolean = (selectedFilterCount ?: 0) > 0
