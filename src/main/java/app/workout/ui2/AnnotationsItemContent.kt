/*
 * Renders an annotations block for a lazy list: a label, a text field capped at maxLength
 * characters and a caption row with a character counter. Edits go into the shared text state and
 * to onTextChange only when they fit the cap, so the state and the callback always see the same
 * accepted values.
 */
package app.workout.ui2

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.config.TextFieldWithError
import app.shop.ui.ShopUiHelper
import com.proyecto.easyfitmx.R

/**
 * text is owned by the caller; this class writes each accepted edit into it, so the caller reads
 * the same value the field shows.
 */
private class AnnotationsItemContent(
    private val maxLength: Int,
    private val text: MutableState<String>,
    private val onTextChange: (String) -> Unit
) {
    @Composable
    fun LazyItemScope.Content() {
        Column(
            modifier = Modifier.padding(horizontal = 16.dp)
        ) {
            Spacer(modifier = Modifier.height(24.dp))
            Text(
                text = stringResource(R.string.txt_annotations_label),
                style = ShopUiHelper.labelTextStyle()
            )

            // Read once so the field and the counter below show the same value within one
            // composition.
            val valueAnnotation = text.value
            TextFieldWithError(
                modifier = Modifier.padding(top = 16.dp).fillMaxWidth(),
                value = valueAnnotation,
                onValueChange = {
                    if (it.length <= maxLength) {
                        // An edit that would pass the cap is dropped whole, not cut: with
                        // maxLength 200, pasting into 195 characters to reach 210 keeps the old
                        // 195.
                        text.value = it
                        onTextChange(it)
                    }
                }
            )

            Row(
                modifier = Modifier.padding(top = 8.dp).fillMaxWidth(),
                verticalAlignment = Alignment.CenterVertically
            ) {
                Text(
                    text = stringResource(R.string.txt_max_characters_observations),
                    modifier = Modifier.padding(start = 8.dp),
                    style = ShopUiHelper.captionTextStyle()
                )
                Spacer(modifier = Modifier.weight(1f))

                // The counter is hidden for empty or whitespace-only text; for 12 characters and
                // maxLength 200 it reads "12 / 200".
                if (valueAnnotation.isNotBlank()) {
                    Text(
                        text = "${valueAnnotation.length} / $maxLength",
                        modifier = Modifier.padding(end = 8.dp),
                        style = ShopUiHelper.captionTextStyle()
                    )
                }
            }
        }
    }
}
