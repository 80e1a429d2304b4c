/*
 * Each function returns a new TextStyle built from fixed sizes, weights and colours and reads no
 * theme values. textButtonStyleCenter and buttonTextStyle leave the colour unspecified, so their
 * colour comes from where they are used.
 */
package app.theme

import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.sp

/** The app's type scale for Compose screens. */
@Composable
fun titleTextStyle(): TextStyle = TextStyle(fontSize = 22.sp, fontWeight = FontWeight.Bold, color = Color.Black)

@Composable
fun bodyTextStyle(): TextStyle = TextStyle(fontSize = 16.sp, color = Color.DarkGray)

@Composable
fun captionTextStyle(): TextStyle = TextStyle(fontSize = 12.sp, color = Color.Gray)

@Composable
fun sectionTitleStyle(): TextStyle = TextStyle(fontSize = 20.sp, fontWeight = FontWeight.Bold, color = Color.Black)

@Composable
fun labelTextStyle(): TextStyle = TextStyle(fontSize = 14.sp, fontWeight = FontWeight.Bold, color = Color.DarkGray)

@Composable
fun pointsTextStyle(): TextStyle = TextStyle(fontSize = 18.sp, fontWeight = FontWeight.Bold, color = Color.Black)

/**
 * Same size and colour as captionTextStyle, 12 sp gray, but a separate function, so the two can be
 * changed independently.
 */
@Composable
fun dateTextStyle(): TextStyle = TextStyle(fontSize = 12.sp, color = Color.Gray)

@Composable
fun textButtonStyleCenter(): TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold, textAlign = TextAlign.Center)

/** A button's label. */
@Composable
fun buttonTextStyle(): TextStyle = TextStyle(fontSize = 16.sp, fontWeight = FontWeight.Bold)

/** The message under a field with a wrong value. */
@Composable
fun errorTextStyle(): TextStyle = TextStyle(fontSize = 12.sp, color = Color(0xFFD32F2F))

/** The button style under the name that the outlined button's content uses. */
object TextStyles {
    // The call is qualified with app.theme because an unqualified buttonTextStyle() inside this
    // object would resolve to this member and call itself without end.
    @Composable
    fun buttonTextStyle(): TextStyle = app.theme.buttonTextStyle()
}
