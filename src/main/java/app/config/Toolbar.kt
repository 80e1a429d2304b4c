package app.config

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import components.toolbar

/** What a dialog screen's toolbar shows: its title and the back button, in [backButtonColor]. */
data class ToolbarParams(
    val title: String,
    val isTopSection: Boolean,
    val onBackClick: () -> Unit,
    val backButtonColor: Color
)

@Composable
fun Toolbar(params: ToolbarParams) {
    toolbar(AppButtonParams(title = params.title, onBackPressed = params.onBackClick, startIconColor = params.backButtonColor))
}
