/*
 * Draws an hours, minutes and seconds picker from a TimeValue and reports each arrow tap as a
 * whole new value. Each UnitColumn knows only its own number and limit and returns the stepped
 * number. DurationFormat merges that number with the other two parts into a MutableDuration.
 * Nothing is stored here, so the shown value changes only when the caller passes the new duration
 * back in.
 */
package timepicker

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.material.Divider
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.KeyboardArrowDown
import androidx.compose.material.icons.filled.KeyboardArrowUp
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.TextStyle
import app.time.MutableDuration
import ki.TimeValue

/**
 * Hours, minutes and seconds in three columns split by the given dividers, each raised or lowered
 * by its arrows (minutes and seconds wrap at 60, hours at 24); a change goes to
 * [onTimeDurationChange] as a new duration.
 */
@Composable
fun DurationFormat(
    timeDuration: TimeValue,
    zeroPadded: Boolean,
    hoursDivider: @Composable () -> Unit,
    minutesDivider: @Composable () -> Unit,
    onTimeDurationChange: (TimeValue) -> Unit,
    dividersColor: Color,
    textStyle: TextStyle
) {
    // The three parts are captured once per composition, so each column's callback rebuilds the
    // duration from the values shown and changes only its own part.
    val (hours, minutes, seconds) = Triple(timeDuration.hours, timeDuration.minutes, timeDuration.seconds)
    Row(Modifier.fillMaxWidth(), horizontalArrangement = Arrangement.Center, verticalAlignment = Alignment.CenterVertically) {
        UnitColumn(hours, 24, zeroPadded, dividersColor, textStyle) { onTimeDurationChange(MutableDuration(it, minutes, seconds)) }
        hoursDivider()
        UnitColumn(minutes, 60, zeroPadded, dividersColor, textStyle) { onTimeDurationChange(MutableDuration(hours, it, seconds)) }
        minutesDivider()
        UnitColumn(seconds, 60, zeroPadded, dividersColor, textStyle) { onTimeDurationChange(MutableDuration(hours, minutes, it)) }
    }
}

@Composable
private fun RowScope.UnitColumn(
    number: Int,
    limit: Int,
    zeroPadded: Boolean,
    dividersColor: Color,
    textStyle: TextStyle,
    onChange: (Int) -> Unit
) {
    // weight(1f) gives the three columns equal shares of the row's width left over after the
    // dividers.
    Column(Modifier.weight(1f), horizontalAlignment = Alignment.CenterHorizontally) {
        // Wraps upward: with limit 60, 59 gives 0; a number already past the limit is folded back
        // by the modulo, so 30 hours gives 7.
        IconButton(onClick = { onChange((number + 1) % limit) }) { Icon(Icons.Filled.KeyboardArrowUp, null) }
        Divider(color = dividersColor)
        // padStart only adds zeros up to two characters: 5 shows as 05, 12 stays 12.
        Text(if (zeroPadded) number.toString().padStart(2, '0') else number.toString(), style = textStyle)
        Divider(color = dividersColor)
        // Adding limit before subtracting keeps the remainder non-negative: 0 with limit 24 gives
        // 23, not -1.
        IconButton(onClick = { onChange((number + limit - 1) % limit) }) { Icon(Icons.Filled.KeyboardArrowDown, null) }
    }
}
