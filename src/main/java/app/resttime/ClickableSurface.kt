/*
 * Wraps caller content in a rounded Surface that answers taps and long presses, drawn over a gray
 * background with a clipped shadow. The same optional elevation value feeds both the shadow and
 * the Surface.
 */
package app.resttime

import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.shadow
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import com.proyecto.easyfitmx.R

/**
 * Clicks are enabled only when selected and isClickable are both true; if either is false, neither
 * tap nor long press fires. A null elevation State falls back to 3.dp.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun ClickableSurface(
    modifier: Modifier = Modifier,
    isClickable: Boolean = true,
    onLongPress: () -> Unit = EmptyAction(),
    onTap: (() -> Unit)? = null,
    selected: Boolean = true,
    border: BorderStroke? = null,
    tonalElevation: Dp = 3.dp,
    elevation: androidx.compose.runtime.State<androidx.compose.ui.unit.Dp>? = null,
    content: @Composable () -> Unit
) {
    // tonalElevation sets the corner radius; elevation drives both the shadow and the surface.
    // A long press runs onLongPress, a tap runs the optional onTap.
    val surfaceModifier = modifier
        .background(colorResource(R.color.gray))
        .shadow(
            elevation = elevation?.value ?: 3.dp,
            shape = RoundedCornerShape(tonalElevation),
            clip = true
        )
        .combinedClickable(
            enabled = selected && isClickable,
            onLongClick = onLongPress,
            onClick = { onTap?.invoke() }
        )

    // The Surface reuses the shadow's corner radius, so the border and the shadow outline match.
    // Reading elevation.value during composition means a changed State recomposes with the new
    // value.
    Surface(
        modifier = surfaceModifier,
        shape = RoundedCornerShape(tonalElevation),
        border = border,
        elevation = elevation?.value ?: 3.dp
    ) {
        content()
    }
}
