/*
 * Callable that returns mapper(items[index]); an index outside items throws
 * ArrayIndexOutOfBoundsException.
 */
package app.workout.ui

class IndexedItemMapper(
    private val mapper: (Any?) -> Any?,
    private val items: Array<Any?>,
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }
}
