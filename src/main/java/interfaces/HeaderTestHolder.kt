package interfaces

import listeners.WeightTypeListener

/**
 * The header of a health test with tabs: its title, whether there is no data, and the screen
 * ([owner]) that its back arrow closes, its right button leaves and its tabs reach.
 */
class HeaderTestHolder<T>(
    val title: String,
    val noData: Boolean,
    val owner: WeightTypeListener<T>
) {
    /** The header's tabs: picking one tells the screen. */
    val tabs = Tabs()

    fun onClickLeft() = owner.finishHostActivity()

    fun onClickRight() = owner.onBackPressed()

    inner class Tabs {
        fun setCurrentTab(tab: T) = owner.onWeightTypeSelected(tab)
    }
}
