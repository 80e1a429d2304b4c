/*
 * Draws an optional 24 dp icon followed by a centred title in a full-width row, as the content of
 * a row-scoped slot such as a button's content lambda. The instance holds the settings, and a
 * caller invokes it like a composable function through invoke. One flag, iconTint, decides whether
 * both the icon and the title take the tint value or the shared gray_tint_icon resource.
 */
package app.config

import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.painter.Painter
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import com.proyecto.easyfitmx.R
import typography.TextStyles

/**
 * tint is read through Color(ULong), which takes Compose's packed Color.value bits, so a colour
 * round-trips as color.value.toLong(). A plain 0xAARRGGBB number does not decode to the same
 * colour this way.
 */
class OutlinedButtonLambda(
    val icon: Painter?,
    val iconTint: Boolean,
    val tint: Long,
    val title: String,
) {
    @Composable
    operator fun invoke(
        scope: RowScope,
    ) {
        Row(
            modifier = Modifier.fillMaxWidth(),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            if (icon != null) {
                // A null contentDescription leaves the icon out of accessibility output, so the
                // title alone describes the button.
                Icon(
                    painter = icon,
                    contentDescription = null,
                    modifier = Modifier.size(24.dp),
                    tint =
                        if (iconTint) Color(tint.toULong()) else colorResource(R.color.gray_tint_icon),
                )
            }

            // fillMaxWidth here takes only the width left after the icon is measured, so with an
            // icon the title is centred in the space to its right, not across the whole row.
            Text(
                title,
                modifier =
                    Modifier
                        .fillMaxWidth()
                        .padding(vertical = 8.dp),
                textAlign = TextAlign.Center,
                style =
                    TextStyles.subtitleTextStyleCenterAlt().copy(
                        color = if (iconTint) Color(tint.toULong()) else colorResource(R.color.gray_tint_icon),
                    ),
            )
        }
    }
}
