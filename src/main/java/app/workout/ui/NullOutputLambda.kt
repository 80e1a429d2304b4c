/*
 * A shared function object that ignores its argument and returns null.
 */
package app.workout.ui

object NullOutputLambda : (Any?) -> Any? {
    override fun invoke(id: Any?): Any? = null
}
