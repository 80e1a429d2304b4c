/*
 * Shared close callback that does nothing, used as ToolbarConfig's default.
 */
package app.config

object NoOpToolbarCloseAction : () -> Unit {
    override fun invoke() {
    }
}
