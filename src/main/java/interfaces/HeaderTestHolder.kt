package interfaces

import listeners.WeightTypeListener

/** The header of a health test with tabs: picking a tab tells the screen ([owner]). */
class HeaderTestHolder<T>(
    title: String,
    noData: Boolean,
    private val tabOwner: WeightTypeListener<T>
) : HeaderTestData(title, tabOwner, noData, null) {

    /** The header's tabs. */
    val tabs = Tabs()

    inner class Tabs {
        fun setCurrentTab(tab: T) = tabOwner.onWeightTypeSelected(tab)
    }
}
