/*
 * A callback that takes a string and has no effect; INSTANCE is shared.
 */
package app.workout.ui3

class NoOpStringCallbackEmpty : (String) -> Unit {
    companion object {
        val INSTANCE: NoOpStringCallbackEmpty = NoOpStringCallbackEmpty()
    }

    override fun invoke(value: String) {
    }
}
