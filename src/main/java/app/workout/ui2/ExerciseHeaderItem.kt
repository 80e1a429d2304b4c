/*
 * Draws the top bar of the exercise detail: a full-width row filled with the given colour, a back
 * icon button at the start and a history text button at the end. Both buttons only invoke the
 * callbacks passed in, so navigation is left to the caller.
 */
package app.workout.ui2

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import com.proyecto.easyfitmx.R

/** The exercise detail's top row on the centre's colour: back, and the exercise's history. */
class ExerciseHeaderItem(
    private val color: Long,
    private val navigateBack: () -> Unit,
    private val navigateToHistorical: () -> Unit
) {
    @Composable
    fun Content() {
        // background is applied before the horizontal padding, so the colour reaches the row's
        // edges while the buttons sit 8dp in.
        Row(
            modifier = Modifier.fillMaxWidth().background(Color(color)).padding(horizontal = 8.dp),
            verticalAlignment = Alignment.CenterVertically
        ) {
            IconButton(onClick = navigateBack) {
                Icon(painterResource(R.drawable.ic_arrow_left_back), contentDescription = null, tint = Color.White)
            }
            // The weighted spacer takes all free width and pushes the history button to the far
            // end.
            Spacer(Modifier.weight(1f))
            TextButton(onClick = navigateToHistorical) {
                Text(stringResource(R.string.txt_historical), color = Color.White)
            }
        }
    }
}
