/*
 * Sends the negation of the captured value and changes no state itself.
 */
package app.workout.ui2

class ToggleInvoker(
    private val onValueChange: (Boolean) -> Unit,
    private val value: Boolean
) : () -> Unit {

    override fun invoke() {
        onValueChange(!value)
    }
}
