/*
 * A Material button that always fills the width with 16dp of padding around it. It takes its
 * background and content colours from the caller.
 */
package app.centers.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** A full-width button with its text, in the given colours. */
@Composable
fun Button(
    containerColor: Color,
    contentColor: Color,
    text: String,
    onClick: () -> Unit,
    enabled: Boolean = true,
) {
    // Written in full so the call reaches the Material button and not this function of the same
    // name.
    androidx.compose.material.Button(
        onClick = onClick,
        modifier = Modifier.fillMaxWidth().padding(16.dp),
        enabled = enabled,
        colors = ButtonDefaults.buttonColors(backgroundColor = containerColor, contentColor = contentColor)
    ) {
        Text(text)
    }
}
