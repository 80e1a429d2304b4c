/*
 * Shows an indeterminate circular progress indicator, centered in a box and tinted by the caller.
 */
package app.config

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.defaultMinSize
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

@Composable
fun ToolbarIcon(
    modifier: Modifier = Modifier.fillMaxSize().defaultMinSize(minHeight = 300.dp),
    tint: Color
) {
    Box(modifier = modifier) {
        CircularProgressIndicator(
            modifier = Modifier.align(Alignment.Center),
            color = tint
        )
    }
}
