/*
 * Draws one full-width photo card for the self-assigned workout at a given index of a lazy list,
 * with rounded top corners and an overlay that depends on showDetails.
 */
package app.workout.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedWorkout

class SelfAssignedWorkoutContent(
    private val items: ArrayList<SelfAssignedWorkout>,
    private val onItemClick: Function2<*, *, *>,
    private val showDetails: Boolean
) {
    /**
     * Declared as a LazyItemScope extension, so it can only be called inside a lazy list item;
     * index must lie within items or the lookup throws.
     */
    @Composable
    operator fun LazyItemScope.invoke(index: Int) {
        val workout = items[index]
        app.resttime.PhotoCard(
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp).fillMaxWidth().height(dimensionResource(R.dimen.height_card_self_training)),
            imageUrl = workout.image,
            onClick = SelfAssignedWorkoutClick(onItemClick, workout),
            roundedTopCorners = true,
            overlayContent = SelfAssignedWorkoutOverlay(workout, showDetails)
        )
    }
}
