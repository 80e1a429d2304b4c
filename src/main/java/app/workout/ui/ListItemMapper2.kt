/*
 * Returns the mapper's result for items[index]; an out-of-range index throws.
 */
package app.workout.ui

class ListItemMapper2(
    private val items: ArrayList<*>,
    private val mapper: NullOutputLambdaAlt
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        return mapper.invoke(items[index])
    }
}
