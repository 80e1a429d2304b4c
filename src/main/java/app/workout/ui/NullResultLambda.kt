/*
 * A function object that ignores its argument and returns null.
 */
package app.workout.ui

object NullResultLambda : (Any?) -> Any? {
    override fun invoke(it: Any?): Any? = null
}
