/*
 * Always returns null, yet an out-of-range index still throws first.
 */
package app.workout.ui

class IndexedItemMapper3(
    private val items: List<Any?>,
    private val mapper: NullOutputLambda
) : (Int) -> Any? {
    override fun invoke(index: Int) = mapper(items[index])
}
