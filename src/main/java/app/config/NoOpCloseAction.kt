/*
 * Singleton () -> Unit whose invoke does nothing, for an empty callback.
 */
package app.config

object NoOpCloseAction : () -> Unit {
    override fun invoke() {
    }
}
