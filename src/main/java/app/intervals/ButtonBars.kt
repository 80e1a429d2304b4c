/*
 * Builds a pair of bottom action buttons in Compose. ActionButton draws one tappable card, and
 * DualButtonRow places two of them side by side on a gray strip, passing each its own text,
 * colors, enabled flag and click callback. The enabled flag does two things: when false, taps are
 * ignored and resource colors replace the caller's background and text colors.
 */
package app.intervals

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Card
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.dp
import com.proyecto.easyfitmx.R
import app.theme.textButtonStyleCenter

/**
 * The card's height always comes from the button_height_compose dimension, and it stretches to the
 * full width it is given; onClick runs only while enabled is true.
 */
@Composable
fun ActionButton(
    text: String,
    modifier: Modifier = Modifier,
    backgroundColor: Color,
    textColor: Color,
    enabled: Boolean = true,
    onClick: () -> Unit
) {
    // An Int passed to RoundedCornerShape is a percentage of the shorter side, so a 48dp-high
    // button gets corners of about 2.4dp.
    Card(
        modifier = modifier
            .background(Color.Gray)
            .height(dimensionResource(R.dimen.button_height_compose))
            .fillMaxWidth()
            .clickable(enabled = enabled) { onClick() },
        shape = RoundedCornerShape(5),
        elevation = 3.dp
    ) {
        // Si el botón está deshabilitado se usan los colores del recurso en lugar de los recibidos
        Row(
            modifier = Modifier
                .fillMaxSize()
                .background(if (enabled) backgroundColor else colorResource(R.color.corporate_text_color)),
            verticalAlignment = Alignment.CenterVertically
        ) {
            // The Column fills the row's width so that centering the Text horizontally places it
            // in the middle of the button, while the Row centers it vertically.
            Column(
                modifier = Modifier.fillMaxWidth(),
                verticalArrangement = Arrangement.Center
            ) {
                Text(
                    text = text,
                    modifier = Modifier.align(Alignment.CenterHorizontally),
                    color = if (enabled) textColor else colorResource(R.color.gray_tint_icon),
                    style = textButtonStyleCenter()
                )
            }
        }
    }
}

/**
 * Only the right button takes a text color; the left button's text is always Color.Gray while
 * enabled.
 */
@Composable
fun DualButtonRow(
    modifier: Modifier = Modifier,
    leftText: String,
    rightTextColor: Color,
    leftBackgroundColor: Color,
    leftEnabled: Boolean = true,
    onClickLeft: () -> Unit,
    rightText: String,
    rightBackgroundColor: Color,
    rightEnabled: Boolean = true,
    onClickRight: () -> Unit
) {
    // Each button gets weight 1 before its padding, so the width is split equally and the padding
    // sits inside each half. In a 360dp row, each half is 180dp, and each button is 156dp wide
    // after 16dp outer and 8dp inner padding, leaving a 16dp gap between the buttons.
    Row(
        modifier = modifier.background(colorResource(R.color.gray))
    ) {
        // Botón izquierdo
        ActionButton(
            text = leftText,
            modifier = Modifier
                .weight(1f, fill = true)
                .padding(start = 16.dp, top = 16.dp, end = 8.dp, bottom = 16.dp),
            backgroundColor = leftBackgroundColor,
            textColor = Color.Gray,
            enabled = leftEnabled,
            onClick = onClickLeft
        )

        // Botón derecho
        ActionButton(
            text = rightText,
            modifier = Modifier
                .weight(1f, fill = true)
                .padding(start = 8.dp, top = 16.dp, end = 16.dp, bottom = 16.dp),
            backgroundColor = rightBackgroundColor,
            textColor = rightTextColor,
            enabled = rightEnabled,
            onClick = onClickRight
        )
    }
}
