/*
 * A click action that does nothing, shared through one companion instance.
 */
package app.centertab

class NoOpAction : () -> Unit {
    override fun invoke() {
    }

    companion object {
        val instance = NoOpAction()
    }
}
