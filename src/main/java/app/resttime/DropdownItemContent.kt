/*
 * Holds a label string and, when invoked inside composition, shows it as Text.
 */
package app.resttime

import androidx.compose.material.Text
import androidx.compose.runtime.Composable

class DropdownItemContent(val text: String) {
    @Composable
    operator fun invoke() {
        Text(text = text)
    }
}
