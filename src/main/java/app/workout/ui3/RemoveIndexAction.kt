/*
 * Removes the first matching value from the state-held list, not the element at that position.
 * Values not in the list are ignored.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

private class RemoveIndexAction(
    private val indexes: MutableState<SnapshotStateList<Int>>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        indexes.value.remove(index)
    }
}
