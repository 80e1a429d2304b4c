package app.workout.ui2

import androidx.compose.runtime.MutableState

/**
 * Clase utilizada para establecer el valor de una variable con estado del tipo Int.
 **/
class IntegerStateSetter(val state: MutableState<Int>) : ((Int) -> Unit) {
    override fun invoke(value: Int) {
        // Stores the value as given, with no range check.
        state.value = value
    }
}
