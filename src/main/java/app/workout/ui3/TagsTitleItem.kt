/*
 * Renders a heading Text from the txt_tags string resource with fixed padding and ShopUiHelper's
 * subtitle style; TagsComposables uses the single shared INSTANCE.
 */
package app.workout.ui3

import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.shop.ui.ShopUiHelper
import com.proyecto.easyfitmx.R

class TagsTitleItem {

    @Composable
    operator fun invoke(scope: LazyItemScope) {
        Text(
            text = stringResource(R.string.txt_tags),
            modifier = Modifier.padding(
                start = 16.dp,
                top = 26.dp,
                end = 16.dp,
                bottom = 36.dp
            ),
            style = ShopUiHelper.subtitleTextStyleBase()
        )
    }

    companion object {
        val INSTANCE = TagsTitleItem()
    }
}
