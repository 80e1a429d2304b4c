package app.workout.ui3

/**
 * Function that consumes a string and performs no action.
 */
object NoOpStringConsumer : (String) -> Unit {
    /**
     * Ignores the value; for callers that need a string callback with no effect.
     */
    override fun invoke(value: String) {
        // No-op.
    }
}
