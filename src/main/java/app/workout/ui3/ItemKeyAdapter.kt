/*
 * Maps a list index to keyFunction applied to the item at that index; an index out of range throws
 * from the list access.
 */
package app.workout.ui3

class ItemKeyAdapter(
    val items: List<*>,
    keyFunction: NullKeyFunction
) : (Int) -> Any? {

    val keyFunction: (Any?) -> Any? = keyFunction

    override fun invoke(index: Int): Any? {
        val item = items[index]
        return keyFunction(item)
    }
}
