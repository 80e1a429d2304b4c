/*
 * A callback object that only ever sets the shared flag to true.
 */
package app.workout.ui

import androidx.compose.runtime.MutableState

class SetTrueAction(
    val flag: MutableState<Boolean>
) : () -> Unit {
    override fun invoke() {
        flag.value = true
    }
}
