/*
 * Builds a horizontal lazy row of photo cards for self-assigned items, placed between a fixed
 * leading item and a fixed trailing item. Each card is sized from dimension resources and ties its
 * click and overlay to the item at its index.
 */
package app.workout.ui

import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.width
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedListItem

class SelfAssignedRowContent(
    private val items: List<SelfAssignedListItem>,
    private val onItemClick: (SelfAssignedListItem) -> Unit
) : (LazyListScope) -> Unit {
    override fun invoke(lazyRow: LazyListScope) {
        lazyRow.item(null, null, WorkoutScreenSingletons.SpacerWidthLambda)
        val currentItems = items
        // No key is given, so items are tracked by position; the content type is computed per
        // index from the item.
        lazyRow.items(
            count = currentItems.size,
            key = null,
            contentType = { index -> NullOutputLambda(currentItems[index]) }
        ) { index: Int ->
            val item = currentItems[index]
            val width = dimensionResource(R.dimen.width_card_self_training_workout)
            val height = dimensionResource(R.dimen.height_card_self_training)
            // Padding comes before width and height, so the 4dp margin sits outside the card's
            // fixed size.
            val cardSize = Modifier.padding(4.dp).width(width).height(height)
            app.resttime.PhotoCard(
                modifier = cardSize,
                imageUrl = item.image,
                onClick = SelfAssignedItemClickLambda(onItemClick, item),
                overlayContent = SelfAssignedItemOverlay(item)
            )
        }
        lazyRow.item(null, null, WorkoutScreenSingletons.SpacerWidthLambdaTwo)
    }
}
