/*
 * A one-argument function that returns null for every input.
 */
package app.workout.ui2

private object NullItemKeyLambda : kotlin.jvm.functions.Function1<Any?, Any?> {
    override fun invoke(it: Any?): Any? = null
}
