/*
 * A shared function that ignores its argument and always returns null, usable as a no-op action
 * for IndexedItemAction.
 */
package app.centers.ui

object NullAction : (Any?) -> Any? {
    override fun invoke(value: Any?): Any? = null
}
