/*
 * Wraps a no-argument lambda in a function-typed class whose invoke forwards to it.
 */
package app.intervals

internal class InvokingCallback(val onClick: () -> Unit) : () -> Unit {
    override fun invoke() {
        onClick()
    }
}
