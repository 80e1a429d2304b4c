/*
 * Renders one self-assigned workout per lazy-list index as a photo card with an overlay, with its
 * height taken from a dimension resource. A click on the card goes through FavoriteClickAction
 * bound to that item. The card's body is SelfAssignedWorkoutCardContent, which receives the
 * showImage flag.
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
import app.workout.ui.FavoriteClickAction
import app.resttime.PhotoCard

class SelfAssignedWorkoutItems(
    private val items: List<SelfAssignedWorkout>,
    private val onWorkoutClick: (SelfAssignedWorkout, Boolean) -> Unit,
    private val showImage: Boolean,
) {
    @Composable
    fun LazyItemScope.invoke(index: Int) {
        // The index must lie within items; an out-of-range index throws before anything is drawn.
        val item = items[index]
        PhotoCard(
            Modifier
                .padding(horizontal = 16.dp, vertical = 8.dp)
                .fillMaxWidth()
                .height(dimensionResource(R.dimen.height_card_self_training)),
            item.image,
            FavoriteClickAction(onWorkoutClick, item),
            showOverlay = true,
        ) {
            SelfAssignedWorkoutCardContent(item, showImage)
        }
    }
}
