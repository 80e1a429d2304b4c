/*
 * Turns a list index into the transformed item at that position.
 */
package app.centertab

class IndexedItemMapper(
    private val items: List<Any?>,
    private val transform: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = transform(items[index])
}
