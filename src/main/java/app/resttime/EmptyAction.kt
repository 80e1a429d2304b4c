/*
 * A no-op () -> Unit; ClickableSurface uses it as the default long-press action.
 */
package app.resttime

class EmptyAction : () -> Unit {
    override fun invoke() {}
}
