package app.workout.ui2

/**
 * Maps a list position to [transform] applied on the element at that position.
 */
class IndexedItemMapper<T>(
    private val items: List<T>,
    private val transform: (T) -> Any?
) : (Int) -> Any? {

    /**
     * An index outside 0 until items.size throws IndexOutOfBoundsException.
     */
    override fun invoke(index: Int): Any? {
        return transform(items[index])
    }
}
