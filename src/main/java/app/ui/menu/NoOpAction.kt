package app.ui.menu

/**
 * One shared instance, so as a default onLongClick it never changes the remember keys.
 */
/** Acción vacía para el clic deshabilitado de [Scrim]. */
object NoOpAction : () -> Unit {
    /**
     * A single shared no-op instance.
     */
    override fun invoke() = Unit
}
