/*
 * Turns a per-element function into a per-index one: it looks up the element of items at the index
 * and returns action's result for it. An out-of-range index throws.
 */
package app.centers.ui

import com.zalnerix.common.entities.api.CentersDataList

class IndexedItemAction(
    private val items: CentersDataList,
    private val action: (Any?) -> Any?
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        val element = items[index]
        return action(element)
    }
}
