/*
 * Click callback that flips the Boolean state on each call.
 */
package app.workout.ui2

import androidx.compose.runtime.MutableState

class ToggleFlagAction(
  private val flagState: MutableState<Boolean>,
) : Function0<Unit> {
  override fun invoke() {
    flagState.value = !flagState.value
  }
}
