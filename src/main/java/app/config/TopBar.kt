/*
 * Draws a tab's top bar from TopBarData: the main icon at the start and, pushed to the end, an
 * optional second icon and the notification bell. Each icon only forwards its tap to the matching
 * callback in the data, so navigation and state stay with the caller.
 */
package app.config

import androidx.annotation.DrawableRes
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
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

/**
 * What the top bar of a tab shows: its main icon ([onClick]), an optional second icon
 * ([changeCenterButton]) and the notification bell while [areNotificationsEnabled]
 * ([onSecondaryAction]).
 */
data class TopBarData(
    @DrawableRes val icon: Int,
    @DrawableRes val secondaryIcon: Int?,
    val areNotificationsEnabled: Boolean,
    val onClick: () -> Unit,
    val changeCenterButton: () -> Unit,
    val onSecondaryAction: () -> Unit
)

/**
 * Every icon uses Color.Unspecified, keeping each drawable's own colours.
 */
@Composable
fun TopBar(data: TopBarData) {
    Row(
        modifier = Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 12.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // size comes before clickable, so the tap area is exactly the 24.dp icon; this icon has no
        // content description.
        Icon(
            painter = painterResource(data.icon),
            contentDescription = null,
            modifier = Modifier.size(24.dp).clickable { data.onClick() },
            tint = Color.Unspecified
        )
        // The weighted spacer takes all spare width, pushing the icons after it to the row's end.
        Spacer(modifier = Modifier.weight(1f))
        // Drawn only when secondaryIcon is non-null; padding comes before size and clickable, so
        // the 16.dp gap to the bell is not part of its tap area.
        data.secondaryIcon?.let { icon ->
            Icon(
                painter = painterResource(icon),
                contentDescription = stringResource(R.string.txt_change_center),
                modifier = Modifier.padding(end = 16.dp).size(24.dp).clickable { data.changeCenterButton() },
                tint = Color.Unspecified
            )
        }
        // The bell appears only while areNotificationsEnabled; its drawable is fixed here, not
        // taken from the data.
        if (data.areNotificationsEnabled) {
            Icon(
                painter = painterResource(R.drawable.ic_bell),
                contentDescription = stringResource(R.string.txt_notifications_title),
                modifier = Modifier.size(24.dp).clickable { data.onSecondaryAction() },
                tint = Color.Unspecified
            )
        }
    }
}
