/*
 * Wraps a no-argument action as an invocable function object.
 */
package app.resttime

class ActionRunner(
    val action: () -> Unit
) : () -> Unit {
    override fun invoke() {
        action()
    }
}
