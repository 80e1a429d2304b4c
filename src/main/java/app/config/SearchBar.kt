/*
 * Shows a search text field with the hint as its label and a trailing search button, with the
 * searchBy label underneath. The text is hoisted: the field shows searchText and sends each edit
 * to onSearchTextChanged, so the caller must store the new value for it to appear. enabled
 * defaults to false, so callers must pass true for the field to accept input.
 */
package app.config

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.ExperimentalComposeUiApi
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalFocusManager
import androidx.compose.ui.platform.LocalSoftwareKeyboardController
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.text.input.ImeAction
import androidx.compose.ui.unit.dp
import app.theme.hintTextStyle
import app.theme.labelTextStyle
import com.proyecto.easyfitmx.R

/**
 * Search text field with a hint and a search button, followed by the [searchBy] label.
 *
 * The "done" IME action hides the keyboard and clears the focus.
 */
@OptIn(ExperimentalComposeUiApi::class)
@Composable
fun SearchBar(
    modifier: Modifier = Modifier,
    searchBy: String,
    searchText: String,
    textHint: String,
    onSearchTextChanged: (String) -> Unit,
    enabled: Boolean = false
) {
    // This can be null when no software keyboard controller is available, which is why onDone uses
    // a safe call.
    val keyboardController = LocalSoftwareKeyboardController.current
    // Used by the Done action; clearFocus(true) forces focus off the field.
    val focusManager = LocalFocusManager.current

    // The field and the searchBy label are stacked vertically in the caller's modifier.
    Column(modifier = modifier) {
        TextField(
            modifier = Modifier.fillMaxWidth(),
            text = searchText,
            enabled = enabled,
            onValueChange = { onSearchTextChanged(it) },
            label = {
                Text(
                    text = textHint,
                    style = hintTextStyle().copy(color = colorResource(id = R.color.text_light_gray))
                )
            },
            trailingIcon = SearchBarSlots.searchFieldSlot,
            keyboardOptions = KeyboardOptions(imeAction = ImeAction.Done),
            keyboardActions = KeyboardActions(onDone = {
                keyboardController?.hide()
                focusManager.clearFocus(true)
            })
        )
        // The label is drawn whether or not the field is enabled and is indented 24dp from the
        // start.
        Text(
            text = searchBy,
            modifier = Modifier.padding(start = 24.dp, bottom = 16.dp),
            style = labelTextStyle()
        )
    }
}
