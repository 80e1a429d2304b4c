/*
 * Shows a two-button confirmation dialog only while the caller's show flag is set, and reports the
 * choice through onConfirm or onCancel.
 */
package app.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.bodyTextStyle
import app.theme.titleTextStyle

/** A question with a confirm and a cancel button in [buttonColor]; shown while [show]. */
@Composable
fun ConfirmDialog(
    show: Boolean,
    title: String,
    message: String,
    confirmText: String,
    cancelText: String,
    buttonColor: Long,
    onCancel: () -> Unit,
    onConfirm: () -> Unit
) {
    // Nothing is composed when show is false; the caller hides it by clearing the flag in its
    // callbacks.
    if (!show) return
    // A tap outside or back counts as cancel, since onDismissRequest is onCancel; both buttons use
    // the same colour.
    AlertDialog(
        onDismissRequest = onCancel,
        title = { Text(title, style = titleTextStyle()) },
        text = { Column(Modifier.padding(top = 8.dp)) { Text(message, style = bodyTextStyle()) } },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText, color = Color(buttonColor)) } },
        dismissButton = { TextButton(onClick = onCancel) { Text(cancelText, color = Color(buttonColor)) } }
    )
}
