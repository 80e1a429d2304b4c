/*
 * Shows a one-button message dialog whose visibility is driven entirely by the caller's flag.
 */
package app.dialog

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import app.theme.titleTextStyle

object AppDialogs {
    /** A message with one button in [color], shown while [showDialog]. */
    @Composable
    fun MessageDialog(
        showDialog: Boolean,
        titleDialog: String,
        buttonText: String,
        color: Long,
        onClickDismiss: () -> Unit
    ) {
        // Nothing is composed while showDialog is false, so onClickDismiss must clear that flag to
        // close the dialog.
        if (!showDialog) return
        // A tap outside, back, and the button all call onClickDismiss.
        AlertDialog(
            onDismissRequest = onClickDismiss,
            text = { Text(titleDialog, style = titleTextStyle()) },
            confirmButton = { TextButton(onClick = onClickDismiss) { Text(buttonText, color = Color(color)) } }
        )
    }
}
