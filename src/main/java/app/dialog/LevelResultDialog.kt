package app.dialog

import androidx.compose.foundation.layout.Column
import androidx.compose.material.AlertDialog
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen

/** The result dialogs of the Compose screens. */
object LevelResultDialog {

    /** While [visible]: the result of [data], its subtitle coloured by [screen]; its button confirms. */
    @Composable
    fun showLevelResult(visible: Boolean, data: ResultModalData, screen: LevelResultScreen) {
        if (!visible) return
        val color = when (screen) {
            LevelResultScreen.SUCCESS -> Color(0xFF43A047)
            LevelResultScreen.ERROR -> Color(0xFFD32F2F)
            LevelResultScreen.WARNING -> Color(0xFFF57C00)
        }
        AlertDialog(
            onDismissRequest = {},
            title = { Text(data.title) },
            text = {
                Column {
                    Text(data.subtitle, color = color, fontWeight = FontWeight.Bold)
                    Text(data.body)
                }
            },
            confirmButton = { TextButton(onClick = data.onConfirm) { Text(data.confirmText) } }
        )
    }
}
