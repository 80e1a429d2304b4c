package app.common.dialog

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** While [show], tells [title]; its one button ([buttonText], in [buttonColor]) and a tap outside run [onDismiss]. */
@Composable
fun AssignDialog(show: Boolean, title: String, buttonText: String, buttonColor: Color, onDismiss: () -> Unit) {
    if (!show) return
    AlertDialog(
        onDismissRequest = onDismiss,
        text = { Text(title) },
        confirmButton = { TextButton(onClick = onDismiss) { Text(buttonText, color = buttonColor) } }
    )
}
