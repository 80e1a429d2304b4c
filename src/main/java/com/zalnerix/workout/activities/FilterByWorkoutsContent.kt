package com.zalnerix.workout.activities

import android.app.Activity
import android.content.Intent
import androidx.compose.runtime.Composable
import app.workout.ui.FilterScreen

/** The filter page of [activity]; a confirmed choice goes back to the opener under FILTER_SELECTED. */
@Composable
fun FilterByWorkoutsContent(activity: FilterByWorkoutsActivity) {
    FilterScreen(
        filterByViewModel = activity.viewModel,
        onClickBack = { activity.finish() },
        onClickFilterBy = { filters ->
            activity.setResult(Activity.RESULT_OK, Intent().putExtra("FILTER_SELECTED", filters))
            activity.finish()
        }
    )
}
