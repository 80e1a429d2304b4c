package listeners

/**
 * A health test's screen as its header and tabs reach it: back, a tab picked (its [T]), and
 * closing the test.
 */
interface WeightTypeListener<T> {
    fun onBackPressed()
    fun onWeightTypeSelected(clickType: T)
    fun finishHostActivity()
}
