/*
 * Shows the favorite heart inside a clickable button, passing horizontalArrangement as the icon
 * color and verticalAlignment through as verticalPadding.
 */
package app.workout.ui2

import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

@Suppress("FunctionName")
@Composable
fun FavoriteToggleContent(
    onCheckedChange: (Boolean) -> Unit,
    isChecked: Boolean,
    verticalAlignment: Int,
    horizontalArrangement: Color
) {
    // Nothing is stored here: a click reports the inverse of isChecked, so the caller owns the
    // flag, and the lambda is rebuilt whenever either key changes.
    IconButton(
        onClick = remember(onCheckedChange, isChecked) {
            { onCheckedChange(!isChecked) }
        }
    ) {
        FavoriteToggleIconContent(
            isChecked = isChecked,
            backgroundColor = horizontalArrangement,
            verticalPadding = verticalAlignment
        )
    }
}
