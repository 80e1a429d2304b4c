package app.workout.ui

import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** A bar in [backgroundColor] whose one action, [title] in [contentColor], runs [onActionClick] (ARGB colours). */
@Composable
fun ToolbarScreen(
    title: String,
    backgroundColor: Long,
    contentColor: Long,
    onActionClick: () -> Unit,
    actionEnabled: Boolean
) {
    TopAppBar(backgroundColor = Color(backgroundColor)) {
        TextButton(onClick = onActionClick, enabled = actionEnabled) {
            Text(title, color = Color(contentColor))
        }
    }
}
