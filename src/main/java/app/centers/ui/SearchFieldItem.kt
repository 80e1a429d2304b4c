/*
 * Renders a lazy-list item with an always-enabled search bar followed by a 16dp spacer. The bar
 * shows query as its text and string resources as its label and hint. Each edit is reported
 * straight to onQueryChange, since no debounce is applied here.
 */
package app.centers.ui

import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.config.SearchBar
import com.proyecto.easyfitmx.R

class SearchFieldItem(
    private val query: String,
    private val onQueryChange: (String) -> Unit,
    private val debounceMs: Int
) {
    @Composable
    operator fun LazyItemScope.invoke() {
        val label = stringResource(R.string.txt_write_your_center_name)
        val hint = stringResource(R.string.txt_search)
        SearchBar(
            searchBy = label,
            searchText = query,
            textHint = hint,
            onSearchTextChanged = onQueryChange,
            enabled = true
        )
        // The spacer keeps a fixed 16dp gap between the search bar and the next list item.
        Spacer(modifier = Modifier.height(16.dp))
    }
}
