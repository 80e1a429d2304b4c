/*
 * Renders the top bar as a lazy-list item. TopBarData carries the QR icon, the notification state
 * and three click callbacks.
 */
package app.centertab

import app.config.TopBar
import app.config.TopBarData
import com.proyecto.easyfitmx.R

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope

class QrCenterItem(
    private val showChangeCenter: Boolean,
    private val isEnabled: Boolean,
    private val onQrClick: () -> Unit,
    private val onChangeCenterClick: () -> Unit,
    private val onSecondaryClick: () -> Unit
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // The change-center icon appears only when showChangeCenter is true; otherwise
        // secondaryIcon is null, although onChangeCenterClick is still passed.
        val secondaryIcon = if (showChangeCenter) R.drawable.ic_change_center else null
        TopBar(
            TopBarData(
                icon = R.drawable.ic_qr,
                secondaryIcon = secondaryIcon,
                areNotificationsEnabled = isEnabled,
                onClick = onQrClick,
                changeCenterButton = onChangeCenterClick,
                onSecondaryAction = onSecondaryClick
            )
        )
    }
}
