package app.ui.menu

/** Acción vacía para el clic deshabilitado de [Scrim]. */
object NoOpAction : () -> Unit {
    /**
     * A single shared no-op instance.
     */
    override fun invoke() = Unit
}
