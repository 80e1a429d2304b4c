package app.components

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** Buttons of the app's screens. */
object RestTimeMapper {

    /** A screen's bottom action: a full-width button in [containerColor] with [label] in [contentColor]. */
    @Composable
    fun PrimaryButton(label: String, containerColor: Color, contentColor: Color, onClick: () -> Unit) {
        Button(
            onClick = onClick,
            modifier = Modifier.fillMaxWidth().padding(16.dp),
            colors = ButtonDefaults.buttonColors(backgroundColor = containerColor, contentColor = contentColor)
        ) {
            Text(label)
        }
    }
}
