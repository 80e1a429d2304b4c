/*
 * Wraps a callback in an object that forwards every invocation to it unchanged.
 */
package app.workout.ui3

private class InvokeCallbackAction(
    private val onClick: () -> Unit
) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
