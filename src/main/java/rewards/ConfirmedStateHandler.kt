/*
 * Boolean callback that runs onConfirmed when passed true; when passed false it sets
 * confirmedState to true instead.
 */
package rewards

import androidx.compose.runtime.MutableState

internal class ConfirmedStateHandler(
    private val confirmedState: MutableState<Boolean>,
    private val onConfirmed: Function0<Unit>,
) : Function1<Boolean, Unit> {
    override fun invoke(confirmed: Boolean) {
        if (confirmed) {
            onConfirmed()
        } else {
            confirmedState.value = true
        }
    }
}
