/*
 * Holds two ready-made lazy-list item lambdas. One shows the search-without-results string as
 * centered gray text with 32 dp padding on every side. The other inserts a blank 150 dp gap.
 * Because they are vals on an object, each lambda is created once and reused wherever a
 * LazyItemScope content lambda is accepted.
 */
package app.ui.widgets

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.style.TextAlign
import androidx.compose.ui.unit.dp
import app.shop.ui.ShopUiHelper
import com.proyecto.easyfitmx.R

object ComposeSingletons {

    // 1. El Item para "Sin Resultados"
    val noResultsItem: @Composable LazyItemScope.() -> Unit = {
        val s = stringResource(R.string.txt_search_without_results)

        Text(
            text = s,
            modifier = Modifier.padding(horizontal = 32.dp, vertical = 32.dp),
            style = ShopUiHelper.subtitleTextStyleGray(),
            textAlign = TextAlign.Center
        )
    }

    // 2. El Item para el Spacer Gigante
    val spacerItem: @Composable LazyItemScope.() -> Unit = {
        Spacer(modifier = Modifier.height(150.dp))
    }
}
