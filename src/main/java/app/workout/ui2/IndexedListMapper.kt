/*
 * Applies the mapper to the element at the index, so with NullLambda every valid index yields null
 * and an out-of-range index throws.
 */
package app.workout.ui2

class IndexedListMapper(
    private val items: ArrayList<*>,
    private val mapper: NullLambda
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return items[index].run(mapper::invoke)
    }
}
