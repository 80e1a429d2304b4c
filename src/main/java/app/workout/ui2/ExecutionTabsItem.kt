/*
 * Draws a two-tab row in a lazy list; it reads the selected tab from selectedIndex and writes each
 * clicked tab's index back into it, which recomposes the row with the new index.
 */
package app.workout.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.config.TabRow
import com.proyecto.easyfitmx.R

class ExecutionTabsItem(
    val color: Long,
    val selectedIndex: MutableState<Int>,
    val flags: Int,
) : @Composable (LazyItemScope) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope) {
        val tabs =
            listOf(
                stringResource(id = R.string.txt_execute) to true,
                stringResource(id = R.string.txt_description) to true,
            )
        // The setter is remembered per selectedIndex, so recompositions reuse one click handler
        // until a different state object is passed in.
        TabRow(
            listTabs = tabs,
            selectedTabIndex = selectedIndex.value,
            containerColor = color,
            onClickTab = remember(selectedIndex) { IntegerStateSetter(selectedIndex) },
        )
    }
}
