/*
 * Adapts a Boolean MutableState into a callback that sets its value.
 */
package app.faceid

import androidx.compose.runtime.MutableState

class SetBooleanState(val state: MutableState<Boolean>) : (Boolean) -> Unit {

    override fun invoke(value: Boolean) {
        state.value = value
    }
}
