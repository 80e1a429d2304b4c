/*
 * Singleton () -> Unit whose invoke does nothing, for an empty callback.
 */
package app.config

object NoOpUnitAction : () -> Unit {
    override fun invoke() {
    }
}
