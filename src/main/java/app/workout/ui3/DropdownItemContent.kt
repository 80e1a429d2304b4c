/*
 * Renders a dropdown row's label as one plain Text inside the row's scope.
 */
package app.workout.ui3

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable

@Composable
fun RowScope.DropdownItemContent(text: String) {
    Text(text = text)
}
