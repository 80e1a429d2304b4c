/*
 * Shared callback that accepts a TimeValue and discards it.
 */
package app.workout.ui2

import ki.TimeValue

object IgnoreEventAction : Function1<TimeValue, Unit> {
  override fun invoke(value: TimeValue) {
  }
}
