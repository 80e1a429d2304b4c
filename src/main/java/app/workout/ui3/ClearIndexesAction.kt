/*
 * Empties the state-held index list and then runs onClear, so that callback already sees an empty
 * list.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

private class ClearIndexesAction(
    private val indexes: MutableState<SnapshotStateList<Int>>,
    private val onClear: () -> Unit
) : () -> Unit {
    override fun invoke() {
        indexes.value.clear()
        onClear()
    }
}
