package app.header

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.easyfitmx.R

/** What the header bar shows: the left icon and what a click on it does. */
data class HeaderBarConfig(
    @DrawableRes val leftIcon: Int,
    val onLeftIconClick: () -> Unit
)

/** The bar at the top of a secondary screen, with its left (back) icon. */
@Composable
fun HeaderBar(config: HeaderBarConfig) {
    Row(
        modifier = Modifier.fillMaxWidth().height(56.dp).padding(horizontal = 16.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        Icon(
            painter = painterResource(config.leftIcon),
            contentDescription = stringResource(R.string.txt_back),
            modifier = Modifier.size(24.dp).clickable { config.onLeftIconClick() },
            tint = Color.Unspecified
        )
    }
}
