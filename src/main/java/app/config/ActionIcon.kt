/*
 * Pairs a drawable resource id with a click action and draws them as an icon button. The drawable
 * is shown untinted, in its own colours.
 */
package app.config

import androidx.annotation.DrawableRes
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource

/** An icon button: its icon and what its click does. */
data class IconButtonData(
    @DrawableRes val iconOne: Int,
    val onClickOne: () -> Unit
)

@Composable
fun ActionIcon(data: IconButtonData) {
    IconButton(onClick = data.onClickOne) {
        // With no content description, the button has no spoken label.
        Icon(painter = painterResource(data.iconOne), contentDescription = null, tint = Color.Unspecified)
    }
}
