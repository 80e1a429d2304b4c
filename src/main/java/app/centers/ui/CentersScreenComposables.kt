/*
 * Holds two fixed lazy-list item contents for the centers screen: a title and an explanatory
 * message. Both are full-width, left-aligned texts taken from string resources.
 */
package app.centers.ui

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.shop.ui.ShopUiHelper
import com.proyecto.easyfitmx.R

object CentersScreenComposables {

    /**
     * As a lambda value with a LazyItemScope receiver, it can be passed directly as item content.
     * Its start, top and end padding come from dimension resources, with no bottom padding, so the
     * spacing below it comes from the next item.
     */
    val titleContent: @Composable LazyItemScope.() -> Unit = {
        val titlePaddingModifier = Modifier
            .fillMaxWidth()
            .padding(
                start = dimensionResource(id = R.dimen.margin_left),
                top = dimensionResource(id = R.dimen.margin_vertical),
                end = dimensionResource(id = R.dimen.margin_right)
            )
        Text(
            text = stringResource(id = R.string.txt_my_centers),
            modifier = titlePaddingModifier,
            textAlign = TextAlign.Left,
            style = ShopUiHelper.headlineTextStyleH4Gray()
        )
    }

    /**
     * Uses a fixed 16dp horizontal inset rather than the margin dimensions the title uses. Its
     * edges therefore line up with the title only when those dimensions equal 16dp.
     */
    val messageContent: @Composable LazyItemScope.() -> Unit = {
        Text(
            modifier = Modifier
                .fillMaxWidth()
                .padding(horizontal = 16.dp),
            text = stringResource(id = R.string.txt_my_centers_message),
            textAlign = TextAlign.Left,
            style = ShopUiHelper.subtitleTextStyleCenterAlt()
        )
    }
}
