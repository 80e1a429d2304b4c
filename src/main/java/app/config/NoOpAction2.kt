package app.config

/**
 * Shared do-nothing callback, used as ToolbarConfig's default close action.
 */
object NoOpAction2 : () -> Unit {
    override fun invoke() {
    }
}
