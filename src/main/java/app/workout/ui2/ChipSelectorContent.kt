/*
 * Renders a two-tab selector as a lazy-list item. The selected index lives in a caller-owned
 * MutableState: TabRow reads it, and UpdateIntStateAction writes it when a tab is chosen.
 */
package app.workout.ui2

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.res.stringResource
import app.config.TabRow
import com.proyecto.easyfitmx.R

class ChipSelectorContent(
  private val labelColor: Long,
  private val selectedIndexState: MutableState<Int>,
) : @Composable (LazyItemScope) -> Unit {
  @Composable
  override fun invoke(itemScope: LazyItemScope) {
    val tabs = listOf(
        stringResource(R.string.txt_execute) to true,
        stringResource(R.string.txt_description) to true
    )

    TabRow(
        tabs = tabs,
        selectedIndex = selectedIndexState.value,
        labelColor = labelColor,
        onSelect = remember(selectedIndexState) { UpdateIntStateAction(selectedIndexState) }
    )
  }
}
