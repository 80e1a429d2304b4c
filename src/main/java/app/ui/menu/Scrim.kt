/*
 * Draws an empty gray overlay at 70% opacity over whatever area the caller's modifier gives it,
 * and composes nothing while hidden.
 */
package app.ui.menu

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import com.proyecto.easyfitmx.R

/** Capa gris semitransparente que se dibuja cuando [visible] es true. */
@Composable
fun Scrim(modifier: Modifier = Modifier, visible: Boolean = false) {
    if (visible) {
        // The Box has no children, so its size comes only from the passed modifier.
        Box(
            modifier = modifier
                .background(colorResource(R.color.gray).copy(alpha = 0.7f))
                .clickable(enabled = false, onClick = NoOpAction),
        )
    }
}
