package app.workout.ui

/**
 * Ignores its argument and returns null.
 */
private class NoOpFunction :
    (Any?) -> Any? {
    override fun invoke(it: Any?): Nothing? {
        return null
    }

    companion object {
        /**
         * It holds no state, so one shared instance serves every caller.
         */
        val INSTANCE = NoOpFunction()
    }
}
