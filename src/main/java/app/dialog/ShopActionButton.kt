/*
 * Renders a confirm-or-cancel Material alert dialog whose texts, colour and callbacks all come
 * from the caller.
 */
package app.dialog

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** A question while [visible]: [title] and [message], confirm (in [color]) and cancel. */
@Composable
fun ShopActionButton(
    visible: Boolean,
    title: String,
    message: String,
    confirm: String,
    onConfirm: () -> Unit,
    cancel: String,
    onDismiss: () -> Unit,
    color: Color
) {
    // Nothing is composed while the dialog is hidden, and no button clears visible, so the caller
    // must.
    if (!visible) return
    // Cancel and a tap outside share onDismiss, and only the confirm button runs onConfirm.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(message) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirm, color = color) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(cancel, color = color) } }
    )
}
