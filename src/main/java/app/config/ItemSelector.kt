/*
 * Renders a full-width row with a tinted checkbox and a label, and keeps no state of its own.
 * showDrawable is the checked state. Both the row click and the checkbox report the requested new
 * value together with imageRes, so the caller must update showDrawable for the box to change.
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
import app.shop.ui.ShopUiHelper

@Composable
fun ItemSelector(
    modifier: Modifier = Modifier,
    name: String,
    imageRes: Int,
    showDrawable: Boolean,
    tintColor: Color,
    onClickItem: (Boolean, Int) -> Unit,
) {
    // Clicking the whole row toggles the checked state
    Row(
        modifier = modifier
            .fillMaxWidth()
            .clickable { onClickItem(!showDrawable, imageRes) },
        verticalAlignment = Alignment.CenterVertically
    ) {
        // A tap on the box reports the value Checkbox passes, which is the inverse of
        // showDrawable, the same value a row click sends.
        Checkbox(
            checked = showDrawable,
            onCheckedChange = {
                onClickItem(it, imageRes)
            },
            colors = CheckboxDefaults.colors(checkedColor = tintColor)
        )
        Text(
            text = name,
            style = ShopUiHelper.textStyleDefault(),
            modifier = Modifier.padding(vertical = 16.dp)
        )
    }
}
