/*
 * Draws a 24dp heart icon whose shape reflects the favorite flag and whose color comes from the
 * caller.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import com.proyecto.easyfitmx.R

@Suppress("FunctionName")
@Composable
fun FavoriteToggleIconContent(
    isChecked: Boolean,
    backgroundColor: Color,
    verticalPadding: Int
) {
    val resourceId = if (isChecked) {
        R.drawable.ic_filled_heart
    } else {
        R.drawable.ic_outlined_heart
    }

    // backgroundColor is applied as the tint, not as a background, and the null content
    // description marks the icon as decorative for accessibility.
    Icon(
        painter = painterResource(resourceId),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = backgroundColor
    )
}
