package app.workout.ui3

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.snapshots.SnapshotStateList

/**
 * Wrapper lambda that reads the current state list value and passes it to the callback.
 */
class StateListCallbackAction(
    private val valuesState: MutableState<SnapshotStateList<Int>>,
    private val onValuesChanged: (List<Int>) -> Unit,
) : Function0<Unit> {
    /**
     * Reads the state at call time, so the callback gets the current list rather than the one held
     * when this was built. The list itself is passed, not a copy.
     */
    override fun invoke() {
        val selected = valuesState.value
        onValuesChanged(selected)
    }
}
