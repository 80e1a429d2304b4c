/*
 * Fills a lazy list with a header item built from onBack and then one row per ExerciseItem value
 * sorted by stringId. SelectableItemsRenderer draws the rows; it receives the sorted list, items
 * as the selected ids, the color, both callbacks and selectionLimit.
 */
package app.workout.ui3

import androidx.compose.foundation.lazy.LazyListScope

class IntensityListContent(
    val onBack: () -> Unit,
    val items: List<Int>,
    val accentColor: Long,
    val onSelect: (Int) -> Unit,
    val onToggle: (Int) -> Unit,
    val selectionLimit: Int
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.item(
            key = null,
            contentType = null,
            content = BasculeCallback.composableLambda(1351920022, IntensityHeader(onBack), true)
        )

        // The list is sorted on every call, and the same sorted list feeds both the content-type
        // adapter and the renderer, so their indices line up.
        val sorted = ExerciseItem.values()
            .sortedWith(MuscleNameComparator())

        // Through NullKeyFunction, the content type of every index resolves to null.
        scope.items(
            count = sorted.size,
            key = null,
            contentType = ItemKeyAdapter(sorted, NullKeyFunction.INSTANCE),
            itemContent = BasculeCallback.composableLambda(
                -632812321,
                SelectableItemsRenderer(
                    sorted,
                    items,
                    accentColor,
                    onSelect,
                    onToggle,
                    selectionLimit
                ),
                true
            )
        )
    }
}
