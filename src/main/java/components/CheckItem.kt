/*
 * Provides a checkbox row for filter lists and the divider placed between such rows. The row keeps
 * no checked state of its own. It shows isSelected and reports each requested change through
 * onClickFilter, so the caller must update isSelected before the box changes.
 */
package components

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
import app.shop.ui.ShopUiHelper

/** A row that can be checked; a click reports the new state and the row's [id]. */
@Composable
fun CheckItem(
    text: String,
    id: Int,
    isSelected: Boolean,
    selectedColor: Long,
    onClickFilter: (Boolean, Int) -> Unit
) {
    // A tap anywhere on the row reports the inverse of isSelected together with the id. For
    // example, an unchecked row with id 3 reports (true, 3).
    Row(
        modifier = Modifier.fillMaxWidth().clickable { onClickFilter(!isSelected, id) }.padding(vertical = 4.dp),
        verticalAlignment = Alignment.CenterVertically
    ) {
        // The checkbox reports the value it toggled to, which equals !isSelected, so a tap on the
        // row and a tap on the box send the same pair.
        Checkbox(
            checked = isSelected,
            onCheckedChange = { onClickFilter(it, id) },
            colors = CheckboxDefaults.colors(checkedColor = Color(selectedColor))
        )
        Text(text = text, style = ShopUiHelper.bodyTextStyleBase())
    }
}

/** The line between the rows of a list. */
@Composable
fun ListDivider() {
    // Delegates to SectionDivider at full width, so list dividers look the same as section
    // dividers.
    app.ui.components.SectionDivider(Modifier.fillMaxWidth())
}
