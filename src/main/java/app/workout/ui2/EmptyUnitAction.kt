/*
 * A shared no-op callback for parameters that need a () -> Unit.
 */
package app.workout.ui2

object EmptyUnitAction : Function0<Unit> {
  override fun invoke() {
  }
}
