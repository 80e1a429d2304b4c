/*
 * Swaps argument order so an (Int, Boolean) callback fits (Boolean, Int) callers.
 */
package app.workout.ui

class IntBoolCallback(
    private val callback: (Int, Boolean) -> Unit
) : (Boolean, Int) -> Unit {
    override fun invoke(p1: Boolean, p2: Int) {
        callback(p2, p1)
    }
}
