package com.zalnerix.workout.activities

import com.zalnerix.common.entities.uimodel.workout.FilterConfigData

/** The library's filter button: opens the workouts' filter on the filters chosen so far. */
internal class OnBackAction(private val activity: SelfAssignedWorkoutListActivity) : () -> Unit {
    override fun invoke() {
        activity.launcher.launch(FilterConfigData(filterSelected = activity.viewModels.filtersSelected))
    }
}
