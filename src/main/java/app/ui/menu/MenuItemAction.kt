/*
 * Wraps a callback in an object that is itself a () -> Unit and forwards each call to it.
 */
package app.ui.menu

class MenuItemAction(val onClick: () -> Unit) : () -> Unit {
    override fun invoke() = onClick()
}
