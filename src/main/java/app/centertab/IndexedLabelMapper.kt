/*
 * Maps an index to the mapper's result for the item there.
 */
package app.centertab

class IndexedLabelMapper(
    private val items: ArrayList<Any?>,
    private val mapper: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = mapper(items[index])
}
