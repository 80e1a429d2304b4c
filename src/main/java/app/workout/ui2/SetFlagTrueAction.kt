/*
 * Change callback that sets the flag to true, ignoring the checked value passed in.
 */
package app.workout.ui2

import androidx.compose.runtime.MutableState

class SetFlagTrueAction(
  private val flagState: MutableState<Boolean>,
) : Function1<Boolean, Unit> {
  override fun invoke(checked: Boolean) {
    flagState.value = true
  }
}
