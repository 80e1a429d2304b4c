/*
 * Wraps a Material TextField so that the isError flag switches its underline and label colours to
 * red resources, while the text size, font family and other colours stay fixed. The caller owns
 * the text and receives each edit through onValueChange. The field does not store the value, so
 * the caller must pass the updated string back as text for an edit to show.
 */
package app.config

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextField
import androidx.compose.material.TextFieldDefaults
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.unit.sp
import com.proyecto.easyfitmx.R
import theme.appFontFamily

/**
 * The defaults give a single-line, editable, enabled field, and maxLines only matters when
 * singleLine is false, because Material's TextField limits a single-line field to one line.
 */
@Composable
fun TextFieldWithError(
    modifier: Modifier = Modifier,
    text: String,
    readOnly: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    singleLine: Boolean = true,
    isError: Boolean = false,
    onValueChange: (String) -> Unit,
    enabled: Boolean = true,
    placeholder: @Composable (() -> Unit)? = null,
    label: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions()
) {
    // dimensionResource returns a Dp, and .value takes its bare number so it can be reused as sp;
    // for example, a 16dp resource becomes 16.sp, which then follows the user's font scale.
    val textFieldTextSize = dimensionResource(id = R.dimen.text_edittext_size).value

    val textFieldTextStyle = TextStyle(
        fontSize = textFieldTextSize.sp,
        fontFamily = appFontFamily
    )

    // The focused and unfocused indicators use the same resources, so with isError true the
    // underline stays red whether or not the field has focus.
    val focusedIndicatorColor = when (isError) {
        true -> colorResource(id = R.color.status_red)
        false -> colorResource(id = R.color.text_gray_2)
    }

    val unfocusedIndicatorColor = when (isError) {
        true -> colorResource(id = R.color.status_red)
        false -> colorResource(id = R.color.text_gray_2)
    }

    // The disabled text takes the same gray resource as the non-error indicator and label, not
    // textColor.
    val disabledTextColor = colorResource(id = R.color.text_gray_2)
    val textColor = colorResource(id = R.color.text_gray_1)
    // The label colour likewise ignores focus and depends only on isError.
    val focusedLabelColor = when (isError) {
        true -> colorResource(id = R.color.text_red)
        false -> colorResource(id = R.color.text_gray_2)
    }

    val unfocusedLabelColor = colorResource(
        id = when (isError) {
            true -> R.color.text_red
            false -> R.color.text_gray_2
        }
    )

    // Only these six colours are overridden, so every other colour, such as the cursor and
    // container, comes from the textFieldColors defaults.
    TextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textFieldTextStyle,
        placeholder = placeholder,
        label = label,
        trailingIcon = trailingIcon,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        maxLines = maxLines,
        singleLine = singleLine,
        colors = TextFieldDefaults.textFieldColors(
            textColor = textColor,
            disabledTextColor = disabledTextColor,
            focusedIndicatorColor = focusedIndicatorColor,
            unfocusedIndicatorColor = unfocusedIndicatorColor,
            focusedLabelColor = focusedLabelColor,
            unfocusedLabelColor = unfocusedLabelColor
        )
    )
}
