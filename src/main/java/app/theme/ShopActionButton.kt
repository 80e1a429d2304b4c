package app.theme

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp

// The button of app.shop.ui.ShopUiHelper (not in the build yet) in the form the call prompt uses it.

/** A button in [cardColor] with [buttonText]; [textStyle] does not change what is shown. */
@Composable
fun ShopActionButton(
    modifier: Modifier = Modifier,
    textStyle: Int,
    cardColor: Color,
    textColor: Color,
    verticalPadding: Dp?,
    buttonText: String,
    onClickCard: () -> Unit,
    isDisabled: Boolean
) {
    Button(
        onClick = onClickCard,
        modifier = modifier,
        enabled = !isDisabled,
        colors = ButtonDefaults.buttonColors(backgroundColor = cardColor)
    ) {
        Text(buttonText, color = textColor, modifier = Modifier.padding(vertical = verticalPadding ?: 0.dp))
    }
}
