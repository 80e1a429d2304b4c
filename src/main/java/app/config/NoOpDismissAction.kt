/*
 * Singleton () -> Unit whose invoke does nothing, for an empty callback.
 */
package app.config

object NoOpDismissAction : () -> Unit {
    override fun invoke() {
    }
}
