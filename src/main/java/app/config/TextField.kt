/*
 * Wraps Material's TextField with the app font, a text size taken from a dimension resource, and
 * indicator and label colours that switch between gray and red on isError. The field is
 * controlled: it shows text and reports each edit through onValueChange, so the caller must store
 * the new value and pass it back, or typing shows no change. The remaining arguments go straight
 * to the Material field.
 */
package app.config

import androidx.compose.foundation.text.KeyboardActions
import androidx.compose.foundation.text.KeyboardOptions
import androidx.compose.material.TextFieldDefaults
import androidx.compose.material.TextField
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.TextStyle
import androidx.compose.ui.res.colorResource
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.unit.sp
import com.proyecto.easyfitmx.R
import theme.appFontFamily

/**
 * singleLine defaults to true, and Material then limits the field to one line, so maxLines only
 * takes effect when a caller passes singleLine = false.
 */
@Composable
fun TextField(
    modifier: Modifier = Modifier,
    text: String,
    readOnly: Boolean = false,
    maxLines: Int = Int.MAX_VALUE,
    singleLine: Boolean = true,
    isError: Boolean = false,
    enabled: Boolean = true,
    onValueChange: (String) -> Unit,
    label: @Composable (() -> Unit)? = null,
    trailingIcon: @Composable (() -> Unit)? = null,
    keyboardOptions: KeyboardOptions = KeyboardOptions.Default,
    keyboardActions: KeyboardActions = KeyboardActions()
) {
    // The Dp's bare number is reused as sp, so a 16 dp dimension becomes 16.sp and then scales
    // with the user's font-size setting.
    val textSize = dimensionResource(R.dimen.text_edittext_size).value
    val textStyle = TextStyle(
        fontSize = textSize.sp,
        fontFamily = appFontFamily
    )

    // The error state is shown only through these colours, not passed on to the inner field.
    val colors = TextFieldDefaults.textFieldColors(
        focusedIndicatorColor = if (isError) colorResource(R.color.status_red) else colorResource(R.color.text_gray_2),
        unfocusedIndicatorColor = if (isError) colorResource(R.color.status_red) else colorResource(R.color.text_gray_2),
        cursorColor = colorResource(R.color.text_gray_2),
        textColor = colorResource(R.color.text_gray_1),
        focusedLabelColor = if (isError) colorResource(R.color.text_red) else colorResource(R.color.text_gray_2),
        unfocusedLabelColor = colorResource(if (isError) R.color.text_red else R.color.text_gray_2),
    )

    // The named argument value matches only Material's TextField, so this call goes to the library
    // rather than back into this wrapper, which takes text.
    TextField(
        value = text,
        onValueChange = onValueChange,
        modifier = modifier,
        enabled = enabled,
        readOnly = readOnly,
        textStyle = textStyle,
        label = label,
        trailingIcon = trailingIcon,
        keyboardOptions = keyboardOptions,
        keyboardActions = keyboardActions,
        singleLine = singleLine,
        maxLines = maxLines,
        colors = colors
    )
}
