/*
 * A shared no-op callback for places that require a () -> Unit handler but where nothing should
 * happen.
 */
package app.centers.ui

object EmptyAction : () -> Unit {
    override fun invoke() {
        // Empty intentionally
    }
}
