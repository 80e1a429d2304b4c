/*
 * Returns the mapper's result for items[index]; an out-of-range index throws before the mapper
 * runs.
 */
package rewards

internal class IndexedMapper(
    private val items: List<*>,
    private val mapper: NullMapper,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val item = items[index]
        return mapper(item)
    }
}
