/*
 * Draws the ic_edit drawable as a Material Icon, tinted with the color fixed when the object is
 * built, each time it is invoked as a composable.
 */
package app.workout.ui

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import com.proyecto.easyfitmx.R

private class EditIconComposable(
    private val color: Color,
) {
    @Composable
    operator fun invoke() {
        Icon(
            painter = painterResource(R.drawable.ic_edit),
            contentDescription = "",
            tint = color,
        )
    }
}
