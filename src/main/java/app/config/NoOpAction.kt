/*
 * Shared Function0 that does nothing, used as an empty click handler.
 */
package app.config

internal object NoOpAction : Function0<Unit> {
    override operator fun invoke() {
    }
}
