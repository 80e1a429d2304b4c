package interfaces

import charts.ChartData
import listeners.WeightTypeListener

/**
 * The header of a health test's results: its title, whether there are none, the chart, and the
 * screen ([owner]) that its back arrow closes and its right button leaves.
 */
open class HeaderTestData(
    val title: String,
    val owner: WeightTypeListener<*>,
    val noData: Boolean,
    val chartData: ChartData?
) {
    fun onClickLeft() = owner.finishHostActivity()

    fun onClickRight() = owner.onBackPressed()
}
