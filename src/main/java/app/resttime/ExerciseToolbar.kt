/*
 * Draws the top app bar for an exercise screen from one ToolbarExerciseConfig, with no state of
 * its own. A full-size Box places three children on their own: the back arrow at the start, the
 * bold title in the center, and a tappable icon group at the end. The config supplies the title,
 * both click callbacks and the colors. The back button's visibility and the container color are
 * worked out from it on each recomposition.
 */
package app.resttime

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.AppBarDefaults
import androidx.compose.material.Icon
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.alpha
import androidx.compose.ui.draw.clip
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.shop.ui.ShopUiHelper
import com.proyecto.easyfitmx.R

/**
 * The caller's modifier is stretched to full width and applied to the TopAppBar itself; the
 * elevation defaults to Material's standard app bar elevation.
 */
@Composable
fun exerciseToolbar(
    config: ToolbarExerciseConfig,
    elevation: Dp = AppBarDefaults.TopAppBarElevation,
    modifier: Modifier = Modifier
) {
    // A null colorComponent falls back to the gray color resource. A config with Color.Red gives a
    // red bar; a config with null gives gray.
    val container = config.colorComponent ?: colorResource(id = R.color.gray)

    TopAppBar(
        modifier = modifier.fillMaxWidth(),
        backgroundColor = container,
        elevation = elevation
    ) {
        Row(
            modifier = Modifier.fillMaxSize(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            // Each child aligns inside this Box. The title is therefore centered on the whole bar,
            // whatever the widths of the start and end groups.
            Box(modifier = Modifier.fillMaxSize()) {
                Row(modifier = Modifier.align(Alignment.CenterStart)) {
                    // Leaves a 16dp gap between the bar's leading edge and the back arrow.
                    Spacer(modifier = Modifier.size(16.dp))
                    // Back arrow stays in the layout but is hidden when back is disabled
                    Icon(
                        modifier = Modifier
                            .size(dimensionResource(id = R.dimen.size_icon_toolbar))
                            .clickable(enabled = config.isBack) { config.onClickBack() }
                            .alpha(
                                if (config.isBack) 1f else 0f
                            ),
                        painter = painterResource(R.drawable.ic_arrow_left_back),
                        tint = colorResource(R.color.gray_tint_icon),
                        contentDescription = null
                    )
                }
                // A null titleText is drawn as an empty string, so the Text is always composed.
                Text(
                    modifier = Modifier.align(Alignment.Center),
                    text = config.titleText.orEmpty(),
                    textAlign = TextAlign.Center,
                    style = ShopUiHelper.titleTextStyleGrayAlt().copy(fontWeight = FontWeight.Bold)
                )
                // Modifier order matters here. Clipping before clickable keeps the ripple inside
                // the rounded shape (corners at 10% of the size). Padding after clickable puts the
                // 2dp side insets inside the tappable area.
                Row(
                    modifier = Modifier
                        .align(Alignment.CenterEnd)
                        .clip(RoundedCornerShape(10))
                        .clickable { config.onClickNavToHistorical() }
                        .padding(start = 2.dp, end = 2.dp)
                ) {
                    Icon(
                        modifier = Modifier.size(24.dp),
                        painter = painterResource(id = R.drawable.ic_basal_metabolism),
                        tint = config.rightIconColor,
                        contentDescription = null
                    )
                    // This spacer sits inside the clickable row, so the 16dp gap after the icon
                    // also responds to taps.
                    Spacer(modifier = Modifier.size(16.dp))
                }
            }
        }
        Spacer(modifier = Modifier.size(16.dp))
    }
}
