/*
 * Singleton () -> Unit whose invoke does nothing, for an empty callback.
 */
package app.config

object NoOpBackAction : () -> Unit {
    override fun invoke() {
    }
}
