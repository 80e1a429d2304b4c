/*
 * Dismiss callback that first sets visibleState to false and then runs onDismissed.
 */
package rewards

import androidx.compose.runtime.MutableState

internal class DismissAction(
    private val visibleState: MutableState<Boolean>,
    private val onDismissed: Function0<Unit>,
) : Function0<Unit> {
    override fun invoke() {
        visibleState.value = false
        onDismissed()
    }
}
