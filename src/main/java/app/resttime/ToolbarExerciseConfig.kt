/*
 * Holds the title, colors and click callbacks that exerciseToolbar reads to draw its bar; the back
 * button is shown by default.
 */
package app.resttime

import androidx.compose.ui.graphics.Color

data class ToolbarExerciseConfig(
    val titleText: String?,
    val isBack: Boolean = true,
    val onClickBack: () -> Unit,
    val isClose: Boolean = false,
    val onClickNavToHistorical: () -> Unit,
    val colorComponent: Color?,
    val rightIconColor: Color,
)
