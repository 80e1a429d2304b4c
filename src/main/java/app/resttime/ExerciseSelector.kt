/*
 * Shows an exercise name above a right-aligned checkbox, spreading them to the top and bottom of
 * the available space. The checkbox reports each toggle to onSelectExercise with the new value;
 * the caller must feed that back through isChecked, since no state is held here.
 */
package app.resttime

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import app.shop.ui.bodyTextStyleGray

@Composable
fun showExerciseSelector(
    nameExercise: String,
    isChecked: Boolean,
    isEnabled: Boolean = true,
    color: Color,
    onSelectExercise: (Boolean) -> Unit
) {
    Column(
        modifier = Modifier.fillMaxSize(),
        verticalArrangement = Arrangement.SpaceBetween
    ) {
        // Long names are cut at two lines with an ellipsis so the checkbox keeps its place at the
        // bottom.
        Text(
            text = nameExercise,
            modifier = Modifier.padding(horizontal = 16.dp, vertical = 8.dp),
            overflow = TextOverflow.Ellipsis,
            maxLines = 2,
            style = bodyTextStyleGray()
        )
        Box(modifier = Modifier.fillMaxWidth()) {
            // One colour serves both checked and unchecked, so only the tick shows the state;
            // isEnabled false disables toggling.
            Checkbox(
                checked = isChecked,
                onCheckedChange = onSelectExercise,
                modifier = Modifier
                    .align(Alignment.CenterEnd)
                    .padding(end = 8.dp, bottom = 8.dp),
                enabled = isEnabled,
                colors = CheckboxDefaults.colors(
                    checkedColor = color,
                    uncheckedColor = color
                )
            )
        }
    }
}
