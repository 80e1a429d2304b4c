/*
 * Adds one list entry per workout type: a selectable tinted card followed by a TintedCardSurface,
 * with selection read from the current filter config.
 */
package app.workout.ui

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.config.TintedCardSurface
import app.config.TintedCard
import com.zalnerix.common.entities.uimodel.workout.FilterConfigData
import com.zalnerix.common.entities.uimodel.workout.WorkoutType

fun LazyListScope.WorkoutTypeItemsContent(
    items: Array<WorkoutType>,
    selectedFilterConfig: FilterConfigData?,
    cardColor: Color,
    onSelect: (WorkoutType, Boolean) -> Unit
) {
    // A type counts as selected only if its id matches one of the config's chosen workout types; a
    // null config or any null step yields false.
    items(items) { workoutType ->
        val isSelected = selectedFilterConfig?.filterSelected?.workoutType?.any { selected ->
            selected.id == workoutType.id
        } ?: false
        // The card's first click argument is ignored; onSelect gets this workout type and the
        // checked flag. The title comes from the type's string resource.
        TintedCard(
            modifier = Modifier.padding(start = 32.dp),
            color = cardColor,
            onClick = { _, checked ->
                onSelect(workoutType, checked)
            },
            selected = isSelected,
            title = stringResource(workoutType.typeName),
            id = workoutType.id
        )
        TintedCardSurface(Modifier.padding(horizontal = 16.dp))
    }
}
