/*
 * Holds toolbar options. Every field has a default, so callers set only what they need, and both
 * callbacks default to doing nothing.
 */
package app.config

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

data class ToolbarConfig(
    val titleText : String?= null,
    val isBack : Boolean = false,
    val onClickBack: () -> Unit = {

    },
    val isClose : Boolean = false,
    val onClickClose: () -> Unit = NoOpToolbarCloseAction,
    val colorComponent : Color? = null,
    val colorIcons : Int? = null,
    val iconRight: (@Composable () -> Unit)? = null
)
