/*
 * Draws a super-series card: a tinted rounded background holding a clickable header, then the
 * caller's content. The header has an optional checkbox, a bold title and a summary line. Taps and
 * long presses are handled only on the header, so the exercises passed in content keep their own
 * click handling.
 */
package app.workout.ui2

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Checkbox
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import app.theme.bodyTextStyle
import app.theme.captionTextStyle
import com.proyecto.easyfitmx.R

/**
 * A super-series of the workout: its [title], rounds and rest, then its exercises ([content]); a
 * tap runs [onClick], a long press [onLongClick]. [isSelected] ticks it while rows are being chosen.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SuperSerieExercisesContent(
    modifier: Modifier,
    backgroundColor: Long,
    isSelected: Boolean,
    onClick: () -> Unit,
    title: String,
    numberOfSeries: Int,
    restTimeInSeconds: Int,
    exercisesCount: Int,
    content: @Composable () -> Unit,
    showButton: Boolean = false,
    onLongClick: () -> Unit = {}
) {
    // The background is the given colour at 8% alpha, so the card is a faint tint of it with 4dp
    // rounded corners.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .background(Color(backgroundColor).copy(alpha = 0.08f), RoundedCornerShape(4.dp))
    ) {
        Column(Modifier.fillMaxWidth().combinedClickable(onClick = onClick, onLongClick = onLongClick).padding(12.dp)) {
            // onCheckedChange is null, so the checkbox only reflects isSelected and changes only
            // through the header's click handlers.
            if (showButton) Checkbox(checked = isSelected, onCheckedChange = null)
            Text(text = title, style = bodyTextStyle().copy(fontWeight = FontWeight.Bold))
            // The summary string receives exercisesCount, numberOfSeries and restTimeInSeconds in
            // that order as positional format arguments.
            Text(
                text = stringResource(R.string.txt_super_serie_summary, exercisesCount, numberOfSeries, restTimeInSeconds),
                style = captionTextStyle()
            )
        }
        content()
    }
}
