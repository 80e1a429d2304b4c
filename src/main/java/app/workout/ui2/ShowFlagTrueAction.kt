/*
 * Click callback that sets the given Boolean state to true.
 */
package app.workout.ui2

import androidx.compose.runtime.MutableState

class ShowFlagTrueAction(
  private val flagState: MutableState<Boolean>,
) : Function0<Unit> {
  override fun invoke() {
    flagState.value = true
  }
}
