/*
 * Accepts a string and ignores it; INSTANCE holds a single shared callback.
 */
package app.workout.ui3

class NoOpStringCallbackDefault : (String) -> Unit {
    companion object {
        val INSTANCE: NoOpStringCallbackDefault = NoOpStringCallbackDefault()
    }

    override fun invoke(value: String) {
    }
}
