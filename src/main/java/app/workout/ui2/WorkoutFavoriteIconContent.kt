/*
 * Draws a 24dp heart icon in the given tint, filled when the item is a favourite and outlined
 * otherwise.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.unit.dp
import app.workout.coroutines.BasicDataWorkout
import com.proyecto.easyfitmx.R

@Composable
fun WorkoutFavoriteIconContent(
    item: BasicDataWorkout,
    tint: Color
) {
    val iconRes = if (item.isFavorite) {
        R.drawable.ic_filled_heart
    } else {
        R.drawable.ic_outlined_heart
    }
    // No content description is given, so the icon has no spoken label of its own.
    Icon(
        painter = painterResource(iconRes),
        contentDescription = null,
        modifier = Modifier.size(24.dp),
        tint = tint
    )
}
