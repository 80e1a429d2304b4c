/*
 * A Compose picker for hours, minutes and seconds that keeps no state of its own. It shows the
 * value it is given, and each tap builds a new TimeValue with one part changed and sends it out.
 * The caller must store that value and pass it back for the change to show.
 */
package ki

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentColor
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle

/**
 * Hours, minutes and seconds side by side, each with its up and down buttons (minutes and seconds
 * wrap at 60); every change goes to [onValueChange] as a new value.
 */
@Composable
fun TimeSelector(
    value: TimeValue,
    isError: Boolean,
    incrementIcon: @Composable () -> Unit,
    decrementIcon: @Composable () -> Unit,
    onValueChange: (TimeValue) -> Unit,
    buttonColor: Color,
    textStyle: TextStyle
) {
    // Red marks an error; Unspecified lets the text style's colour apply.
    val textColor = if (isError) Color.Red else Color.Unspecified
    // LocalContentColor tints the icons, and also the digits when neither isError nor textStyle
    // gives them a colour.
    CompositionLocalProvider(LocalContentColor provides buttonColor) {
        Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.SpaceEvenly) {
            // Hours wrap at 24, so 23 up gives 0.
            Field(value.hours, 24, incrementIcon, decrementIcon, textStyle, textColor) { onValueChange(TimeValue(it, value.minutes, value.seconds)) }
            Field(value.minutes, 60, incrementIcon, decrementIcon, textStyle, textColor) { onValueChange(TimeValue(value.hours, it, value.seconds)) }
            Field(value.seconds, 60, incrementIcon, decrementIcon, textStyle, textColor) { onValueChange(TimeValue(value.hours, value.minutes, it)) }
        }
    }
}

@Composable
private fun Field(
    number: Int,
    limit: Int,
    incrementIcon: @Composable () -> Unit,
    decrementIcon: @Composable () -> Unit,
    textStyle: TextStyle,
    textColor: Color,
    onChange: (Int) -> Unit
) {
    Column(horizontalAlignment = Alignment.CenterHorizontally) {
        // Up wraps at the limit: with 60, 59 becomes (59 + 1) % 60 = 0.
        IconButton(onClick = { onChange((number + 1) % limit) }, content = incrementIcon)
        // Two digits at least: 5 shows as 05.
        Text(number.toString().padStart(2, '0'), style = textStyle, color = textColor)
        // Adding the limit before subtracting keeps the result non-negative. For example, 0 down
        // gives (0 + 60 - 1) % 60 = 59, where (0 - 1) % 60 would be -1 in Kotlin.
        IconButton(onClick = { onChange((number + limit - 1) % limit) }, content = decrementIcon)
    }
}
