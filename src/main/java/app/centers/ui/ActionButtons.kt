/*
 * Renders two text buttons one after the other, in whatever layout the caller provides: the first
 * shows labelText and runs labelAction, the second shows actionText in the given color and runs
 * accessAction.
 */
package app.centers.ui

import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

class ActionButtons(
    private val symbol: Int,
    private val color: Color,
    private val labelText: String,
    private val actionText: String,
    private val labelAction: () -> Unit,
    private val accessAction: () -> Unit
) {
    @Composable
    operator fun invoke() {
        TextButton(onClick = labelAction) {
            // with(...) brings the label's RowScope extension invoke into scope, and the button's
            // content block supplies the RowScope receiver it needs.
            with(ButtonLabel(labelText, symbol)) { invoke() }
        }
        TextButton(onClick = accessAction) {
            with(ButtonLabelWithColor(symbol, actionText, color)) { invoke() }
        }
    }
}
