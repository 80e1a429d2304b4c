package app.shop.ui

import androidx.compose.foundation.BorderStroke
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.OutlinedButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

// The three buttons of the onboarding in the form it calls them: filled, outlined and text only,
// each in the centre's [backgroundColor]; [useTextAfter] keeps the text after the button's icon,
// and these have none.

@Composable
fun ShopActionButtonAlt(
    backgroundColor: Color,
    textColor: Color,
    modifier: Modifier = Modifier,
    text: String,
    action: () -> Unit,
    useTextAfter: Boolean
) {
    Button(onClick = action, modifier = modifier, colors = ButtonDefaults.buttonColors(backgroundColor = backgroundColor)) {
        Text(text, color = textColor)
    }
}

@Composable
fun ShopActionButton(
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    text: String,
    action: () -> Unit,
    useTextAfter: Boolean
) {
    OutlinedButton(onClick = action, modifier = modifier, border = BorderStroke(1.dp, backgroundColor)) {
        Text(text, color = backgroundColor)
    }
}

@Composable
fun ShopTextButton(
    backgroundColor: Color,
    modifier: Modifier = Modifier,
    text: String,
    action: () -> Unit,
    useTextAfter: Boolean
) {
    TextButton(onClick = action, modifier = modifier) {
        Text(text, color = backgroundColor)
    }
}
