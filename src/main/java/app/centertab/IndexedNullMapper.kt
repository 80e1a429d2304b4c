/*
 * Applies the mapper to the item at an index; out-of-range indices throw.
 */
package app.centertab

class IndexedNullMapper(
    private val items: List<Any?>,
    private val mapper: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = mapper(items[index])
}
