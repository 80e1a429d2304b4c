/*
 * Renders a Material alert dialog whose two button labels come from string resources, leaving
 * visibility and all button handling to the caller.
 */
package app.dialog

import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import com.proyecto.easyfitmx.R

/** While [openDialog], asks where a photo comes from: [acceptTextButton] the gallery, [dismissTextButton] the camera. */
@Composable
fun PhotoSourceDialog(
    title: String,
    openDialog: Boolean,
    primaryColor: Color,
    onDismiss: () -> Unit,
    acceptTextButton: () -> Unit,
    dismissTextButton: () -> Unit
) {
    // The dialog composes only while openDialog is true, and neither button clears it, so the
    // caller must do that in its callbacks.
    if (!openDialog) return
    // A tap outside or the back button runs onDismiss, which is separate from both button
    // callbacks.
    AlertDialog(
        onDismissRequest = onDismiss,
        title = { Text(title) },
        confirmButton = { TextButton(onClick = acceptTextButton) { Text(stringResource(R.string.txt_gallery), color = primaryColor) } },
        dismissButton = { TextButton(onClick = dismissTextButton) { Text(stringResource(R.string.txt_camera), color = primaryColor) } }
    )
}
