/*
 * Renders a one-row header that shows the month and year of a timestamp, with arrow buttons on
 * each side, and opens the platform date picker when the calendar icon is tapped. The date shown
 * comes only from selectedDateMillis. The arrows just call the caller's callbacks, so the header
 * changes only when the caller passes a new timestamp. A remembered showDialog flag links the
 * icon's click to the dialog block at the end, which reports the picked date through onDateSet.
 */
package calendar.picker

import android.app.DatePickerDialog
import androidx.annotation.ColorRes
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.em
import androidx.compose.ui.unit.sp
import com.proyecto.easyfitmx.R
import java.text.DateFormatSymbols
import java.util.Calendar
import java.util.Locale

@Composable
fun DatePickerHeader(
    modifier: Modifier = Modifier,
    color: Color,
    @ColorRes colorRes: Int,
    selectedDateMillis: Long,
    showDivider: Boolean = false,
    onPreviousWeekObserver: () -> Unit,
    onNextWeekObserver: () -> Unit,
    onDateSet: (Int, Int, Int) -> Unit,

    ) {
    // Kept across recompositions so the dialog stays requested until its set or cancel listener
    // sets the flag back to false.
    var showDialog by remember {
        mutableStateOf(false)
    }

    // Rebuilt from selectedDateMillis on every recomposition in the default time zone. Both the
    // label and the dialog's starting date read from it.
    val date = Calendar.getInstance().apply {
        timeInMillis = selectedDateMillis
    }

    // colorRes is resolved here only for the background, while color tints the icons, the text and
    // the progress indicator.
    Row(horizontalArrangement = Arrangement.SpaceBetween, verticalAlignment = Alignment.CenterVertically, modifier = modifier
        .fillMaxWidth()
        .background(colorResource(id = colorRes))
    ) {
        Row {
            Spacer(modifier = Modifier.width(16.dp))
            IconButton(onClick = onPreviousWeekObserver) {
                Icon(painter = painterResource(id = R.drawable.ic_keyboard_arrow_left), contentDescription = null, tint = color)
            }
        }
        Row(modifier = Modifier.padding(vertical = 20.dp)) {
            Icon(painter = painterResource(id = R.drawable.ic_calendar), contentDescription = null, tint = color, modifier = Modifier.clickable {
                showDialog = true
            })
            // Calendar.MONTH is zero-based, as is the months array of DateFormatSymbols, so MONTH
            // 2 picks months[2], the third month's name. With year Y the label reads "<name> | Y",
            // with its first letter uppercased under the default locale.
            Text(modifier = Modifier.padding(start = 8.dp), text = String.format("%s | %s", DateFormatSymbols.getInstance().months[date.get(Calendar.MONTH)], date.get(
                Calendar.YEAR)).capitalize(
                Locale.getDefault()), style = TextStyle(
                color = color,
                fontSize = 16.sp,
                fontWeight = FontWeight.Medium,
                letterSpacing = 0.15.em)
            )
            // Progress indicator shown next to the date while the flag is set
            if (showDivider) {
                CircularProgressIndicator(modifier = Modifier.padding(horizontal = 8.dp).size(24.dp), color = color, strokeWidth = 2.dp)
            }
        }
        Row {
            IconButton(onClick = onNextWeekObserver) {
                Icon(painter = painterResource(id = R.drawable.ic_keyboard_arrow_right), contentDescription = null, tint = color)
            }
            Spacer(modifier = Modifier.width(16.dp))
        }
    }

    if (showDialog) {
        val context = LocalContext.current
        // DatePickerDialog reports the month zero-based, so onDateSet receives 0 to 11, which
        // matches Calendar.MONTH.
        DatePickerDialog(context, { _, year, month, day ->
            onDateSet(year, month, day)
            showDialog = false
        }, date.get(Calendar.YEAR), date.get(Calendar.MONTH), date.get(Calendar.DAY_OF_MONTH)).apply {
            // Closing the dialog without choosing a date still clears the flag. Without this,
            // showDialog would stay true after a back press or an outside tap.
            setOnCancelListener {
                showDialog = false
            }
        }.show()
    }
}
