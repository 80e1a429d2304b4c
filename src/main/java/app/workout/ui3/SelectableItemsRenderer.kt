/*
 * Draws the row at a given index of the selectable list. It looks up the ExerciseItem, marks it
 * selected when its id is in selectedIds, and gets its label through localizedString. It then
 * renders EditRowItem with a SelectionChangeHandler as the click action, followed by ListDivider.
 */
package app.workout.ui3

import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composer
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

class SelectableItemsRenderer(
    val items: List<ExerciseItem>,
    val selectedIds: List<Int>,
    val highlightColor: Long,
    val onSelect: (Int) -> Unit,
    val onToggle: (Int) -> Unit,
    val dialogFlag: Int
) : Function4<LazyItemScope, Int, Composer, Int, Unit> {

    override fun invoke(
        scope: LazyItemScope,
        index: Int,
        composer: Composer,
        flags: Int
    ) {
        // IntensityListContent sets the item count to the size of this same list, so the index
        // stays in range.
        val item = items[index]
        val rowModifier = Modifier.fillMaxWidth()
            .padding(start = 32.dp)
            .padding(vertical = 2.dp)
        val id = item.id
        val isSelected = selectedIds.contains(id)
        val label = localizedString(item.stringId, composer)

        // The click handler is cached until either callback changes.
        composer.startReplaceableGroup(511388516)
        val callbacksChanged = composer.changed(onSelect) or composer.changed(onToggle)
        var onClick = composer.rememberedValue()
        // Composer.Empty means no value has been remembered yet, so on first composition a handler
        // is built even when no callback changed.
        if (callbacksChanged || onClick === Composer.Empty) {
            onClick = SelectionChangeHandler(onSelect, onToggle)
            composer.updateRememberedValue(onClick)
        }
        composer.endReplaceableGroup()

        // flags: dialogFlag shifted left by 9 and masked with 0xE000 keeps only bits 4 to 6 of
        // dialogFlag, and then 6 is OR'd in; for example, dialogFlag 16 gives 8192 or 6 = 8198.
        // The cast is needed because the remembered slot is untyped.
        EditRowItem(
            modifier = rowModifier,
            text = label,
            id = id,
            isSelected = isSelected,
            color = highlightColor,
            onClick = onClick as Function2<*, *, *>,
            composer = composer,
            flags = ((dialogFlag shl 9) and 0xE000) or 6,
            changed2 = 0
        )
        // A divider follows every row, the last one included.
        ListDivider(Modifier.padding(horizontal = 16.dp, vertical = 2.dp), 0, 0f, composer, 6, 6)
    }
}
