package app.ui.menu

/**
 * One shared instance, so as a default onLongClick it never changes the remember keys.
 */
object NoOpAction : () -> Unit {
    override fun invoke() = Unit
}
