/*
 * Draws a checkbox row for one list choice and reports each tap as the choice's id with the wanted
 * new checked state; it keeps no state, so the box only changes when the caller passes a new
 * selected.
 */
package app.config

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Checkbox
import androidx.compose.material.CheckboxDefaults
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import app.theme.bodyTextStyle

/** A choice of a list: [title] with its box ticked while [selected]; a tap reports [id] and the new state to [onClick]. */
@Composable
fun TintedCard(
    modifier: Modifier = Modifier,
    color: Color,
    onClick: (Int, Boolean) -> Unit,
    selected: Boolean,
    title: String,
    id: Int
) {
    // A tap on the row sends !selected, e.g. false while the box is ticked, the same value the
    // checkbox itself would report.
    Row(
        modifier = modifier.fillMaxWidth().clickable { onClick(id, !selected) }.padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The checkbox reports its own new value, so both tap paths give onClick the same id and
        // state.
        Checkbox(checked = selected, onCheckedChange = { onClick(id, it) }, colors = CheckboxDefaults.colors(checkedColor = color))
        Text(title, style = bodyTextStyle())
    }
}
