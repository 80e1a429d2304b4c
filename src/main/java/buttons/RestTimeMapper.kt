package buttons

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

/** The buttons at the foot of a screen. */
object RestTimeMapper {

    /** A [PrimaryButton] in a bar raised [navLevel] dp above the screen; colours are ARGB longs. */
    @Composable
    fun BottomButton(navLevel: Int, buttonColor: Long, buttonTextColor: Long, text: String, onClick: () -> Unit, isEnabled: Boolean) {
        Surface(elevation = navLevel.dp, modifier = Modifier.fillMaxWidth()) {
            PrimaryButton(
                text = text,
                onClick = onClick,
                modifier = Modifier.fillMaxWidth().padding(16.dp),
                backgroundColor = Color(buttonColor),
                textColor = Color(buttonTextColor),
                enabled = isEnabled
            )
        }
    }
}
