/*
 * Renders a premium-content notice as a Material alert dialog with a title, body and button labels
 * that the caller supplies.
 */
package app.dialog

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

/** Tells that a content is for premium members, while [showDialog]; confirm and dismiss in [color]. */
@Composable
fun PremiumDialog(
    showDialog: Boolean,
    color: Color,
    title: String,
    text: String,
    confirmText: String,
    dismissText: String,
    onDismiss: () -> Unit,
    onConfirm: () -> Unit
) {
    // Nothing is composed while the dialog is hidden, and the caller owns showDialog and must
    // clear it.
    if (!showDialog) return
    // The dismiss button and a tap outside both run onDismiss, so the caller handles them the same
    // way.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        text = { Text(text) },
        confirmButton = { TextButton(onClick = onConfirm) { Text(confirmText, color = color) } },
        dismissButton = { TextButton(onClick = onDismiss) { Text(dismissText, color = color) } }
    )
}
