/*
 * Fills a lazy list with one dropdown menu item per string in items, in list order. Each row gets
 * its own EffortTypeSelectAction, built from that row's text plus the shared options,
 * selected-value and expanded states. DropdownItemContent(item) supplies the row's content.
 */
package app.workout.ui3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.DropdownMenuItem
import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutEffortType

private class EffortTypeListContent(
    private val items: List<String>,
    private val onSelected: (WorkoutEffortType) -> Unit,
    private val selectedValue: MutableState<String>,
    private val isExpanded: MutableState<Boolean>
) : (LazyListScope) -> Unit {
    override fun invoke(LazyColumn: LazyListScope) {
        LazyColumn.items(items) { item ->
            DropdownMenuItem(
                onClick = EffortTypeSelectAction(item, onSelected, items, selectedValue, isExpanded),
                content = DropdownItemContent(item)
            )
        }
    }
}
