/*
 * Adds one lazy-list row per string in items, drawn by VolumeListItems with onVolumeChange,
 * nameState and showDialogState; IndexedListItemMapper supplies the content types.
 */
package app.workout.ui3

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import com.zalnerix.common.entities.uimodel.workout.workoutlist.WorkoutVolumenType

class VolumeListContent(
    val items: List<String>,
    val onVolumeChange: (WorkoutVolumenType) -> Unit,
    val nameState: MutableState<String>,
    val showDialogState: MutableState<Boolean>
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        // Setting count to items.size keeps each index inside the list that the renderer and the
        // mapper both receive.
        scope.items(
            count = items.size,
            key = null,
            contentType = IndexedListItemMapper(items, NullItemMapper.EMPTY),
            itemContent = BasculeCallback.composableLambda(
                -632812321,
                VolumeListItems(items, onVolumeChange, items, nameState, showDialogState),
                true
            )
        )
    }
}
