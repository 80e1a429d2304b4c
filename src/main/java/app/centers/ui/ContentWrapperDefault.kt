/*
 * Renders the access button with the given colors and onJoinClick as its QR click handler, leaving
 * showAccess at AccessButton's own default.
 */
package app.centers.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class ContentWrapperDefault(
    private val buttonColor: Color,
    private val textColor: Color,
    private val onJoinClick: () -> Unit,
    private val index: Int
) {
    @Composable
    operator fun invoke() {
        AccessButton(
            containerColor = buttonColor,
            contentColor = textColor,
            onClickQR = onJoinClick
        )
    }
}
