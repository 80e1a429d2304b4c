/*
 * Builds a top app bar from a ToolbarConfig. It places a back button on the left, the title
 * between, and on the right either custom content or a close button, each inset 16 dp from the
 * bar's edges. The flags isBack and isClose hide and disable their buttons without removing them,
 * so the bar keeps the same shape.
 */
package app.config

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.size
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.shop.ui.captionTextStyleGray
import com.proyecto.easyfitmx.R

@Composable
fun toolbar(
    config: ToolbarConfig,
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    modifier: Modifier = Modifier
) {
    // Uses the gray color resource when config gives no colorComponent.
    TopAppBar(
        modifier = modifier.fillMaxWidth(),
        backgroundColor = config.colorComponent ?: colorResource(R.color.gray),
        elevation = elevation
    ) {
        // SpaceBetween pushes the back group to the start and the trailing group to the end,
        // leaving the title in the gap. The title sits at the exact middle only when both side
        // groups are equally wide.
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            Row {
                Spacer(modifier = Modifier.size(16.dp))
                // The back button is always composed, and isBack only toggles its enabled state
                // and icon alpha. colorIcons is read as a color resource id passed to
                // colorResource, with gray_tint_icon as the fallback.
                IconButton(
                    onClick = { config.onClickBack() },
                    enabled = config.isBack
                ) {
                    // Hidden by alpha 0 and disabled, so the button keeps its width but
                    // ignores taps.
                    Icon(
                        painter = painterResource(R.drawable.ic_arrow_left_back),
                        contentDescription = null,
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.size_icon_toolbar))
                            .alpha(if (config.isBack) 1.0f else 0.0f),
                        tint = colorResource(config.colorIcons ?: R.color.gray_tint_icon)
                    )
                }
            }
            // A null titleText shows an empty string, so the title slot is still laid out.
            Text(
                text = config.titleText ?: "",
                textAlign = TextAlign.Center,
                style = captionTextStyleGray()
            )
            // iconRight is only checked for null. When it is set, onClickClose and isClose have no
            // effect on this bar.
            Row {
                // Custom trailing content replaces the close button when present
                config.iconRight?.invoke() ?: IconButton(
                    onClick = { config.onClickClose() },
                    enabled = config.isClose
                ) {
                    // When isClose is false, the button is both transparent and disabled:
                    // it keeps its slot but ignores taps.
                    Icon(
                        painter = painterResource(R.drawable.ic_close),
                        contentDescription = null,
                        modifier = Modifier
                            .size(dimensionResource(R.dimen.size_icon_toolbar))
                            .alpha(if (config.isClose) 1.0f else 0.0f),
                        tint = colorResource(config.colorIcons ?: R.color.gray_tint_icon)
                    )
                }
                // Mirrors the leading 16 dp spacer so both side groups have the same outer margin.
                Spacer(modifier = Modifier.size(16.dp))
            }
        }
    }
}
