package app.workout.ui3

import androidx.annotation.StringRes
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.input.KeyboardType
import androidx.compose.ui.unit.dp
import app.config.TextFieldWithError

/**
 * A load's value field. [inputType] is its longest length and keyboard; each change up to that
 * length is reported with whether it is invalid (empty, or not a number on a number keyboard).
 */
@Composable
fun LoadInputField(
    value: String?,
    @StringRes labelRes: Int,
    isError: Boolean,
    inputType: Pair<Int, KeyboardType>,
    onValueChange: (Pair<Boolean, String>) -> Unit
) {
    TextFieldWithError(
        modifier = Modifier.fillMaxWidth().padding(top = 8.dp),
        text = value ?: "",
        isError = isError,
        onValueChange = { text ->
            if (text.length <= inputType.first) {
                val notNumber = inputType.second != KeyboardType.Text && text.replace(',', '.').toDoubleOrNull() == null
                onValueChange((text.isBlank() || notNumber) to text)
            }
        },
        label = { Text(stringResource(labelRes)) },
        keyboardOptions = KeyboardOptions(keyboardType = inputType.second)
    )
}
