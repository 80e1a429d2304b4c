/*
 * Supplies a reusable callback that does nothing when invoked.
 */
package app.centers.ui

internal object NoOpAction : () -> Unit {
    override fun invoke() {}
}
