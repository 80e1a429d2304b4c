/*
 * Shows a result dialog whose title colour follows the level of the result screen, and whose text
 * lines and up to three buttons appear only for the fields of ResultModalData that are set. Two
 * thin wrappers forward to the same composable under other names and parameter names, so every
 * caller gets the same layout. Visibility is the caller's flag; the dialog holds no state of its
 * own.
 */
package app.dialog

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Button
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.window.Dialog
import androidx.compose.ui.window.DialogProperties
import com.zalnerix.common.entities.uimodel.commons.LevelResultScreen

/** Shows [data] in a dialog while [show]; the [screen] level colours the title. */
@Composable
fun LevelResultDialog(show: Boolean, data: ResultModalData, screen: LevelResultScreen) {
    // Returns before composing anything when show is false.
    if (!show) return
    // This when is an expression with no else branch, so it must cover every LevelResultScreen
    // value; a new value needs its own colour here.
    val levelColor = when (screen) {
        LevelResultScreen.SUCCESS -> Color(0xFF2E7D32)
        LevelResultScreen.ERROR -> Color(0xFFC62828)
        LevelResultScreen.WARNING -> Color(0xFFEF6C00)
    }
    // cancelable governs both back press and outside taps, and either one calls onDismissRequest,
    // not onClose.
    Dialog(
        onDismissRequest = data.onDismissRequest,
        properties = DialogProperties(dismissOnBackPress = data.cancelable, dismissOnClickOutside = data.cancelable)
    ) {
        Column(
            modifier = Modifier
                .fillMaxWidth()
                .background(Color.White, RoundedCornerShape(8.dp))
                .padding(24.dp),
            horizontalAlignment = Alignment.CenterHorizontally,
            verticalArrangement = Arrangement.spacedBy(12.dp)
        ) {
            // The close button calls onClose and sits at the column's end edge.
            if (data.showCloseButton) {
                TextButton(onClick = data.onClose, modifier = Modifier.align(Alignment.End)) { Text("✕", color = Color.DarkGray) }
            }
            // The title is skipped only when empty, the other texts only when null, so an empty
            // subtitle still composes a Text and a 12.dp gap.
            if (data.title.isNotEmpty()) Text(data.title, color = levelColor, fontSize = 16.sp, textAlign = TextAlign.Center)
            data.subtitle?.let { Text(it, fontWeight = FontWeight.Bold, fontSize = 20.sp, textAlign = TextAlign.Center) }
            data.description?.let { Text(it, textAlign = TextAlign.Center) }
            data.info?.let { Text(it, color = Color.DarkGray, fontSize = 12.sp, textAlign = TextAlign.Center) }
            // Buttons stack in a fixed order, the filled primary then the secondary and tertiary
            // text buttons, each only when its text is non-null.
            data.primaryButtonText?.let {
                Button(onClick = data.onPrimaryClick, modifier = Modifier.fillMaxWidth()) { Text(it) }
            }
            data.secondaryButtonText?.let {
                TextButton(onClick = data.onSecondaryClick, modifier = Modifier.fillMaxWidth()) { Text(it) }
            }
            data.tertiaryButtonText?.let {
                TextButton(onClick = data.onTertiaryClick, modifier = Modifier.fillMaxWidth()) { Text(it) }
            }
        }
    }
}

/** The same dialog under the name that the face ID screen calls. */
object LevelResultDialog {
    /**
     * The package-qualified call reaches the top-level composable, which shares its name with this
     * object.
     */
    @Composable
    fun showLevelResult(visible: Boolean, data: ResultModalData, screen: LevelResultScreen) =
        app.dialog.LevelResultDialog(show = visible, data = data, screen = screen)
}

/** The same dialog under the name and parameters that the virtual class's screen calls. */
@Composable
fun showLevelResult(isShow: Boolean, resultModalData: ResultModalData, resultType: LevelResultScreen) =
    LevelResultDialog(show = isShow, data = resultModalData, screen = resultType)
