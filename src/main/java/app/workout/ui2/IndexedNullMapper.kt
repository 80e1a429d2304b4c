/*
 * Runs the mapper on the element at the given index; NullLambda makes every valid index return
 * null, while a bad index throws.
 */
package app.workout.ui2

class IndexedNullMapper(
    private val items: ArrayList<*>,
    private val mapper: NullLambda
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return items[index].run(mapper::invoke)
    }
}
