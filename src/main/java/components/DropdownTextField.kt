package components

import androidx.compose.material.OutlinedTextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier

/** The field that shows a dropdown's chosen option, with the arrow as [trailingIcon]. */
@Composable
fun DropdownTextField(
    modifier: Modifier,
    value: String,
    readOnly: Boolean,
    onValueChange: (String) -> Unit,
    trailingIcon: @Composable () -> Unit
) {
    OutlinedTextField(value = value, onValueChange = onValueChange, modifier = modifier, readOnly = readOnly, trailingIcon = trailingIcon)
}
