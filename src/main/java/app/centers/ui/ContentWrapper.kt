/*
 * Renders the access button with isEnabled as its showAccess flag, the given container and content
 * colors, and onJoinClick as the handler for its QR click.
 */
package app.centers.ui

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class ContentWrapper(
    private val isEnabled: Boolean,
    private val buttonColor: Color,
    private val textColor: Color,
    private val onJoinClick: () -> Unit,
    private val period: Int,
    private val indexValue: Int
) {
    @Composable
    operator fun invoke() {
        AccessButton(
            showAccess = isEnabled,
            containerColor = buttonColor,
            contentColor = textColor,
            onClickQR = onJoinClick
        )
    }
}
