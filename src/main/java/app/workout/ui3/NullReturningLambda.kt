package app.workout.ui3

/**
 * Function that returns null for any input value.
 */
object NullReturningLambda : (Any?) -> Any? {
    /**
     * Ignores the input and always returns null.
     */
    override fun invoke(value: Any?): Any? {
        return null
    }
}
