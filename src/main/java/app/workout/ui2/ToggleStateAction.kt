package app.workout.ui2

import androidx.compose.runtime.MutableState

/**
 * Clase para manejar el cambio de estado de una variable del tipo Boolean.
 * Inicializada con True cambia el estado a False y viceversa.
 **/
class ToggleStateAction(val state: MutableState<Boolean>) : () -> Unit {
    override fun invoke() {
        // Each call flips the value, so two calls restore it.
        state.value = !state.value
    }
}
