/*
 * Draws a super-series as one rounded card. It shows the name in the given colour, then a summary
 * line built from a formatted string resource, then whatever drawExercises emits. Everything sits
 * in a single Column, so the card's background, clipping and press handling also cover the drawn
 * exercises, unless those handle clicks themselves. The caller owns the isEditing and isSelected
 * flags; the card only reads them.
 */
package app.ui.menu

import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.background
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.easyfitmx.R
import theme.itemSubtitleStyle
import theme.itemTitleStyle

/**
 * A super-series of a workout: its [name], [series] rounds with [restTime] seconds between and its
 * [exercisesCount] exercises, which [drawExercises] draws below; a tap runs [onClick], a long press
 * [onLongClick] (neither while [isEditing]). [isSelected] tints its band.
 */
@OptIn(ExperimentalFoundationApi::class)
@Composable
fun SuperSerieCard(
    modifier: Modifier = Modifier,
    color: Color,
    onClick: () -> Unit,
    onLongClick: () -> Unit,
    name: String,
    series: Int,
    restTime: Int,
    exercisesCount: Int,
    isEditing: Boolean,
    isSelected: Boolean,
    drawExercises: @Composable () -> Unit
) {
    // clip comes before background so the fill takes the 5 dp rounded corners. While isEditing is
    // true, enabled is false, so neither onClick nor onLongClick runs.
    Column(
        modifier = modifier
            .fillMaxWidth()
            .clip(RoundedCornerShape(5.dp))
            .background(colorResource(if (isSelected) R.color.gray_tint_icon else R.color.gray))
            .combinedClickable(enabled = !isEditing, onClick = onClick, onLongClick = onLongClick)
    ) {
        // Only the title takes the given colour; it is copied into the title style, and the
        // summary keeps the plain subtitle style.
        Text(name, modifier = Modifier.padding(start = 16.dp, top = 8.dp, end = 16.dp), style = itemTitleStyle().copy(color = color))
        // The arguments are passed in the order exercisesCount, series, restTime, and the
        // resource's placeholders are filled in that order; for example, 3, 4 and 60 fill the
        // first, second and third placeholders.
        Text(
            stringResource(R.string.txt_super_serie_summary, exercisesCount, series, restTime),
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 4.dp),
            style = itemSubtitleStyle()
        )
        // The exercises are emitted inside the card's Column, below the two text lines.
        drawExercises()
    }
}
