/*
 * Selection callback that writes the chosen index into the Int state.
 */
package app.workout.ui2

import androidx.compose.runtime.MutableState

class UpdateIntStateAction(
  private val intState: MutableState<Int>,
) : Function1<Int, Unit> {
  override fun invoke(index: Int) {
    intState.value = index
  }
}
