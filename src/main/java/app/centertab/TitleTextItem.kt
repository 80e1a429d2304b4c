/*
 * Shows a title line as a lazy-list item. Its padding comes from dimension resources and its style
 * from titleTextStyle.
 */
package app.centertab

import androidx.compose.foundation.layout.padding
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import app.theme.titleTextStyle
import com.proyecto.easyfitmx.R

import androidx.compose.runtime.Composable
import androidx.compose.foundation.lazy.LazyItemScope

class TitleTextItem(
    private val text: String,
    private val textColorFlags: Int
) {

    @Composable
    operator fun LazyItemScope.invoke() {
        // Horizontal and vertical padding come from separate dimension resources, so the spacing
        // follows the resource values for the current configuration.
        val verticalMargin = dimensionResource(R.dimen.margin_vertical)
        Text(
            text = text,
            Modifier.padding(
                horizontal = dimensionResource(R.dimen.margin_general_medium),
                vertical = verticalMargin
            ),
            style = titleTextStyle()
        )
    }
}
