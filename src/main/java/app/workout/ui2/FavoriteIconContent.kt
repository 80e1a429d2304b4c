/*
 * Draws a 24 dp heart icon in the given tint, filled when the workout data is marked favorite and
 * outlined otherwise.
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

private class FavoriteIconContent(private val favoriteState: BasicDataWorkout, private val tint: Color) {
    @Composable
    fun Content() {
        val iconRes = if (favoriteState.isFavorite) R.drawable.ic_filled_heart else R.drawable.ic_outlined_heart
        // No content description, so accessibility services treat the icon as decorative.
        Icon(
            painter = painterResource(id = iconRes),
            contentDescription = null,
            modifier = Modifier.size(24.dp),
            tint = tint
        )
    }
}
