/*
 * Appends the given index to the list held inside a state holder, duplicates included, as an (Int)
 * -> Unit callback.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

private class AddIndexAction(
    private val indexes: MutableState<SnapshotStateList<Int>>
) : (Int) -> Unit {
    override fun invoke(index: Int) {
        indexes.value.add(index)
    }
}
