package listeners

/**
 * A health test's screen as its header and tabs reach it: back, a tab picked (its [T]),
 * closing the test, and loading its results again (app/clicks/ClickDispatcher kind 13).
 */
interface WeightTypeListener<T> {
    fun onBackPressed()
    fun onWeightTypeSelected(clickType: T)
    fun finishHostActivity()
    fun refresh()
}
