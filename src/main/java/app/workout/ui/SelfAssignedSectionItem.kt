package app.workout.ui

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedListData

/**
 * Builds a lazy-list item that renders the self-assigned workouts under the workout title. Clicks
 * are forwarded with the workout id and assigned flag through SelfAssignedWorkoutClick.
 */
private fun SelfAssignedSectionItem(
    listData: SelfAssignedListData,
    onWorkoutClick: (id: String, isAssigned: Boolean) -> Unit
): @Composable LazyItemScope.() -> Unit = {
    WorkoutListSection(
        title = stringResource(id = R.string.txt_workout),
        workouts = listData.workouts,
        onWorkoutClick = remember(onWorkoutClick) { SelfAssignedWorkoutClick(onWorkoutClick) }
    )
}
