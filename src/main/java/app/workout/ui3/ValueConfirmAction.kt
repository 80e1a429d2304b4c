/*
 * When called, reads the nameState text at that moment and passes it to onConfirm.
 */
package app.workout.ui3

import androidx.compose.runtime.MutableState

class ValueConfirmAction(
    val nameState: MutableState<String>,
    val onConfirm: (String) -> Unit
) : () -> Unit {

    override fun invoke() {
        val value = nameState.value
        onConfirm(value)
    }
}
