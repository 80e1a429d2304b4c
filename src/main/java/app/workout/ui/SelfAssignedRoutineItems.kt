/*
 * Adds one photo card per self-assigned routine to a lazy list. Each card reports clicks with its
 * own routine and renders its body through SelfAssignedItemContent; an empty list adds no items.
 */
package app.workout.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import app.resttime.PhotoCard
import com.proyecto.easyfitmx.R
import com.zalnerix.common.entities.uimodel.workout.SelfAssignedRoutine

/**
 * The card's own highlighted argument is fixed to true. The highlighted parameter reaches only the
 * content lambda, which invokes the composable returned by SelfAssignedItemContent.
 */
fun LazyListScope.SelfAssignedRoutineItems(
    routines: List<SelfAssignedRoutine>,
    onRoutineClick: (SelfAssignedRoutine) -> Unit,
    highlighted: Boolean
) = items(routines) { item ->
    PhotoCard(
        modifier = Modifier
            .padding(horizontal = 16.dp, vertical = 8.dp)
            .fillMaxWidth()
            .height(dimensionResource(R.dimen.height_card_self_training)),
        image = item.image,
        onClick = { onRoutineClick(item) },
        hideFavorite = false,
        highlighted = true,
        content = { SelfAssignedItemContent(item, highlighted)() }
    )
}
